/*
 * Serializable link action that carries display text, a target URI and a default flag, is tagged
 * "link" when serialized and passes MessageActionType.LINK to its parent.
 */
package app.conversation.model

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import zendesk.conversationkit.android.model.MessageActionType

@Serializable
@SerialName("link")
public data class LinkAction(

    override val id: String,

    public val metadata: Map<String, @Contextual Any> = emptyMap(),

    public val text: String,

    public val uri: String,

    public val default: Boolean,

) : MessageAction(type = MessageActionType.LINK) {

    /**
     * The string is prefixed Link rather than the class name.
     */
    override fun toString(): String =
        "Link(id=$id, metadata=$metadata, text=$text, uri=$uri, default=$default)"
}
