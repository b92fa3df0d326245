/*
 * One Factory class serves six unrelated bindings, chosen by the index fixed at construction. Each
 * get() pulls one value from the stored provider, casts the stored module to the type that case
 * expects, and returns a fresh result. Cases 0 and 2 create Retrofit API proxies, case 1 returns
 * the configured base URL, case 3 wraps a serializer in SerializedStorage, and case 4 reports the
 * clock format. Any other index builds an OkHttpClient. The module and dependency must match the
 * index, otherwise the casts throw ClassCastException.
 */
package zendesk.guidekit.android.internal.di.module;

import android.content.Context;
import android.text.format.DateFormat;

import app.guide.GuideKitSettings;

import app.storage.SerializedStorage;

import com.google.android.gms.internal.measurement.s4_2;

import javax.inject.Provider;

import common.StorageModule;

import analytics.dto.Dependency;
import dagger.internal.Factory;

import service.ServiceModule;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import kotlin.jvm.internal.Intrinsics;

import zendesk.guidekit.android.internal.rest.BrandsApi;
import zendesk.guidekit.android.internal.rest.HelpCenterApi;

import zendesk.messaging.android.internal.conversationslistscreen.conversation.cache.ConversationsListLocalStorageSerializer;
import zendesk.messaging.android.internal.rest.MessagingRestModule;
import zendesk.messaging.android.internal.rest.RestConfig;

public final class ServiceProvider implements Factory {
    /**
     * Fixed per instance. Every index above 4 falls to the default branch.
     */
    public final int index;
    public final Object module;
    public final Provider provider;

    public ServiceProvider(Object module, Dependency dependency, int i) {
        this.index = i;
        this.module = module;
        this.provider = dependency;
    }

    // The index selects which module method supplies the value
    @Override
    public final Object get() {
        int i = this.index;
        Provider provider = this.provider;
        Object obj = this.module;
        switch (i) {
            case 0:
                ServiceModule serviceModule = (ServiceModule) obj;
                // The dependency is fetched before any null check, so a null from the provider
                // fails at checkNotNullParameter below.
                Retrofit retrofit = (Retrofit) provider.get();
                // getClass() is called only to fail fast when the module reference is null.
                serviceModule.getClass();
                Intrinsics.checkNotNullParameter(retrofit, "retrofit");
                // A new proxy is created on every call, because this factory caches nothing.
                Object objCreate = retrofit.create(BrandsApi.class);
                Intrinsics.checkNotNullExpressionValue(objCreate, "create(...)");
                return (BrandsApi) objCreate;
            case 1:
                ServiceModule serviceModule2 = (ServiceModule) obj;
                GuideKitSettings guideKitSettings = (GuideKitSettings) provider.get();
                serviceModule2.getClass();
                Intrinsics.checkNotNullParameter(guideKitSettings, "settings");
                // The URL is returned exactly as stored in the settings, with no normalisation.
                String baseUrl = guideKitSettings.baseUrl;
                s4_2.d(baseUrl);
                return baseUrl;
            case 2:
                ServiceModule serviceModule3 = (ServiceModule) obj;
                Retrofit retrofit2 = (Retrofit) provider.get();
                serviceModule3.getClass();
                Intrinsics.checkNotNullParameter(retrofit2, "retrofit");
                Object objCreate2 = retrofit2.create(HelpCenterApi.class);
                Intrinsics.checkNotNullExpressionValue(objCreate2, "create(...)");
                return (HelpCenterApi) objCreate2;
            case 3:
                StorageModule storageModule = (StorageModule) obj;
                ConversationsListLocalStorageSerializer conversationsListLocalStorageSerializer = (ConversationsListLocalStorageSerializer) provider.get();
                storageModule.getClass();
                Intrinsics.checkNotNullParameter(conversationsListLocalStorageSerializer, "conversationsListLocalStorageSerializer");
                // Every call wraps the supplied serializer in a new SerializedStorage.
                return new SerializedStorage(conversationsListLocalStorageSerializer);
            case 4:
                StorageModule storageModule2 = (StorageModule) obj;
                Context context = (Context) provider.get();
                storageModule2.getClass();
                Intrinsics.checkNotNullParameter(context, "context");
                // Returns true when the context's user setting asks for 24-hour time. The value is
                // boxed because get() returns Object.
                return Boolean.valueOf(DateFormat.is24HourFormat(context));
            default:
                MessagingRestModule messagingRestModule = (MessagingRestModule) obj;
                RestConfig restConfig = (RestConfig) provider.get();
                messagingRestModule.getClass();
                // This is a static call, so the module instance only gets the getClass() null
                // check, and restConfig is passed on without a null check here.
                OkHttpClient okHttpClientProvideOkHttpClient = MessagingRestModule.provideOkHttpClient(restConfig);
                s4_2.d(okHttpClientProvideOkHttpClient);
                return okHttpClientProvideOkHttpClient;
        }
    }
}
