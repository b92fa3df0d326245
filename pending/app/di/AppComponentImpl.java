/*
 * Holds the application-wide dependency graph behind ConversationComponent. The constructor stores
 * the raw inputs, wraps them in InstanceProviders and chains them into bindings strictly in
 * dependency order. Feature injectors such as ConversationsListInjector read the public provider
 * fields when they are built. Every factory method returns a new lightweight factory holding this
 * component, so each screen builds its own graph over the shared one.
 */
package app.di;

import android.content.Context;

import app.bindings.SingleBinding;
import app.conversations.ConversationsListDependency;
import app.datastore.DataStore;
import app.dispatch.DispatcherProvider;
import app.factories.PairBinding;
import app.featureflags.FeatureFlags;
import app.holders.ComponentHolder;
import app.locale.LocaleResolver;
import app.messaging.SolsaVelProvider;
import app.messaging2.ChatHelper;
import app.settings.StorageBinding;
import app.settings.StorageIndexedBinding;
import app.storage.module.StorageModule;

import com.google.android.datatransport.runtime.e0_2;
import com.google.firebase.messaging.z_2;

import lorlavex.serializers.SerializerSupplier;

import kotlinx.coroutines.d0;

import modules.DefaultModule;

import providers.BindingProvider;
import providers.CachedProvider;
import providers.InstanceProvider;

import util.functions.NullaryFunction;
import util.functions.UnaryFunction;

public final class AppComponentImpl implements ConversationComponent {
    /**
     * Always equal to this; it is passed to each feature factory so they all reach the same shared
     * bindings.
     */
    public final AppComponentImpl self = this;
    public final zendesk.lorlavex.android.b_2 lorlaVex;
    public final FeatureFlags sessionStorage;
    public final DataStore dataStore;
    /**
     * messagingSettings, eventsHandler and retryPolicy are handed as they are to the conversations
     * list screen by ConversationsListInjector.injectMembers.
     */
    public final ConversationsListDependency messagingSettings;
    public final SolsaVelProvider eventsHandler;
    public final SolsaVelProvider retryPolicy;
    public final Context context;
    /**
     * imageLoader and lazyLoader arrive as SerializerSupplier and are stored under the
     * NullaryFunction type.
     */
    public final NullaryFunction imageLoader;
    public final NullaryFunction lazyLoader;
    public final d0 coroutineScope;
    public final DefaultModule dispatcherFactory;
    public final DispatcherProvider dispatchers;
    public final DefaultModule settingsFactory;
    public final String appId;
    /**
     * The provider fields below are public and not final. ConversationsListInjector copies several
     * of them while it is being built, so replacing one afterwards does not reach injectors that
     * already exist.
     */
    public InstanceProvider appIdProvider;
    public InstanceProvider contextProvider;
    public SingleBinding providerCache;
    public BindingProvider restClientProvider;
    public BindingProvider conversationsRestProvider;
    public BindingProvider participantsProvider;
    public InstanceProvider locationProvider;
    public InstanceProvider lorlaVexProvider;
    public BindingProvider messagingProvider;
    public InstanceProvider settingsProvider;
    public InstanceProvider coroutineProvider;
    public BindingProvider viewModelFactoryProvider;
    public BindingProvider storeProvider;
    public BindingProvider serializerProvider;
    public BindingProvider cacheProvider;
    public BindingProvider repositoryProvider;
    public BindingProvider extensionProvider;
    public StorageBinding helperFactory;
    public zendesk.guidekit.android.internal.di.module.a_2 guideKitModule;
    public StorageIndexedBinding messagingModule;

    public AppComponentImpl(StorageModule storageModule,
                            zendesk.messaging.android.internal.rest.b_2 restModule,
                            ChatHelper chatHelper,
                            DataStore dataStore,
                            DefaultModule extensionModule,
                            DefaultModule viewModelModule,
                            DefaultModule settingsFactory,
                            DefaultModule dispatcherFactory,
                            Context context,
                            String appId,
                            ConversationsListDependency messagingSettings,
                            zendesk.lorlavex.android.b_2 lorlaVex,
                            UnaryFunction unaryFunction,
                            d0 coroutineScope,
                            SolsaVelProvider retryPolicy,
                            SolsaVelProvider eventsHandler,
                            FeatureFlags sessionStorage,
                            SerializerSupplier imageLoader,
                            SerializerSupplier lazyLoader,
                            DispatcherProvider dispatchers) {
        this.lorlaVex = lorlaVex;
        this.sessionStorage = sessionStorage;
        this.dataStore = dataStore;
        this.messagingSettings = messagingSettings;
        this.eventsHandler = eventsHandler;
        this.retryPolicy = retryPolicy;
        this.context = context;
        this.imageLoader = imageLoader;
        this.lazyLoader = lazyLoader;
        this.coroutineScope = coroutineScope;
        this.dispatcherFactory = dispatcherFactory;
        this.dispatchers = dispatchers;
        this.settingsFactory = settingsFactory;
        this.appId = appId;
        this.appIdProvider = InstanceProvider.of(appId);
        this.contextProvider = InstanceProvider.of(context);
        // Everything below depends on these providers. providerCache wraps the context provider
        // and is wrapped again in restBinding.
        this.providerCache = new SingleBinding(this.contextProvider, 5);
        SingleBinding restBinding = new SingleBinding(this.providerCache, 8);
        this.restClientProvider = CachedProvider.of(new zendesk.guidekit.android.internal.di.module.a_2(restModule, restBinding, 5));
        // Read once from a static field; the same instance is reused further down for the
        // serializer's chat-helper binding.
        ChatHelper sharedChatHelper = org.chromium.support_lib_boundary.util.a_2.a;
        this.conversationsRestProvider = CachedProvider.of(new zendesk.messaging.android.internal.rest.c_2(restModule));
        InstanceProvider appIdInstance = this.appIdProvider;
        BindingProvider restClient = this.restClientProvider;
        // Needs appId, the REST client and the conversations REST provider, so it can only be
        // built after all three are assigned.
        this.participantsProvider = CachedProvider.of(new zendesk.messaging.android.internal.rest.d_2(restModule, appIdInstance, restClient, this.conversationsRestProvider));
        this.locationProvider = InstanceProvider.of(unaryFunction);
        this.lorlaVexProvider = InstanceProvider.of(lorlaVex);
        InstanceProvider location = this.locationProvider;
        // Combines the wrapped UnaryFunction with the conversation kit instance.
        this.messagingProvider = CachedProvider.of(new PairBinding(location, this.lorlaVexProvider, 6));
        this.settingsProvider = InstanceProvider.of(messagingSettings);
        this.coroutineProvider = InstanceProvider.of(coroutineScope);
        InstanceProvider contextInstance = this.contextProvider;
        InstanceProvider appIdInstance2 = this.appIdProvider;
        InstanceProvider settingsInstance = this.settingsProvider;
        // This binding and extensionProvider are both ComponentHolder bindings over the same
        // context, appId, settings and coroutine providers. They differ only in module and
        // trailing integer.
        this.viewModelFactoryProvider = CachedProvider.of(new ComponentHolder(viewModelModule, contextInstance, appIdInstance2, settingsInstance, this.coroutineProvider, 7));
        InstanceProvider sessionStorageInstance = InstanceProvider.of(sessionStorage);
        BindingProvider viewModelFactory = this.viewModelFactoryProvider;
        InstanceProvider lorlaVexInstance = this.lorlaVexProvider;
        SingleBinding cache = this.providerCache;
        InstanceProvider settingsInstance2 = this.settingsProvider;
        // Depends on the view-model factory, so it must come after it. The session storage
        // provider is created inline and kept in no field.
        this.storeProvider = CachedProvider.of(new e0_2(viewModelFactory, sessionStorageInstance, lorlaVexInstance, cache, settingsInstance2, 7));
        SingleBinding chatHelperBinding = new SingleBinding(sharedChatHelper, 7);
        // Id 1 makes SettingsSerializerProvider wrap the chat-helper binding's result in a
        // SerializedStorage. Id 0, used below, returns messagingSettings.value instead.
        this.serializerProvider = CachedProvider.of(new SettingsSerializerProvider(storageModule, chatHelperBinding, 1));
        InstanceProvider settingsInstance3 = this.settingsProvider;
        this.cacheProvider = CachedProvider.of(new SettingsSerializerProvider(storageModule, settingsInstance3, 0));
        BindingProvider cacheBinding = this.cacheProvider;
        InstanceProvider contextInstance2 = this.contextProvider;
        BindingProvider serializer = this.serializerProvider;
        // Needs both the serializer and cache bindings, so those two are built first.
        this.repositoryProvider = CachedProvider.of(new z_2(storageModule, contextInstance2, serializer, cacheBinding, 27));
        InstanceProvider contextInstance3 = this.contextProvider;
        InstanceProvider appIdInstance3 = this.appIdProvider;
        InstanceProvider settingsInstance4 = this.settingsProvider;
        InstanceProvider coroutineInstance = this.coroutineProvider;
        this.extensionProvider = CachedProvider.of(new ComponentHolder(extensionModule, contextInstance3, appIdInstance3, settingsInstance4, coroutineInstance, 6));
        // These three are left as plain bindings without CachedProvider, and
        // ConversationsListInjector reads them directly as building blocks. helperFactory and
        // messagingModule both wrap dataStore but differ in class and integer.
        this.helperFactory = new StorageBinding(dataStore, 0);
        this.guideKitModule = new zendesk.guidekit.android.internal.di.module.a_2(dispatcherFactory, this.contextProvider, 4);
        this.messagingModule = new StorageIndexedBinding(dataStore, 1);
    }

    /**
     * Creates a new LocaleResolver from the stored context on every call; because it is static,
     * the component must be passed in.
     */
    public static LocaleResolver createContextHelper(AppComponentImpl appComponentImpl) {
        return new LocaleResolver(appComponentImpl.context);
    }

    /**
     * Each factory method allocates a new factory on every call. The factory keeps only the
     * component reference, so two calls give distinct but equivalent factories.
     */
    @Override
    public final MessagingFragmentFactory messagingFragmentFactory() {
        return new MessagingFragmentFactory(this.self);
    }

    @Override
    public final ImageViewerFactory imageViewerFactory() {
        return new ImageViewerFactory(this.self);
    }

    @Override
    public final GuideArticleViewerFactory guideArticleViewerFactory() {
        return new GuideArticleViewerFactory(this.self);
    }

    @Override
    public final ExtensionViewModelFactory extensionViewModelFactory() {
        return new ExtensionViewModelFactory(this.self);
    }

    @Override
    public final ConversationsListFactory conversationsListFactory() {
        return new ConversationsListFactory(this.self);
    }

    @Override
    public final MessagingActivityFactory messagingActivityFactory() {
        return new MessagingActivityFactory(this.self);
    }
}
