/*
 * Shared name: R8 outlines of Kotlin data-class hashCode/toString steps (no library holds them);
 * hash steps addBooleanHash, addHash: (value, running hash, 31) -> (hash of value + running hash) * 31;
 * append steps appendAndClose: (builder, value, ')') -> the builder's text with value and ')' appended.
 */
package support;

import java.util.Objects;

public final class DataClassSupport {
    private DataClassSupport() {
    }

    public static int addBooleanHash(Object value, int hash, int multiplier) {
        return (Objects.hashCode(value) + hash) * multiplier;
    }

    public static int addHash(Object value, int hash, int multiplier) {
        return (Objects.hashCode(value) + hash) * multiplier;
    }

    public static String appendAndClose(StringBuilder builder, Object value, char end) {
        return builder.append(value).append(end).toString();
    }
}
