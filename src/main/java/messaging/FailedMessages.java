/*
 * The failed messages a conversation row carries (ConversationModel/ConversationState pass it
 * along, possibly null); no file reads anything from it.
 */
package messaging;

public final class FailedMessages {
}
