/*
 * Supplies one of two values chosen by providerId. AppComponentImpl builds it with id 0 over the
 * messaging settings provider and with id 1 over a chat-helper binding, then feeds both results
 * into its repository binding. get calls dependency.get() on every call, and for any non-zero id
 * it builds a new SerializedStorage each time.
 */
package app.di;

import app.conversations.ConversationsListDependency;
import app.storage.SerializedStorage;
import app.storage.module.StorageModule;

import javax.inject.Provider;

import providers.BindingFactory;
import providers.BindingProvider;

public final class SettingsSerializerProvider implements BindingFactory {
    public final int providerId;
    public final StorageModule module;
    public final Provider dependency;

    public SettingsSerializerProvider(StorageModule storageModule, BindingProvider dependencyProvider, int providerId) {
        this.providerId = providerId;
        this.module = storageModule;
        this.dependency = dependencyProvider;
    }

    // 0 yields the value held by the messaging settings, any other id wraps the serializer in a storage.
    @Override
    public final Object get() {
        int providerId = this.providerId;
        StorageModule module = this.module;
        Provider dependency = this.dependency;
        switch (providerId) {
            case 0:
                {
                    ConversationsListDependency messagingSettings = (ConversationsListDependency) dependency.get();
                    // getClass throws NullPointerException when module is null, so a missing
                    // module fails here even though its value is not otherwise used.
                    module.getClass();
                    return messagingSettings.value;
                }
            default:
                {
                    zendesk.messaging.android.internal.conversationscreen.cache.b_2 serializer = (zendesk.messaging.android.internal.conversationscreen.cache.b_2) dependency.get();
                    module.getClass();
                    return new SerializedStorage(serializer);
                }
        }
    }
}
