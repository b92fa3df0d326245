/*
 * Builds a HeaderRendering: the header's state and what a tap on one of its buttons does (called
 * with the button's name).
 */
package extensionheader;

import kotlin.Unit;

import util.functions.UnaryFunction;

public final class HeaderRenderingBuilder {
    public UnaryFunction onButtonClicked = buttonName -> Unit.INSTANCE;
    public HeaderState state = new HeaderState(0, 0, 0, 0, false, "", 0);
}
