/*
 * A conversation extension header's rendering, fixed from its builder.
 */
package extensionheader;

import util.functions.UnaryFunction;

public final class HeaderRendering {
    public final UnaryFunction onButtonClicked;
    public final HeaderState state;

    public HeaderRendering(HeaderRenderingBuilder builder) {
        this.onButtonClicked = builder.onButtonClicked;
        this.state = builder.state;
    }
}
