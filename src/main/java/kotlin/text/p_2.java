/*
 * Shared name: kotlin.text.StringsKt under a shrunk name (G1 = equals with ignoreCase,
 * L1 = replace of every occurrence, case-sensitive).
 */
package kotlin.text;

public final class p_2 {
    private p_2() {
    }

    public static boolean G1(String first, String second, boolean ignoreCase) {
        return StringsKt.equals(first, second, ignoreCase);
    }

    public static String L1(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }
}
