/*
 * Builds a ConversationHeaderRendering: what the back button does and the header's state.
 */
package conversationheader;

import kotlin.Unit;

import util.functions.NullaryFunction;

public final class ConversationHeaderRenderingBuilder {
    public NullaryFunction renderer = () -> Unit.INSTANCE;
    public ConversationHeaderState state = new ConversationHeaderState("", null, null, null, null, null, null);
}
