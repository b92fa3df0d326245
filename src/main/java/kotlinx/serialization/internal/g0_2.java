/*
 * Shared name: kotlinx.serialization.internal.IntSerializer (a = INSTANCE) under its shrunk name.
 */
package kotlinx.serialization.internal;

import kotlinx.serialization.h_2;

public final class g0_2 extends h_2.Delegate<Integer> {
    public static final g0_2 a = new g0_2();

    private g0_2() {
        super(IntSerializer.INSTANCE);
    }
}
