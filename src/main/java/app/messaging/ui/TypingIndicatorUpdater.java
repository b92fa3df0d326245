/*
 * Colours the typing indicator after the messaging theme: dots in the inbound text colour on the
 * inbound bubble colour.
 */
package app.messaging.ui;

import app.messaging.model.MessagingTheme;
import app.typingindicator.TypingIndicatorRendering;

import util.functions.UnaryFunction;

public final class TypingIndicatorUpdater implements UnaryFunction {
    public final MessagingTheme theme;
    public final int kind;

    public TypingIndicatorUpdater(MessagingTheme theme, int kind) {
        this.theme = theme;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object rendering) {
        return new TypingIndicatorRendering(Integer.valueOf(theme.onBackgroundColor), Integer.valueOf(theme.inboundMessageColor));
    }
}
