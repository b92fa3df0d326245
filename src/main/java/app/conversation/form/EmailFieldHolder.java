/*
 * Holds a replaceable EmailField built from an empty EmailState and the given normalize function,
 * which the EmailField constructor invokes immediately.
 */
package app.conversation.form;

import app.button.PassThroughLambda;
import zendesk.messaging.android.internal.conversationscreen.h2_2;

public final class EmailFieldHolder {
    public EmailField field;

    public EmailFieldHolder(h2_2 normalize) {
        this.field = new EmailField(new EmailState(),
                new PassThroughLambda(24),
                new PassThroughLambda(25),
                normalize, new PassThroughLambda(26),
                33
        );
    }
}
