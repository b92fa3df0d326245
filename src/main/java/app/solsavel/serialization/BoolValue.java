/*
 * A Value variant holding a single boolean, serialized under the name BoolValue. The mask
 * constructor is used for decoding, and the plain constructor builds an instance directly.
 */
package app.solsavel.serialization;

import kotlinx.serialization.SerialName;
import kotlinx.serialization.Serializable;

@SerialName("BoolValue")
@Serializable
public final class BoolValue extends Value {
    @xh.q_2
    public static final BoolValueCompanion Companion = new BoolValueCompanion();
    public final boolean value;

    public BoolValue(int seen, boolean value) {
        super();
        // Bit 1 of seen shows that value was decoded. If the bit is clear, P0 is called and then
        // null is thrown, so the constructor never completes.
        if (1 == (seen & 1)) {
            this.value = value;
        } else {
            fa.r2_2.P0(seen, 1, BoolValueSerializer.thedescriptor);
            throw null;
        }
    }

    public BoolValue(boolean value) {
        this.value = value;
    }
}
