/*
 * Shared name: kotlinx.serialization.encoding.Decoder under its shrunk name (c = beginStructure),
 * holding the library decoder it stands for.
 */
package nf;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;

public final class d_2 {
    public final Decoder decoder;

    public d_2(Decoder decoder) {
        this.decoder = decoder;
    }

    public final b_2 c(SerialDescriptor descriptor) {
        return new b_2(decoder.beginStructure(descriptor));
    }
}
