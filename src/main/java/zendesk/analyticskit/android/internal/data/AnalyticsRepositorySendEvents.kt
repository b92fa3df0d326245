/*
 * Sends an analytics batch for the configured app id and returns the same DTO on success or the
 * caught exception as a failure.
 */
package zendesk.analyticskit.android.internal.data

import analytics.dto.AnalyticsEventsDto
import java.util.concurrent.CancellationException

internal suspend fun AnalyticsRepository.sendAnalyticsEvents(
    analyticsEventsDto: AnalyticsEventsDto
): Result<AnalyticsEventsDto> = try {
    analyticsService.sendAnalyticsEvents(config.appId, analyticsEventsDto)
    Result.success(analyticsEventsDto)
} catch (exception: Exception) {
    // Cancellation is rethrown so that coroutine cancellation still propagates.
    if (exception is CancellationException) throw exception
    Result.failure(exception)
}
