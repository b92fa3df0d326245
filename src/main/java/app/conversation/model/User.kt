/*
 * The app user the SDK speaks for: ids, profile, conversations, realtime and typing settings, and
 * the credentials the service accepts (a session token for a created user, a JWT for a logged-in
 * one).
 */
package app.conversation.model

import kotlinx.serialization.Serializable

@Serializable
data class User(
    @JvmField val id: String,
    @JvmField val externalId: String?,
    @JvmField val givenName: String?,
    @JvmField val surname: String?,
    @JvmField val email: String?,
    @JvmField val locale: String?,
    @JvmField val signedUpAt: String?,
    @JvmField val conversations: List<Conversation>,
    @JvmField val realtimeSettings: RealtimeSettings,
    @JvmField val typingSettings: @Serializable(with = TypingSettingsSerializer::class) TypingSettings,
    @JvmField val sessionToken: String?,
    @JvmField val jwt: String?,
    @JvmField val hasMore: Boolean
)
