/*
 * The serialization plug-in's missing-field error under the name the models call (PluginExceptionsKt.throwMissingFieldException).
 */
package location;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class LocationMapper {
    private LocationMapper() {
    }

    public static void throwMissingFieldException(int seen, int goldenMask, SerialDescriptor descriptor) {
        PluginExceptionsKt.throwMissingFieldException(seen, goldenMask, descriptor);
    }
}
