/*
 * Shared name: R8 outlines of Kotlin data-class hashCode/toString steps (no library holds them);
 * hash steps b, d: (value, running hash, 31) -> (hash of value + running hash) * 31;
 * append steps l, m, n: (builder, value, ')') -> the builder's text with value and ')' appended.
 */
package a0;

import java.util.Objects;

public final class e_2 {
    private e_2() {
    }

    public static int b(Object value, int hash, int multiplier) {
        return (Objects.hashCode(value) + hash) * multiplier;
    }

    public static int d(Object value, int hash, int multiplier) {
        return (Objects.hashCode(value) + hash) * multiplier;
    }

    public static String l(StringBuilder builder, Object value, char end) {
        return builder.append(value).append(end).toString();
    }

    public static String m(StringBuilder builder, Object value, char end) {
        return builder.append(value).append(end).toString();
    }

    public static String n(StringBuilder builder, Object value, char end) {
        return builder.append(value).append(end).toString();
    }
}
