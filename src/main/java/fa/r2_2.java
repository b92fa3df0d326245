/*
 * Shared name: R8 helpers merged under a shrunk name: P0 = kotlinx.serialization
 * PluginExceptionsKt.throwMissingFieldException.
 */
package fa;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class r2_2 {
    private r2_2() {
    }

    public static void P0(int seen, int goldenMask, SerialDescriptor descriptor) {
        PluginExceptionsKt.throwMissingFieldException(seen, goldenMask, descriptor);
    }
}
