/*
 * Shared name: R8 outlines of Kotlin data-class hashCode/toString steps (no library holds them);
 * hash steps hashStep: (value, running hash, 31) -> (hash of value + running hash) * 31;
 * append steps appendAndBuild: (builder, value, ')') -> the builder's text with value and ')' appended.
 */
package outlines;

import java.util.Objects;

public final class Outlines {
    private Outlines() {
    }

    public static int hashStep(Object value, int hash, int multiplier) {
        return (Objects.hashCode(value) + hash) * multiplier;
    }

    public static String appendAndBuild(StringBuilder builder, Object value, char end) {
        return builder.append(value).append(end).toString();
    }
}
