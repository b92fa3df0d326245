/*
 * Platform of the integration a campaign runs on. UNKNOWN stands for a value this SDK does not
 * know.
 */
package zendesk.android.internal.proactivemessaging.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class IntegrationType {
    @SerialName("android")
    ANDROID,
    @SerialName("ios")
    IOS,
    @SerialName("web")
    WEB,
    @SerialName("unknown")
    UNKNOWN
}
