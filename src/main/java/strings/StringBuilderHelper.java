/*
 * Shared name: R8 outlines of Kotlin data-class steps (no library holds them);
 * append steps appendAndBuild: (builder, value, ')') -> the builder's text with value and ')' appended.
 */
package strings;

public final class StringBuilderHelper {
    private StringBuilderHelper() {
    }

    public static String appendAndBuild(StringBuilder builder, Object value, char end) {
        return builder.append(value).append(end).toString();
    }
}
