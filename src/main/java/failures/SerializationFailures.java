/*
 * The serialization plug-in's missing-field error under the name the conversation models call
 * (PluginExceptionsKt.throwMissingFieldException).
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
