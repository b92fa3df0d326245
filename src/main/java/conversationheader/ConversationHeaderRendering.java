/*
 * A header's rendering, fixed from its builder: what the back button does (renderer) and the state.
 */
package conversationheader;

import util.functions.NullaryFunction;

public final class ConversationHeaderRendering {
    public final NullaryFunction renderer;
    public final ConversationHeaderState state;

    public ConversationHeaderRendering(ConversationHeaderRenderingBuilder builder) {
        this.renderer = builder.renderer;
        this.state = builder.state;
    }
}
