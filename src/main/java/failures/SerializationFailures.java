/*
 * Shared name: R8 helpers merged under an invented name: throwMissingFields = kotlinx.serialization
 * PluginExceptionsKt.throwMissingFieldException.
 */
package failures;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class SerializationFailures {
    private SerializationFailures() {
    }

    public static void throwMissingFields(int seen, int goldenMask, SerialDescriptor descriptor) {
        PluginExceptionsKt.throwMissingFieldException(seen, goldenMask, descriptor);
    }
}
