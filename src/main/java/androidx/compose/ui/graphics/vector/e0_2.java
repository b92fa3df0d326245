/*
 * Shared name: R8 outlines merged under a shrunk name (no library holds them): b = (a + b) * c % m and
 * d = (a + b) * c; the data-class steps c and f (value, running hash, 31) -> (hash of value + running
 * hash) * 31 and t (builder, value, ')') -> the builder's text with value and ')' appended;
 * p = the builder's text with the class name appended.
 */
package androidx.compose.ui.graphics.vector;

import java.util.Objects;

public final class e0_2 {
    private e0_2() {
    }

    public static int b(int a, int b, int c, int m) {
        return (a + b) * c % m;
    }

    public static int d(int a, int b, int c) {
        return (a + b) * c;
    }

    public static int c(Object value, int hash, int multiplier) {
        return (Objects.hashCode(value) + hash) * multiplier;
    }

    public static int f(Object value, int hash, int multiplier) {
        return (Objects.hashCode(value) + hash) * multiplier;
    }

    public static String t(StringBuilder builder, Object value, char end) {
        return builder.append(value).append(end).toString();
    }

    public static String p(Class type, StringBuilder builder) {
        return builder.append(type.getName()).toString();
    }
}
