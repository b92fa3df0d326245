/*
 * The conversation kit's metadata: the values the app gave when the kit was created, sent with
 * each new conversation and message.
 */
package zendesk.conversationkit.android.internal.metadata

class DefaultMetadata(override val values: Map<String, Any> = emptyMap()) : Metadata
