/*
 * The UI kit's shared flag word, read by its callbacks before they run; no bit is set.
 */
package rj;

public final class b_2 {
    public static int a;

    private b_2() {
    }
}
