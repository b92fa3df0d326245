/*
 * Shared name: R8 outlines of Kotlin data-class hashCode/toString steps (no library holds them);
 * append steps appendListAndClose: (builder, value, ')') -> the builder's text with value and ')' appended.
 */
package collections;

public final class ListFormatter {
    private ListFormatter() {
    }

    public static String appendListAndClose(StringBuilder builder, Object value, char end) {
        return builder.append(value).append(end).toString();
    }
}
