/*
 * Data-class hashCode outline: fold a value's hash into a running hash.
 */
package common;

public final class StringBuilderFactory {
    private StringBuilderFactory() {
    }

    public static int combineHash(Object value, int result, int factor) {
        return (value == null ? 0 : value.hashCode() + result) * factor;
    }
}
