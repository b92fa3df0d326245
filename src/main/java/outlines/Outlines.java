/*
 * Data-class toString and hashCode outlines: append a value and a closing character; fold a value's hash into a running hash.
 */
package outlines;

public final class Outlines {
    private Outlines() {
    }

    public static String appendAndBuild(StringBuilder builder, Object value, char last) {
        builder.append(value);
        builder.append(last);
        return builder.toString();
    }

    public static int hashStep(Object value, int result, int factor) {
        return (value == null ? 0 : value.hashCode() + result) * factor;
    }
}
