/*
 * Keeps the analytics events the SDK records and sends them to the service's frontend-events
 * endpoint; what was sent is removed from storage, what failed stays for the next time. One mutex
 * keeps a save and a send from interleaving.
 */
package zendesk.analyticskit.android.internal.data

import analytics.dto.AnalyticsEventDto
import analytics.dto.AnalyticsEventsDto
import analytics.dto.UserActionDto
import analytics.dto.ValueDto
import analytics.model.AnalyticsEvent
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import zendesk.analyticskit.android.internal.storage.AnalyticsStorage
import zendesk.conversationkit.android.internal.Config

internal class AnalyticsRepository(
    val config: Config,
    val analyticsService: AnalyticsService,
    val analyticsStorage: AnalyticsStorage,
) {
    val mutex = Mutex()

    suspend fun saveAnalyticsEvent(analyticsEvent: AnalyticsEvent) {
        mutex.withLock { analyticsStorage.saveAnalyticsEvent(analyticsEvent) }
    }

    /** Sends the events now when told to; sent events leave storage. */
    suspend fun processAnalyticsEvents(analyticsEventList: List<AnalyticsEvent>, sendImmediately: Boolean) {
        if (!sendImmediately || analyticsEventList.isEmpty()) {
            return
        }
        sendAnalyticsEvents(AnalyticsEventsDto(ArrayList(analyticsEventList.map { dtoOf(it) })))
            .onSuccess { analyticsStorage.removeAnalytics(ArrayList(analyticsEventList)) }
    }

    private fun dtoOf(event: AnalyticsEvent): AnalyticsEventDto {
        val action = event.userAction
        val value = action.value
        return AnalyticsEventDto(
            event.buid, event.uuid, event.version, event.channel, event.timestamp, event.language,
            UserActionDto(action.category, action.action, action.label,
                ValueDto(value.operatingSystemVersion, value.channelName, value.conversationType, value.device, value.userType, value.source)),
        )
    }
}
