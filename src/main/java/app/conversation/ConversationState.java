/*
 * One snapshot of a conversation row that ConversationModel holds and replaces whole: the numbers
 * and texts its update call passes, in that order.
 */
package app.conversation;

import messaging.FailedMessages;
import util.functions.NullaryFunction;

public final class ConversationState {
    public final int id;
    public final int bindingAdapterPosition;
    public final int priority;
    public final int fourthValue;
    public final int fifthValue;
    public final int status;
    public final String participants;
    public final String conversationTitle;
    public final String lastMessage;
    public final String optionalText;
    public final String dateTimeStamp;
    public final String accessibilityTitle;
    public final NullaryFunction clickListener;
    public final FailedMessages failedMessageDtos;

    public ConversationState(int id, int bindingAdapterPosition, int priority, int fourthValue, int fifthValue, int status,
            String participants, String conversationTitle, String lastMessage, String optionalText, String dateTimeStamp,
            String accessibilityTitle, NullaryFunction clickListener, FailedMessages failedMessageDtos) {
        this.id = id;
        this.bindingAdapterPosition = bindingAdapterPosition;
        this.priority = priority;
        this.fourthValue = fourthValue;
        this.fifthValue = fifthValue;
        this.status = status;
        this.participants = participants;
        this.conversationTitle = conversationTitle;
        this.lastMessage = lastMessage;
        this.optionalText = optionalText;
        this.dateTimeStamp = dateTimeStamp;
        this.accessibilityTitle = accessibilityTitle;
        this.clickListener = clickListener;
        this.failedMessageDtos = failedMessageDtos;
    }
}
