/*
 * Holds the current ConversationState for one conversation and replaces it wholesale on each
 * update. Readers therefore always see one complete snapshot, never a mix of old and new fields.
 */
package app.conversation;

import callbacks.IndexedCallback;
import kotlin.jvm.internal.Intrinsics;
import messaging.FailedMessages;
import util.functions.NullaryFunction;

public final class ConversationModel {


    /**
     * Before the first update, the state holds all zeros and empty strings, with optionalText and
     * the failed messages null.
     */
    public ConversationState model = new ConversationState(0, 0, 0, 0, 0, 0, "", "", "", null, "", "", new IndexedCallback(4), null);

    public ConversationModel() {
    }

    public final void update(int id, int bindingAdapterPosition, int priority, int fourthValue, int fifthValue, int status,
        String participants, String conversationTitle, String lastMessage, String optionalText, String dateTimeStamp,
        String accessibilityTitle, NullaryFunction clickListener, FailedMessages failedMessageDtos) {
        // optionalText and failedMessageDtos are the only parameters allowed to be null. Any other
        // null throws before the model is replaced, so the previous state stays intact.
        Intrinsics.checkNotNullParameter(participants, "participants");
        Intrinsics.checkNotNullParameter(conversationTitle, "conversationTitle");
        Intrinsics.checkNotNullParameter(lastMessage, "lastMessage");
        Intrinsics.checkNotNullParameter(dateTimeStamp, "dateTimeStamp");
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        Intrinsics.checkNotNullParameter(accessibilityTitle, "accessibilityTitle");
        ConversationState new_model = new ConversationState(id, bindingAdapterPosition, priority, fourthValue, fifthValue, status, participants, conversationTitle, lastMessage, optionalText, dateTimeStamp, accessibilityTitle, clickListener, failedMessageDtos);
        this.model = new_model;
    }
}
