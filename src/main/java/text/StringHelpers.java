/*
 * Shared name: R8 outlines of Kotlin data-class hashCode/toString steps (no library holds them);
 * hash steps hashCombine: (value, running hash, 31) -> (hash of value + running hash) * 31;
 * append steps appendAndFinish: (builder, value, ')') -> the builder's text with value and ')' appended.
 */
package text;

import java.util.Objects;

public final class StringHelpers {
    private StringHelpers() {
    }

    public static int hashCombine(Object value, int hash, int multiplier) {
        return (Objects.hashCode(value) + hash) * multiplier;
    }

    public static String appendAndFinish(StringBuilder builder, Object value, char end) {
        return builder.append(value).append(end).toString();
    }
}
