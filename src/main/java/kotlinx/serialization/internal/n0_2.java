/*
 * Shared name: kotlinx.serialization.internal.LongSerializer (a = INSTANCE) under its shrunk name.
 */
package kotlinx.serialization.internal;

import kotlinx.serialization.h_2;

public final class n0_2 extends h_2.Delegate<Long> {
    public static final n0_2 a = new n0_2();

    private n0_2() {
        super(LongSerializer.INSTANCE);
    }
}
