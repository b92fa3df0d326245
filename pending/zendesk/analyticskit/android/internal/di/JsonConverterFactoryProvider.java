/*
 * Produces a Retrofit converter factory that encodes and decodes request and response bodies with
 * the kotlinx.serialization Json instance taken from jsonProvider. Bodies are labelled
 * application/json.
 */
package zendesk.analyticskit.android.internal.di;

import com.google.android.gms.internal.measurement.s4_2;

import okhttp3.MediaType;

import retrofit2.Converter;
import retrofit2.converter.kotlinx.serialization.KotlinSerializationConverterFactory;

public final class JsonConverterFactoryProvider implements gd.e_2 {
    public final AnalyticsKitNetworkModule module;
    /**
     * Set at construction from a static field rather than injected, so every instance reads the
     * same Json source.
     */
    public final de.c_2 jsonProvider = org.chromium.support_lib_boundary.util.a_2.a;

    public JsonConverterFactoryProvider(AnalyticsKitNetworkModule moduleAnalyticsKitNetworkModule) {
        this.module = moduleAnalyticsKitNetworkModule;
    }

    @Override // gd.e_2
    public final Object get_2() {
        of.b_2 json = (of.b_2) this.jsonProvider.get_2();
        AnalyticsKitNetworkModule module = this.module;
        module.getClass();
        be.e_2.m(json, "json");
        // This media type is what outgoing request bodies are tagged with.
        MediaType mediaType = MediaType.Companion.get("application/json");
        Converter.Factory factoryCreate = KotlinSerializationConverterFactory.create(json, mediaType);
        s4_2.d(factoryCreate);
        return factoryCreate;
    }
}
