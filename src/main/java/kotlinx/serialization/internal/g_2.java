/*
 * Shared name: kotlinx.serialization.internal.BooleanSerializer (a = INSTANCE) under its shrunk name.
 */
package kotlinx.serialization.internal;

import kotlinx.serialization.h_2;

public final class g_2 extends h_2.Delegate<Boolean> {
    public static final g_2 a = new g_2();

    private g_2() {
        super(BooleanSerializer.INSTANCE);
    }
}
