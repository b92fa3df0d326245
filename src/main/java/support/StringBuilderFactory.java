/*
 * Shared name: R8 outlines of Kotlin data-class hashCode/toString steps (no library holds them);
 * hash steps combineBoolean, combineInt, combineString, hashBoolean, hashInt: (value, running hash, 31) -> (hash of value + running hash) * 31;
 * append steps appendAndClose, appendLastAndClose: (builder, value, ')') -> the builder's text with value and ')' appended;
 * create = new StringBuilder(text).
 */
package support;

import java.util.Objects;

public final class StringBuilderFactory {
    private StringBuilderFactory() {
    }

    public static int combineBoolean(Object value, int hash, int multiplier) {
        return (Objects.hashCode(value) + hash) * multiplier;
    }

    public static int combineInt(Object value, int hash, int multiplier) {
        return (Objects.hashCode(value) + hash) * multiplier;
    }

    public static int combineString(Object value, int hash, int multiplier) {
        return (Objects.hashCode(value) + hash) * multiplier;
    }

    public static int hashBoolean(Object value, int hash, int multiplier) {
        return (Objects.hashCode(value) + hash) * multiplier;
    }

    public static int hashInt(Object value, int hash, int multiplier) {
        return (Objects.hashCode(value) + hash) * multiplier;
    }

    public static String appendAndClose(StringBuilder builder, Object value, char end) {
        return builder.append(value).append(end).toString();
    }

    public static String appendLastAndClose(StringBuilder builder, Object value, char end) {
        return builder.append(value).append(end).toString();
    }

    public static StringBuilder create(String text) {
        return new StringBuilder(text);
    }
}
