/*
 * Shared name: kotlin.text.StringsKt under a shrunk name (y2 = drop with the count first,
 * z2 = dropLast of one character).
 */
package kotlin.text;

public final class s_2 {
    private s_2() {
    }

    public static String y2(int count, String text) {
        return StringsKt.drop(text, count);
    }

    public static String z2(String text) {
        return StringsKt.dropLast(text, 1);
    }
}
