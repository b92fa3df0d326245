/*
 * Extends w_2 with a savedStateRegistry of type ProactiveMessageAnalyticsEventSerializer.
 */
package lifecycle.state

import androidx.lifecycle.w_2

interface SavedStateOwner : w_2 {
    val savedStateRegistry: ProactiveMessageAnalyticsEventSerializer
}
