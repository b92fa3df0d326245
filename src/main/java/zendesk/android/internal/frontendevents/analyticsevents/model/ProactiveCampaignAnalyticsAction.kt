/*
 * What happened to a proactive message, as reported to the service: sent (shown), opened,
 * replied to.
 */
package zendesk.android.internal.frontendevents.analyticsevents.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ProactiveCampaignAnalyticsAction {
    @SerialName("sent")
    SENT,
    @SerialName("opened")
    OPENED,
    @SerialName("replied")
    REPLIED
}
