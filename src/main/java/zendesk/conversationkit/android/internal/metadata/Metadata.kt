/*
 * Conversation metadata the app sets, sent with each new conversation and message.
 */
package zendesk.conversationkit.android.internal.metadata

interface Metadata {
    val values: Map<String, Any>
}
