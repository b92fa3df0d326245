/*
 * A tap on a media cell (kind 1: a file), handed on after the message's state: a message that
 * failed to send goes to onFailed (to send it again); otherwise the media's url goes to onOpen.
 * A pending message takes no tap.
 */
package zendesk.messaging.android.internal.conversationscreen;

import kotlin.Unit;

import app.conversation.model.MediaContent;
import app.conversation.model.PendingStatus;
import app.conversation.model.SentStatus;
import app.messaging.model.ImageMessageContainer;

import util.functions.UnaryFunction;

public final class ActionRouter implements UnaryFunction {
    public final ImageMessageContainer message;
    public final UnaryFunction onFailed;
    public final MediaContent content;
    public final UnaryFunction onOpen;
    public final int kind;

    public ActionRouter(ImageMessageContainer message, UnaryFunction onFailed, MediaContent content, UnaryFunction onOpen, int kind) {
        this.message = message;
        this.onFailed = onFailed;
        this.content = content;
        this.onOpen = onOpen;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object tapped) {
        if (message.status instanceof SentStatus) {
            onOpen.invoke(content.mediaUrl);
        } else if (!(message.status instanceof PendingStatus)) {
            onFailed.invoke(message);
        }
        return Unit.INSTANCE;
    }
}
