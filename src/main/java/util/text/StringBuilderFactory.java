/*
 * Shared name: R8 outlines of Kotlin data-class hashCode/toString steps (no library holds them);
 * hash steps hashBoolean, hashInt: (value, running hash, 31) -> (hash of value + running hash) * 31;
 * append steps finishWithBoolean, finishWithInt: (builder, value, ')') -> the builder's text with value and ')' appended.
 */
package util.text;

import java.util.Objects;

public final class StringBuilderFactory {
    private StringBuilderFactory() {
    }

    public static int hashBoolean(Object value, int hash, int multiplier) {
        return (Objects.hashCode(value) + hash) * multiplier;
    }

    public static int hashInt(Object value, int hash, int multiplier) {
        return (Objects.hashCode(value) + hash) * multiplier;
    }

    public static String finishWithBoolean(StringBuilder builder, Object value, char end) {
        return builder.append(value).append(end).toString();
    }

    public static String finishWithInt(StringBuilder builder, Object value, char end) {
        return builder.append(value).append(end).toString();
    }
}
