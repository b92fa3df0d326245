/*
 * The serialization plug-in's missing-field error under the name the models call (PluginExceptionsKt.throwMissingFieldException).
 */
package binding;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class FieldBinding {
    private FieldBinding() {
    }

    public static void throwMissingFieldException(int seen, int goldenMask, SerialDescriptor descriptor) {
        PluginExceptionsKt.throwMissingFieldException(seen, goldenMask, descriptor);
    }
}
