/*
 * Shared name: R8 outlines of Kotlin data-class hashCode/toString steps (no library holds them);
 * hash steps combine: (value, running hash, 31) -> (hash of value + running hash) * 31;
 * append steps finish: (builder, value, ')') -> the builder's text with value and ')' appended.
 */
package helpers;

import java.util.Objects;

public final class StringBuilderFactory {
    private StringBuilderFactory() {
    }

    public static int combine(Object value, int hash, int multiplier) {
        return (Objects.hashCode(value) + hash) * multiplier;
    }

    public static String finish(StringBuilder builder, Object value, char end) {
        return builder.append(value).append(end).toString();
    }
}
