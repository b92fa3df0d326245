/*
 * Immutable holder for one text string, with a static kind fixed at zero.
 */
package app.state2;

public final class StringValue {
    public static final int kind;
    public final String text;

    static {
        kind = 0;
    }

    public StringValue(String text) {
        super();
        this.text = text;
    }
}
