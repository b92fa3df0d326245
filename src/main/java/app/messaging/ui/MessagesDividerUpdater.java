/*
 * Function object that makes a messages divider show the text of textSource, styled by baseState.
 * Variant 0 takes a MessagesStateReader, runs its state through a new variant-1 instance with the
 * same inputs, and returns a new reader. Any other variant produces the divider state itself.
 */
package app.messaging.ui;

import app.messaging.model.MessagesDivider;

import app.messages.MessagesDividerState;
import app.messages.MessagesStateHolder;
import app.messages.MessagesStateReader;

public final class MessagesDividerUpdater implements util.functions.UnaryFunction {

    // 0 updates a whole rendering, any other value updates only its state
    public final int variant;
    public final MessagesDivider textSource;
    public final MessagesDividerState baseState;

    public MessagesDividerUpdater(MessagesDivider textSource, MessagesDividerState baseState, int variant) {
        this.variant = variant;
        this.textSource = textSource;
        this.baseState = baseState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (variant) {
            case 0:
                {
                    MessagesStateReader reader = (MessagesStateReader)obj;
                    be.e_2.m(reader, "messagesDividerRendering");
                    MessagesStateHolder holder = new MessagesStateHolder();
                    MessagesDividerState state = holder.state = reader.state;
                    // Same delegation as in the other updaters, so the state a reader ends up with
                    // is always the one variant 1 computes.
                    holder.state = (MessagesDividerState) new MessagesDividerUpdater(textSource, baseState, 1).invoke(state);
                    return new MessagesStateReader(holder);
                }
            default:
                {
                    // The incoming state is only passed to this check. The result is built
                    // entirely from textSource.text and from baseState's divider colour, text
                    // colour and style, so any earlier divider state is replaced rather than
                    // merged.
                    be.e_2.m((MessagesDividerState)obj, "state");
                    String text = textSource.text;
                    Integer dividerColor = baseState.dividerColor;
                    be.e_2.m(text, "text");
                    return new MessagesDividerState(text, dividerColor, baseState.textColor, baseState.textStyle);
                }
        }
    }
}
