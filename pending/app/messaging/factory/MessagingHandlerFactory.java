/*
 * Builds the messaging handler h_2 from one MessagingFactoryParams bundle. create first checks the
 * required inputs, fills in empty providers and assembles an AppComponentImpl from freshly made
 * modules. It then takes the Retrofit client and the MessagingStore from that component to build
 * the conversation-field validation chain. It adds a push handler and a z_2 helper built from the
 * context, and passes all of these with the original params to the h_2 constructor. Every call
 * builds a new AppComponentImpl, so no component graph is shared between handlers.
 */
package app.messaging.factory;

import android.content.Context;

import app.platform.AppBindings;

import app.messaging2.ChatHelper;

import com.google.android.gms.internal.measurement.s4_2;
import com.google.firebase.messaging.z_2;

import conversations.ConversationsListDependency;

import core.CoreModule;

import dependencies.ExternalDependency;

import app.di.AppComponentImpl;

import dispatchers.MainDispatcherHolder;

import app.featureflags.FeatureFlags;

import util.functions.UnaryFunction;

import integration.MessagingFactory;
import integration.MessagingFactoryParams;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.d0;
import kotlinx.coroutines.q0_2;
import kotlinx.coroutines.z1_2;

import modules.ComponentModule;

import app.messaging.SolsaVelProvider;

import push.PushHandler;

import retrofit2.Retrofit;

import scheduling.DefaultDispatcher;

import serialization.Serializer;

import lorlavex.serializers.SerializerSupplier;

import shared.SharedModule;

import store.MessagingStore;

import util.Helpers;

import zendesk.android.f_2;
import zendesk.messaging.android.internal.h_2;
import zendesk.messaging.android.internal.n_2;
import zendesk.messaging.android.internal.validation.ConversationFieldService;

public final class MessagingHandlerFactory implements MessagingFactory {
    /**
     * Both fields are final and set to null, so both getters below always return null.
     */
    public final SolsaVelProvider defaultConfig = null;
    public final SolsaVelProvider fallbackConfig = null;

    @Override
    public final SolsaVelProvider getDefaultConfig() {
        return this.defaultConfig;
    }

    @Override
    public final SolsaVelProvider getFallbackConfig() {
        return this.fallbackConfig;
    }

    @Override
    public final h_2 create(MessagingFactoryParams params) {
        // params.context is dereferenced at once, so a null context throws here; a null
        // application context is rejected before it can reach the component.
        Context context = params.context;
        Context applicationContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        SolsaVelProvider primaryProvider = params.primaryProvider;
        // A missing provider is replaced by one built from three nulls, so the component never
        // receives a null primary or secondary provider.
        SolsaVelProvider solsaVelProvider = primaryProvider == null
                ? new SolsaVelProvider((Object) null, (Object) null, (Object) null) : primaryProvider;
        SolsaVelProvider secondaryProvider = params.secondaryProvider;
        SolsaVelProvider solsaVelProvider2 = secondaryProvider == null
                ? new SolsaVelProvider((Object) null, (Object) null, (Object) null) : secondaryProvider;
        // The two suppliers differ only in their constructor argument, and they fill two separate
        // parameter slots of AppComponentImpl.
        SerializerSupplier serializerSupplier = new SerializerSupplier(23);
        SerializerSupplier serializerSupplier2 = new SerializerSupplier(24);
        // Each getClass() call below is a bare null check: a null field throws
        // NullPointerException here, before any module is created. settings is checked even though
        // it is only read again later.
        params.settings.getClass();
        String channelKey = params.channelKey;
        channelKey.getClass();
        ConversationsListDependency conversationsListDependency = params.conversationsListDependency;
        conversationsListDependency.getClass();
        zendesk.lorlavex.android.b_2 lorlaVex = params.lorlaVex;
        lorlaVex.getClass();
        UnaryFunction callback = params.callback;
        callback.getClass();
        d0 scope = params.scope;
        scope.getClass();
        FeatureFlags featureFlags = params.featureFlags;
        featureFlags.getClass();
        ExternalDependency externalDependency = params.externalDependency;
        externalDependency.getClass();
        // Four separate ComponentModule instances fill four constructor slots of AppComponentImpl,
        // so no slot shares an instance with another.
        CoreModule coreModule = new CoreModule();
        zendesk.messaging.android.internal.rest.b_2 restModule = new zendesk.messaging.android.internal.rest.b_2();
        ChatHelper chatHelper = new ChatHelper();
        SharedModule sharedModule = new SharedModule();
        ComponentModule componentModule = new ComponentModule();
        ComponentModule componentModule2 = new ComponentModule();
        ComponentModule componentModule3 = new ComponentModule();
        ComponentModule componentModule4 = new ComponentModule();
        AppComponentImpl appComponentImpl = new AppComponentImpl(coreModule, restModule, chatHelper, sharedModule,
                componentModule, componentModule2, componentModule3, componentModule4, applicationContext, channelKey,
                conversationsListDependency, lorlaVex, callback, scope, solsaVelProvider,
                solsaVelProvider2, featureFlags, serializerSupplier, serializerSupplier2, externalDependency);
        // The handler gets the params fields read a second time; they are the same references that
        // were null-checked above.
        f_2 settings = params.settings;
        ConversationsListDependency conversationsListDependency2 = params.conversationsListDependency;
        zendesk.lorlavex.android.b_2 lorlaVex2 = params.lorlaVex;
        ExternalDependency externalDependency2 = params.externalDependency;
        d0 scope2 = params.scope;
        n_2 messagingInstance = n_2.a;
        // Push handling uses the original context, while z_2 below gets the application context
        // plus a config value read from lorlaVex.getConfig().
        Serializer serializer = Helpers.serializer();
        zendesk.messaging.android.push.internal.e_2 pushFormatter = new zendesk.messaging.android.push.internal.e_2(serializer);
        PushHandler pushHandler = new PushHandler(pushFormatter, context);
        Context applicationContext2 = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext2, "getApplicationContext(...)");
        String configValue = lorlaVex.getConfig().d.a;
        Serializer serializer2 = Helpers.serializer();
        z_2 firebaseComponent = new z_2(applicationContext2, configValue, serializer2);
        AppBindings appBindings = new AppBindings();
        // The Retrofit client comes from the component just built, so the field service is created
        // from the client that component provides.
        Retrofit retrofit = (Retrofit) appComponentImpl.retrofitProvider.get();
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        // Validation chain: Retrofit creates the ConversationFieldService, b_2 wraps it, f_2
        // combines it with AppBindings, and a_2 adds lorlaVex, the store and the feature
        // flags.
        Object objCreate = retrofit.create(ConversationFieldService.class);
        Intrinsics.checkNotNullExpressionValue(objCreate, "create(...)");
        ConversationFieldService conversationFieldService = (ConversationFieldService) objCreate;
        zendesk.messaging.android.internal.validation.b_2 fieldRepository = new zendesk.messaging.android.internal.validation.b_2(conversationFieldService);
        zendesk.messaging.android.internal.validation.f_2 fieldManager = new zendesk.messaging.android.internal.validation.f_2(appBindings,
                fieldRepository);
        MessagingStore store = (MessagingStore) appComponentImpl.storeProvider.get();
        zendesk.messaging.android.internal.validation.a_2 validator = new zendesk.messaging.android.internal.validation.a_2(fieldManager,
                lorlaVex, store, featureFlags);
        FeatureFlags featureFlags2 = params.featureFlags;
        DefaultDispatcher defaultDispatcher = q0_2.a;
        z1_2 mainDispatcher = MainDispatcherHolder.dispatcher;
        s4_2.d(mainDispatcher);
        // The store is requested from storeProvider a second time for h_2.
        MessagingStore store2 = (MessagingStore) appComponentImpl.storeProvider.get();
        return new h_2(settings, conversationsListDependency2, lorlaVex2, externalDependency2, scope2, pushHandler,
                appComponentImpl, firebaseComponent, validator, featureFlags2, mainDispatcher, store2);
    }
}
