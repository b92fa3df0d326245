/*
 * Shared name: kotlinx.serialization.internal.StringSerializer (a = INSTANCE) under its shrunk name.
 */
package kotlinx.serialization.internal;

import kotlinx.serialization.h_2;

public final class k1_2 extends h_2.Delegate<String> {
    public static final k1_2 a = new k1_2();

    private k1_2() {
        super(StringSerializer.INSTANCE);
    }
}
