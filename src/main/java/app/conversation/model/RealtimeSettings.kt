/*
 * Where and how the SDK opens its realtime channel to the service, as the user's settings give it.
 */
package app.conversation.model

import kotlinx.serialization.Serializable

@Serializable
data class RealtimeSettings(
    @JvmField val enabled: Boolean,
    @JvmField val baseUrl: String,
    @JvmField val retryInterval: Int,
    @JvmField val maxConnectionAttempts: Int,
    @JvmField val connectionDelay: Int
)
