/*
 * Wires the analytics kit object graph by hand in the constructor from the caller's ChatHelper,
 * network module, DependencyModule, Context, settings and coroutine scope. Settings feed the base
 * URL. Context feeds the header interceptor and the cache directory. These join the JSON converter
 * in the client and Retrofit, which yields the AnalyticsService. A second branch builds the
 * serializer and storage, and both branches meet in eventsProvider. Fields are assigned in
 * dependency order because each provider captures fields that are already set.
 */
package zendesk.analyticskit.android.internal.di;

import a5.DependencyModule;

import android.content.Context;

import cj.ModuleProvider;

import com.google.android.datatransport.runtime.e0_2;
import com.google.firebase.messaging.z_2;

import analytics.model.AnalyticsSettings;

import f6.TripleDependencyProvider;

import gd.k_2;

import io.flutter.plugin.platform.q_2;

import k6.SingleDependencyProvider;

import kotlinx.coroutines.d0;

import app.messaging2.ChatHelper;

public final class DaggerAnalyticsKitComponent implements AnalyticsKitComponent {
    public k_2 baseUrlProvider;
    public k_2 cacheDirProvider;
    public k_2 contextProvider;
    public gd.i_2 contextFactory;
    public k_2 headerInterceptorProvider;
    public k_2 clientProvider;
    public k_2 jsonConverterProvider;
    public k_2 retrofitProvider;
    public k_2 serviceProvider;
    public k_2 serializerProvider;
    public k_2 storageProvider;
    public gd.i_2 settingsFactory;
    public k_2 eventsProvider;
    public TripleDependencyProvider requestFactory;

    public DaggerAnalyticsKitComponent(ChatHelper chatHelper, AnalyticsKitNetworkModule analyticsKitNetworkModule, DependencyModule dependencyModule, Context context, AnalyticsSettings analyticsSettings, d0 coroutineScope) {
        // The settings wrapper is reused later by storage and by events.
        gd.i_2 instanceFactoryCreate = gd.i_2.a(analyticsSettings);
        this.settingsFactory = instanceFactoryCreate;
        this.baseUrlProvider = gd.d_2.a(new SettingsStorageProvider(chatHelper, instanceFactoryCreate, 0));
        this.contextProvider = gd.d_2.a(new q_2(analyticsKitNetworkModule, 7));
        gd.i_2 instanceFactoryCreate2 = gd.i_2.a(context);
        this.contextFactory = instanceFactoryCreate2;
        // Context is adapted through SingleDependencyProvider before it reaches NetworkProvider's
        // header case, which casts the result to LocaleResolver.
        k_2 providerLazy = gd.d_2.a(new NetworkProvider(analyticsKitNetworkModule, new SingleDependencyProvider(instanceFactoryCreate2, 5), 2));
        this.headerInterceptorProvider = providerLazy;
        // Reads this.contextFactory, so it must stay after that field is assigned.
        k_2 cacheDirLazy = gd.d_2.a(new NetworkProvider(analyticsKitNetworkModule, this.contextFactory, 1));
        this.cacheDirProvider = cacheDirLazy;
        // The client receives the network module, contextProvider, the header interceptor and the
        // cache directory.
        k_2 providerLazy2 = gd.d_2.a(new z_2(analyticsKitNetworkModule, this.contextProvider, providerLazy, cacheDirLazy, 21));
        this.clientProvider = providerLazy2;
        k_2 providerLazy3 = gd.d_2.a(new JsonConverterFactoryProvider(analyticsKitNetworkModule));
        this.jsonConverterProvider = providerLazy3;
        // If this moved above the providers it reads, it would capture null fields.
        k_2 providerLazy4 = gd.d_2.a(new RetrofitProvider(analyticsKitNetworkModule, this.baseUrlProvider, providerLazy2, providerLazy3));
        this.retrofitProvider = providerLazy4;
        this.serviceProvider = gd.d_2.a(new NetworkProvider(analyticsKitNetworkModule, providerLazy4, 0));
        // The serializer case of SettingsStorageProvider is fed from the same static source that
        // JsonConverterFactoryProvider uses.
        k_2 providerLazy5 = gd.d_2.a(new SettingsStorageProvider(chatHelper, new SingleDependencyProvider(org.chromium.support_lib_boundary.util.a_2.a, 3), 1));
        this.serializerProvider = providerLazy5;
        k_2 providerLazy6 = gd.d_2.a(new z_2(chatHelper, this.settingsFactory, providerLazy5, this.contextFactory, 20));
        this.storageProvider = providerLazy6;
        TripleDependencyProvider requestProvider = new TripleDependencyProvider(providerLazy6, new ModuleProvider(dependencyModule, 1), org.chromium.support_lib_boundary.util.a_2.a, 2);
        this.requestFactory = requestProvider;
        gd.i_2 instanceFactoryCreate3 = gd.i_2.a(coroutineScope);
        ModuleProvider moduleProvider = new ModuleProvider(dependencyModule, 0);
        gd.i_2 instanceFactory = this.settingsFactory;
        k_2 provider = this.serviceProvider;
        TripleDependencyProvider requestProvider2 = this.requestFactory;
        // Events need settings, the service, requestFactory, the scope and a second
        // DependencyModule view, so this comes last.
        this.eventsProvider = gd.d_2.a(new SingleDependencyProvider(new e0_2(instanceFactory, provider, requestProvider2, instanceFactoryCreate3, moduleProvider, 4), 2));
    }

}
