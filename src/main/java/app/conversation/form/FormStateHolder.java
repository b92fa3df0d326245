/*
 * Holds a mutable SelectRendering that starts with an empty SelectState, the given normalize
 * function, fixed default handlers and input type 176.
 */
package app.conversation.form;

import app.actions.DefaultAction;
import app.button.PassThroughLambda;

import zendesk.messaging.android.internal.conversationscreen.h2_2;

public final class FormStateHolder {
    public SelectRendering state;

    public FormStateHolder(h2_2 normalize) {
        this.state = new SelectRendering(new SelectState(), new PassThroughLambda(27), new PassThroughLambda(28), normalize, new PassThroughLambda(29), new DefaultAction(1), 176);
    }
}
