/*
 * Assembles the analytics Retrofit instance from three upstream providers: a base URL string, an
 * OkHttpClient and a converter factory. All three are fetched before building starts. A failure in
 * any of them therefore surfaces here, before any Retrofit exists.
 */
package zendesk.analyticskit.android.internal.di;

import gd.k_2;

import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class RetrofitProvider implements gd.e_2 {
    public final AnalyticsKitNetworkModule module;
    public final de.c_2 baseUrlProvider;
    public final de.c_2 clientProvider;
    public final de.c_2 converterProvider;

    public RetrofitProvider(AnalyticsKitNetworkModule module, k_2 factory, k_2 factory2, k_2 factory3) {
        this.module = module;
        this.baseUrlProvider = factory;
        this.clientProvider = factory2;
        this.converterProvider = factory3;
    }

    @Override // gd.e_2
    public final Object get_2() {
        String baseUrl = (String) this.baseUrlProvider.get_2();
        OkHttpClient okHttpClient = (OkHttpClient) this.clientProvider.get_2();
        Converter.Factory factory = (Converter.Factory) this.converterProvider.get_2();
        this.module.getClass();
        be.e_2.m(baseUrl, "baseUrl");
        be.e_2.m(okHttpClient, "okHttpClient");
        be.e_2.m(factory, "converterFactory");
        // baseUrl throws IllegalArgumentException for a malformed URL, and also for a URL whose
        // path does not end in a slash, such as one ending in /api.
        Retrofit retrofitBuild = new Retrofit.Builder().baseUrl(baseUrl).client(okHttpClient).addConverterFactory(factory).build();
        be.e_2.l(retrofitBuild, "build(...)");
        return retrofitBuild;
    }
}
