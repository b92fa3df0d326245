/*
 * Data-class toString outlines: append the last value and a closing character or text.
 */
package text;

public final class StringBuilderUtils {
    private StringBuilderUtils() {
    }

    public static String appendObjectAndChar(StringBuilder builder, Object value, char last) {
        builder.append(value);
        builder.append(last);
        return builder.toString();
    }

    public static String appendStringAndSuffix(StringBuilder builder, String value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
