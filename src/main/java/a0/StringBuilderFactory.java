/*
 * Shared name: R8 outlines of Kotlin data-class hashCode/toString steps (no library holds them);
 * hash steps d: (value, running hash, 31) -> (hash of value + running hash) * 31;
 * append steps n: (builder, value, ')') -> the builder's text with value and ')' appended;
 * newBuilder = new StringBuilder(text).
 */
package a0;

import java.util.Objects;

public final class StringBuilderFactory {
    private StringBuilderFactory() {
    }

    public static int d(Object value, int hash, int multiplier) {
        return (Objects.hashCode(value) + hash) * multiplier;
    }

    public static String n(StringBuilder builder, Object value, char end) {
        return builder.append(value).append(end).toString();
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }
}
