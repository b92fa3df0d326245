/*
 * Shared name: kotlinx.serialization.encoding.Encoder under its shrunk name (c = beginStructure),
 * holding the library encoder it stands for.
 */
package nf;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;

public final class e_2 {
    public final Encoder encoder;

    public e_2(Encoder encoder) {
        this.encoder = encoder;
    }

    public final c_2 c(SerialDescriptor descriptor) {
        return new c_2(encoder.beginStructure(descriptor));
    }
}
