/*
 * Shared name: kotlin.Unit under its shrunk name; `a` is Unit.INSTANCE. Where a file uses i0_2 as a
 * type (Continuation<? super i0_2>), it stands for kotlin.Unit there.
 */
package ee;

import kotlin.Unit;

public final class i0_2 {
    public static final Unit a = Unit.INSTANCE;

    private i0_2() {
    }
}
