/*
 * Under the repository mutex, loads every stored analytics event and processes them all for
 * immediate sending.
 */
package zendesk.analyticskit.android.internal.data

import kotlinx.coroutines.sync.withLock

internal suspend fun AnalyticsRepository.processAllAnalyticsEvents() {
    mutex.withLock {
        val analyticsEvents = analyticsStorage.getAnalyticsEvents()
        processAnalyticsEvents(
            analyticsEventList = analyticsEvents,
            sendImmediately = true
        )
    }
}
