/*
 * Supplies three networking pieces of the analytics kit from one upstream provider, with caseId
 * picking which. Case 0 turns a Retrofit into an AnalyticsService implementation. Case 1 turns a
 * Context into a cache directory File. Any other value turns a LocaleResolver into a
 * HeaderInterceptor. The upstream provider's result must match the case, or the cast throws
 * ClassCastException. DaggerAnalyticsKitComponent builds each case with a different provider.
 */
package zendesk.analyticskit.android.internal.di;

import android.content.Context;

import androidx.camera.core.impl.utils.v_2;

import gd.k_2;

import app.locale.LocaleResolver;

import java.io.File;
import java.util.Set;

import kotlin.Pair;

import retrofit2.Retrofit;

import zendesk.analyticskit.android.internal.data.AnalyticsService;
import zendesk.okhttp.HeaderInterceptor;

public final class NetworkProvider implements gd.e_2 {
    // Selects which binding get_2() builds.
    public final int caseId;
    public final AnalyticsKitNetworkModule module;
    public final de.c_2 provider;

    public NetworkProvider(AnalyticsKitNetworkModule moduleAnalyticsKitNetworkModule, k_2 providerProvider, int i) {
        this.caseId = i;
        this.module = moduleAnalyticsKitNetworkModule;
        this.provider = providerProvider;
    }

    @Override // gd.e_2
    public final Object get_2() {
        switch (this.caseId) {
            case 0:
                AnalyticsKitNetworkModule serviceModule = this.module;
                Retrofit retrofit = (Retrofit) this.provider.get_2();
                serviceModule.getClass();
                be.e_2.m(retrofit, "retrofit");
                // Retrofit generates the implementation from the interface's annotations, using
                // this Retrofit's base URL, client and converters.
                Object objCreate = retrofit.create(AnalyticsService.class);
                be.e_2.l(objCreate, "create(...)");
                return (AnalyticsService) objCreate;
            case 1:
                AnalyticsKitNetworkModule cacheDirModule = this.module;
                Context context = (Context) this.provider.get_2();
                cacheDirModule.getClass();
                be.e_2.m(context, "context");
                // Only builds the path under the app cache directory; nothing here creates the
                // directory on disk.
                return new File(context.getCacheDir(), "zendesk.analyticskit.android");
            default:
                AnalyticsKitNetworkModule interceptorModule = this.module;
                LocaleResolver localeProvider = (LocaleResolver) this.provider.get_2();
                interceptorModule.getClass();
                be.e_2.m(localeProvider, "localeProvider");
                // Six header names are each paired with their own value object, and only the
                // Accept-Language entry is given the localeProvider.
                Set headers = v_2.W(new Pair("Accept", new AnalyticsKitNetworkModule$providesHeaderInterceptor$1(null)), new Pair("Content-Type", new AnalyticsKitNetworkModule$providesHeaderInterceptor$2(null)), new Pair("Accept-Language", new AnalyticsKitNetworkModule$providesHeaderInterceptor$3(localeProvider, null)), new Pair("User-Agent", new AnalyticsKitNetworkModule$providesHeaderInterceptor$4(null)), new Pair("X-Zendesk-Client", new AnalyticsKitNetworkModule$providesHeaderInterceptor$5(null)), new Pair("X-Zendesk-Client-Version", new AnalyticsKitNetworkModule$providesHeaderInterceptor$6(null)));
                return new HeaderInterceptor(headers);
        }
    }
}
