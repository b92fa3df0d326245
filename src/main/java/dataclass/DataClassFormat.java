/*
 * Data-class toString and hashCode outlines.
 */
package dataclass;

public final class DataClassFormat {
    private DataClassFormat() {
    }

    public static String closeWithBoolean(StringBuilder builder, boolean value, char last) {
        builder.append(value);
        builder.append(last);
        return builder.toString();
    }

    public static String closeWithInt(StringBuilder builder, int value, char last) {
        builder.append(value);
        builder.append(last);
        return builder.toString();
    }

    public static String closeWithString(StringBuilder builder, Object value, char last) {
        builder.append(value);
        builder.append(last);
        return builder.toString();
    }

    public static int hashWith(Object value, int result, int factor) {
        return (value == null ? 0 : value.hashCode() + result) * factor;
    }

    public static int hashWithBoolean(boolean value, int result, int factor) {
        return (Boolean.hashCode(value) + result) * factor;
    }
}
