/*
 * Shared name: R8 outlines of Kotlin data-class steps (no library holds them);
 * append steps b, d: (builder, value, ')') -> the builder's text with value and ')' appended.
 */
package q6;

public final class c_2 {
    private c_2() {
    }

    public static String b(StringBuilder builder, Object value, char end) {
        return builder.append(value).append(end).toString();
    }

    public static String d(StringBuilder builder, Object value, char end) {
        return builder.append(value).append(end).toString();
    }
}
