/*
 * The typing indicator's rendering: the colours of its dots and of its bubble.
 */
package app.typingindicator;

public final class TypingIndicatorRendering {
    public final Integer dotColor;
    public final Integer backgroundColor;

    public TypingIndicatorRendering() {
        this(null, null);
    }

    public TypingIndicatorRendering(Integer dotColor, Integer backgroundColor) {
        this.dotColor = dotColor;
        this.backgroundColor = backgroundColor;
    }
}
