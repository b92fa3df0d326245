/*
 * Shared name: R8 helpers merged under an invented name: throwMissingFields = kotlinx.serialization
 * PluginExceptionsKt.throwMissingFieldException; checkNotNull = Objects.requireNonNull; checkNotEmpty
 * = a check that the string is neither null nor empty.
 */
package util;

import android.text.TextUtils;
import java.util.Objects;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class LocationMapper {
    private LocationMapper() {
    }

    public static void throwMissingFields(int seen, int goldenMask, SerialDescriptor descriptor) {
        PluginExceptionsKt.throwMissingFieldException(seen, goldenMask, descriptor);
    }

    public static <T> T checkNotNull(T value) {
        return Objects.requireNonNull(value);
    }

    public static String checkNotEmpty(String value) {
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }
}
