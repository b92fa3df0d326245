/*
 * Who wrote a message: the app user's id or a business member, with the name and avatar shown.
 */
package app.conversation.model

import kotlinx.serialization.Serializable
import zendesk.conversationkit.android.model.AuthorSubtype
import zendesk.conversationkit.android.model.AuthorType

@Serializable
data class Author(
    @JvmField val id: String?,
    @JvmField val type: AuthorType,
    @JvmField val subtypes: List<AuthorSubtype> = emptyList(),
    @JvmField val displayName: String = "",
    @JvmField val avatarUrl: String? = null
)
