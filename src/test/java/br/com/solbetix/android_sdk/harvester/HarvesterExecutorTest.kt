package br.com.solbetix.android_sdk.harvester

import android.content.Context
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class HarvesterExecutorTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    private class Failing : Harvester {
        override fun getDefinition() = HarvestDefinition("failing", CriticalityLevel.CRITICAL)
        override fun harvest(c: Context): HarvestResponse = throw IllegalStateException("no sensor")
    }

    @Test
    fun aFailingHarvesterIsLeftOutOfTheDataButKeepsItsMetrics() = runBlocking {
        val executor = HarvesterExecutor()
        executor.harvesters = listOf(Failing(), DeviceHarvester())

        val result = executor.execute(2.0, context)

        @Suppress("UNCHECKED_CAST")
        val metrics = result["metrics"] as Map<String, Map<String, Any?>>
        @Suppress("UNCHECKED_CAST")
        val data = result["validResponses"] as Map<String, Any?>
        assertEquals(setOf("device"), data.keys)
        assertEquals(true, metrics["failing"]!!["hasError"])
        assertEquals("no sensor", metrics["failing"]!!["error"])
        assertTrue(metrics.containsKey("fingerprintExecutor"))
    }

    @Test
    fun executionStopsEarlyOnlyInTheLastThirtyPercentWithCriticalsDoneAndNinetyPercentOfTheRest() {
        val executor = HarvesterExecutor()
        val now = System.currentTimeMillis()
        assertTrue(executor.checkCompletion(now + 2_000, 2, 2, 9, 10, 10.0))
        assertFalse(executor.checkCompletion(now + 8_000, 2, 2, 9, 10, 10.0))
        assertFalse(executor.checkCompletion(now + 2_000, 1, 2, 10, 10, 10.0))
        assertFalse(executor.checkCompletion(now + 2_000, 2, 2, 0, 0, 10.0))
    }
}
