/*
 * Builds a Retrofit converter factory that reads and writes application/json bodies, using a Json
 * instance taken from a provider that is fixed in the constructor.
 */
package zendesk.guidekit.android.internal.di.module;

import com.google.android.gms.internal.measurement.s4_2;

import app.messaging2.ChatHelper;

import javax.inject.Provider;

import dagger.internal.Factory;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.json.Json;

import okhttp3.MediaType;

import org.chromium.support_lib_boundary.util.a_2;

import retrofit2.Converter;
import retrofit2.converter.kotlinx.serialization.KotlinSerializationConverterFactory;

public final class JsonConverterProvider implements Factory {
    public final NetworkModule module;
    public final Provider provider;

    /**
     * The provider is always a_2.a whatever the caller passes, and only the module varies.
     */
    public JsonConverterProvider(NetworkModule networkModule) {
        ChatHelper chatHelper = a_2.a;
        this.module = networkModule;
        this.provider = chatHelper;
    }

    @Override
    public final Object get() {
        Json json = (Json) this.provider.get();
        this.module.getClass();
        Intrinsics.checkNotNullParameter(json, "json");
        // Each get() makes a new factory bound to the supplied Json configuration and the
        // application/json media type.
        Converter.Factory converterFactoryCreate = KotlinSerializationConverterFactory.create(json, MediaType.Companion.get("application/json"));
        s4_2.d(converterFactoryCreate);
        return converterFactoryCreate;
    }
}
