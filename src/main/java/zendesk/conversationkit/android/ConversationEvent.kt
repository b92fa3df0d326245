/*
 * Base of the events the conversation kit hands its listeners (messages received and updated,
 * conversations added, user changes, push token results, connection changes, ...).
 */
package zendesk.conversationkit.android

abstract class ConversationEvent
