/*
 * Immutable pair of two strings, key and value, set once.
 */
package app.bratero;

public final class StringPair {
    public final String key;
    public final String value;

    public StringPair(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
