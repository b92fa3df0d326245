/*
 * Shared name: R8 outlines of Kotlin data-class steps (no library holds them);
 * append steps appendStringAndChar: (builder, value, ')') -> the builder's text with value and ')' appended.
 */
package strings;

public final class StringBuilderHelpers {
    private StringBuilderHelpers() {
    }

    public static String appendStringAndChar(StringBuilder builder, Object value, char end) {
        return builder.append(value).append(end).toString();
    }
}
