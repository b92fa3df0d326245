/*
 * Data-class toString outline: append the last value and a closing character.
 */
package strings;

public final class StringBuilderHelpers {
    private StringBuilderHelpers() {
    }

    public static String appendStringAndChar(StringBuilder builder, Object value, char last) {
        builder.append(value);
        builder.append(last);
        return builder.toString();
    }
}
