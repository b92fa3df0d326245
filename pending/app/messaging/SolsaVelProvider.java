/*
 * Reuses three untyped fields for different roles depending on the constructor, so each method
 * works only on an instance built for it, and its casts fail on any other. The store, key and
 * class constructor turns getValue and setValue into a property delegate over a KeyValueStore.
 * When value holds a DefaultTranscoder and storage and delegate hold
 * ProactiveCampaignAnalyticsDtoSerializer objects, get builds the proactive-messaging storage from
 * the Context and ConversationsListDependency those two return.
 */
package app.messaging;

import android.content.Context;

import androidx.browser.trusted.g_2;

import be.e_2;

import config.ConfigConstants;

import factory.InstanceFactory;

import inject.ProactiveCampaignAnalyticsDtoSerializer;

import kotlin.collections.EmptyList;
import kotlin.reflect.l_2;

import persistence.Dimension;

import serialization.StorageSerializer;

import settings.ConversationsListDependency;

import app.storage.KeyValueStore;
import app.storage.SerializedStorage;

import transcode.DefaultTranscoder;

public final class SolsaVelProvider implements InstanceFactory {

    public final Object value;
    public Object storage;
    public Object delegate;


    public SolsaVelProvider() {
        value = EmptyList.INSTANCE;
        // reading the field forces its class to be initialized
        int defaultValue = ConfigConstants.defaultValue;
        storage = new g_2().a();
        delegate = new g_2().a();
    }

    public SolsaVelProvider(Object value, Object storage, Object delegate) {
        this.value = value;
        this.storage = storage;
        this.delegate = delegate;
    }

    /**
     * value is final and must be set here, while storage and delegate are left null.
     */
    public SolsaVelProvider(String serverUrl) {
        super();
        e_2.m(serverUrl, "serverUrl");
        value = serverUrl;
    }

    /**
     * In the delegate role, value is the store, storage is the key and delegate is the value
     * class.
     */
    public SolsaVelProvider(KeyValueStore keyValueStore, String key, Class cls) {
        this.value = keyValueStore;
        this.storage = key;
        this.delegate = cls;
    }

    public final Object getValue(Object thisRef, l_2 property) {
        e_2.m(thisRef, "thisRef");
        e_2.m(property, "property");
        // The store takes the class first and the key second, the same order setValue uses.
        return ((KeyValueStore) this.value).get((Class) this.delegate, (String) this.storage);
    }

    public final void setValue(Object thisRef, l_2 property, Object newValue) {
        e_2.m(thisRef, "thisRef");
        e_2.m(property, "property");
        ((KeyValueStore) this.value).put((Class) this.delegate, (String) this.storage, newValue);
    }

    @Override
    public final Object get() {
        DefaultTranscoder module = (DefaultTranscoder) this.value;
        Context context = (Context) ((ProactiveCampaignAnalyticsDtoSerializer) this.storage).get();
        ConversationsListDependency conversationsListDependency = (ConversationsListDependency) ((ProactiveCampaignAnalyticsDtoSerializer) this.delegate).get();
        module.getClass();
        e_2.m(context, "context");
        e_2.m(conversationsListDependency, "messagingSettings");
        // Each call makes a new SerializedStorage and passes it along with the fixed
        // proactive-messaging name and the settings' storageConfig.
        return Dimension.create(
                "zendesk.android.internal.solsavel",
                context,
                new SerializedStorage(new StorageSerializer()),
                conversationsListDependency.storageConfig);
    }
}
