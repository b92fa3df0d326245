/*
 * Reports to the service what happened to a proactive message (sent, opened, replied), once per
 * event: each carries its own idempotency token.
 */
package zendesk.android.internal.frontendevents

import java.time.Instant
import java.util.UUID
import lorlavex.serializers.ProactiveCampaignAnalyticsDto
import lorlavex.serializers.ProactiveMessageAnalyticsEvent
import zendesk.android.internal.frontendevents.analyticsevents.model.ProactiveCampaignAnalyticsAction
import zendesk.android.internal.proactivemessaging.ProactiveMessagingApi
import zendesk.conversationkit.android.internal.Config

class FrontendEventsRepository(
    private val api: ProactiveMessagingApi,
    private val config: Config,
    private val visitorId: String,
) {
    suspend fun sendProactiveMessageEvent(campaignId: String, version: Int, action: ProactiveCampaignAnalyticsAction) {
        val timestamp = Instant.now().toString()
        api.sendProactiveMessageEvent(
            ProactiveMessageAnalyticsEvent(
                config.appId, config.appVersion.orEmpty(), timestamp, visitorId,
                UUID.randomUUID().toString(),
                ProactiveCampaignAnalyticsDto(campaignId, action, timestamp, version, visitorId),
            ),
        )
    }
}
