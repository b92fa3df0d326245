/*
 * Delivery states the message cells tell apart besides pending and sent (in those files
 * FileContentType names SentStatus): ImageContentType a sent state, TextContentType and
 * LocationContentType failed ones. The conversation kit makes none of them yet.
 */
package app.conversation.model

import zendesk.conversationkit.android.model.`MessageStatus$StatusType`

class ImageContentType : MessageStatus(`MessageStatus$StatusType`.SENT)

class TextContentType : MessageStatus(`MessageStatus$StatusType`.FAILED)

class LocationContentType : MessageStatus(`MessageStatus$StatusType`.FAILED)
