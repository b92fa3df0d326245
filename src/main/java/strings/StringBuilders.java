/*
 * Shared name: R8 outlines of Kotlin data-class hashCode/toString steps (no library holds them);
 * append steps appendAndClose, appendListAndClose, endWithBoolean, endWithString: (builder, value, ')') -> the builder's text with value and ')' appended.
 */
package strings;

public final class StringBuilders {
    private StringBuilders() {
    }

    public static String appendAndClose(StringBuilder builder, Object value, char end) {
        return builder.append(value).append(end).toString();
    }

    public static String appendListAndClose(StringBuilder builder, Object value, char end) {
        return builder.append(value).append(end).toString();
    }

    public static String endWithBoolean(StringBuilder builder, Object value, char end) {
        return builder.append(value).append(end).toString();
    }

    public static String endWithString(StringBuilder builder, Object value, char end) {
        return builder.append(value).append(end).toString();
    }

    public static String endWithBoolean(StringBuilder builder, boolean value, char last) {
        builder.append(value);
        builder.append(last);
        return builder.toString();
    }
}
