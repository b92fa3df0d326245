/*
 * Shared name: R8 outlines of Kotlin data-class hashCode/toString steps (no library holds them);
 * append steps appendObjectAndChar: (builder, value, ')') -> the builder's text with value and ')' appended;
 * appendStringAndSuffix = builder + value + suffix.
 */
package text;

public final class StringBuilderUtils {
    private StringBuilderUtils() {
    }

    public static String appendObjectAndChar(StringBuilder builder, Object value, char end) {
        return builder.append(value).append(end).toString();
    }

    public static String appendStringAndSuffix(StringBuilder builder, String value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
