/* Shrunk outlines of kotlin.text drop functions, each handing on to StringsKt. */
package kotlin.text;

public final class s_2 {
    private s_2() {
    }

    /** drop(n) */
    public static String y2(int n, String text) {
        return StringsKt.drop(text, n);
    }

    /** dropLast(1) */
    public static String z2(String text) {
        return StringsKt.dropLast(text, 1);
    }
}
