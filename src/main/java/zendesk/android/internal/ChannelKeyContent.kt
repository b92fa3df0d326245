/*
 * What a channel key holds once Base64-decoded: the URL of the channel's settings.
 */
package zendesk.android.internal

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ChannelKeyContent(
    @JvmField
    @SerialName("settings_url")
    val url: String
)
