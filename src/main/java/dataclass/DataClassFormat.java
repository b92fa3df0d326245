/*
 * Shared name: R8 outlines of Kotlin data-class hashCode/toString steps (no library holds them);
 * hash steps hashWith, hashWithBoolean: (value, running hash, 31) -> (hash of value + running hash) * 31;
 * append steps closeWithBoolean, closeWithInt, closeWithString: (builder, value, ')') -> the builder's text with value and ')' appended.
 */
package dataclass;

import java.util.Objects;

public final class DataClassFormat {
    private DataClassFormat() {
    }

    public static int hashWith(Object value, int hash, int multiplier) {
        return (Objects.hashCode(value) + hash) * multiplier;
    }

    public static int hashWithBoolean(Object value, int hash, int multiplier) {
        return (Objects.hashCode(value) + hash) * multiplier;
    }

    public static String closeWithBoolean(StringBuilder builder, Object value, char end) {
        return builder.append(value).append(end).toString();
    }

    public static String closeWithInt(StringBuilder builder, Object value, char end) {
        return builder.append(value).append(end).toString();
    }

    public static String closeWithString(StringBuilder builder, Object value, char end) {
        return builder.append(value).append(end).toString();
    }

    public static String closeWithBoolean(StringBuilder builder, boolean value, char last) {
        builder.append(value);
        builder.append(last);
        return builder.toString();
    }

    public static String closeWithInt(StringBuilder builder, int value, char last) {
        builder.append(value);
        builder.append(last);
        return builder.toString();
    }

    public static int hashWithBoolean(boolean value, int result, int factor) {
        return (Boolean.hashCode(value) + result) * factor;
    }
}
