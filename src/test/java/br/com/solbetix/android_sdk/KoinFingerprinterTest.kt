package br.com.solbetix.android_sdk

import android.content.Context
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import servers.FingerprintSessionServer

@RunWith(RobolectricTestRunner::class)
class KoinFingerprinterTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    private fun posted(sessionId: String): String? {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            server.session(sessionId)?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    @Test
    fun profileGivesASessionIdAndPostsTheHarvestedSessionToTheServer() {
        // as the payments provider calls it
        KoinFingerprinter.register(context, "org-7")
        val sessionId = KoinFingerprinter.profile(context)

        val posted = posted(sessionId)
        assertNotNull(posted)
        val session = JSONObject(posted!!)
        assertEquals("org-7", session.getString("organizationId"))
        assertEquals(sessionId, session.getString("sessionId"))
        val application = session.getJSONObject("mobileApplication")
        assertEquals(64, application.getString("crossApplicationUniqueId").length)
        assertEquals(context.packageName, application.getJSONObject("application").getString("namespace"))
        assertTrue(session.getJSONObject("metrics").has("fingerprintExecutor"))
        // the stored id stays the session for a day, then a new one is made
        assertEquals(sessionId, KoinFingerprinter.profile(context))
        context.getSharedPreferences("solbetix_session", Context.MODE_PRIVATE).edit()
            .putLong("sessionStoredAt", System.currentTimeMillis() - 25 * 60 * 60 * 1000L).apply()
        assertNotEquals(sessionId, KoinFingerprinter.profile(context))
    }

    companion object {
        private lateinit var server: FingerprintSessionServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = FingerprintSessionServer.start()
            System.setProperty("solbetix.url", server.url())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
        }
    }
}
