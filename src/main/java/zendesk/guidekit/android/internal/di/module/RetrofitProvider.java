/*
 * Assembles a Retrofit instance from three injected providers: the base URL, the HTTP client and
 * the converter factory. Each get() asks all three for a value, null-checks the results and builds
 * a new Retrofit, so every call yields a separate instance.
 */
package zendesk.guidekit.android.internal.di.module;

import analytics.dto.Dependency;
import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class RetrofitProvider implements Factory {
    public final Provider baseUrlProvider;
    public final Provider converterFactoryProvider;
    public final NetworkModule module;
    public final Provider okHttpClientProvider;

    /**
     * Argument order matters. The first dependency must yield a String base URL, the second an
     * OkHttpClient and the third a Converter.Factory, or the casts in get() fail.
     */
    public RetrofitProvider(NetworkModule networkModule, Dependency dependency, Dependency dependency2, Dependency dependency3) {
        this.module = networkModule;
        this.baseUrlProvider = dependency;
        this.okHttpClientProvider = dependency2;
        this.converterFactoryProvider = dependency3;
    }

    @Override
    public final Object get() {
        String strProvideBaseUrl = (String) this.baseUrlProvider.get();
        OkHttpClient okHttpClientProvideOkHttpClient = (OkHttpClient) this.okHttpClientProvider.get();
        Converter.Factory factoryProvideConverterFactory = (Converter.Factory) this.converterFactoryProvider.get();
        this.module.getClass();
        Intrinsics.checkNotNullParameter(strProvideBaseUrl, "baseUrl");
        Intrinsics.checkNotNullParameter(okHttpClientProvideOkHttpClient, "okHttpClient");
        Intrinsics.checkNotNullParameter(factoryProvideConverterFactory, "converterFactory");
        // Retrofit.Builder.baseUrl rejects a URL it cannot parse, or one whose path does not end
        // in a slash, so a badly configured base URL fails here.
        Retrofit retrofitBuild = new Retrofit.Builder().baseUrl(strProvideBaseUrl).client(okHttpClientProvideOkHttpClient).addConverterFactory(factoryProvideConverterFactory).build();
        Intrinsics.checkNotNullExpressionValue(retrofitBuild, "build(...)");
        return retrofitBuild;
    }
}
