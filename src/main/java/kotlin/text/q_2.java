/*
 * Shared name: kotlin.text.StringsKt under a shrunk name (Y1 isBlank, b2 lines, k2 split with the
 * ignoreCase and limit arguments left at their defaults, as the mask says).
 */
package kotlin.text;

import java.util.List;

public final class q_2 {
    private q_2() {
    }

    public static boolean Y1(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static List b2(CharSequence text) {
        return StringsKt.lines(text);
    }

    public static List k2(CharSequence text, String[] delimiters, int unused, int defaultsMask) {
        return StringsKt.split(text, delimiters, false, 0);
    }
}
