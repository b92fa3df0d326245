/*
 * Shared name: R8 helpers merged under an invented name: throwMissingFieldException =
 * kotlinx.serialization PluginExceptionsKt.throwMissingFieldException.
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
