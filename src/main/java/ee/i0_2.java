/*
 * Shared name: kotlin.Unit under its shrunk name; `a` is its one value. The code uses i0_2 both as
 * that value and as a type (`i0_2 unit = i0_2.a`, Continuation<? super i0_2>), and kotlin.Unit is
 * final, so i0_2 is its own one-value class.
 */
package ee;

public final class i0_2 {
    public static final i0_2 a = new i0_2();

    private i0_2() {
    }
}
