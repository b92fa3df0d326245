/*
 * Mutable slot for a TextState, starting from the default with null text.
 */
package app.conversation.form;

public final class TextStateHolder {

    public TextState state = new TextState();
}
