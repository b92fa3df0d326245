/*
 * Keeps the fingerprint session id in the app's preferences. An id lives for a day from when it
 * was stored: expireSessionIdIfNeeded clears an older one, so the next profile creates a new id.
 */
package br.com.solbetix.android_sdk.service

import android.content.Context
import java.util.UUID

open class SessionManagerService {

    private fun preferences(context: Context) = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    fun expireSessionIdIfNeeded(context: Context) {
        val preferences = preferences(context)
        val storedAt = preferences.getLong(STORED_AT, 0L)
        if (System.currentTimeMillis() - storedAt >= LIFETIME_MILLIS) {
            preferences.edit().remove(SESSION_ID).remove(STORED_AT).apply()
        }
    }

    /** The stored id, or "" when there is none. */
    fun getSessionId(context: Context): String = preferences(context).getString(SESSION_ID, "") ?: ""

    fun createSessionId(): String = UUID.randomUUID().toString()

    fun setSessionId(context: Context, sessionId: String) {
        preferences(context).edit()
            .putString(SESSION_ID, sessionId)
            .putLong(STORED_AT, System.currentTimeMillis())
            .apply()
    }

    private companion object {
        const val PREFERENCES = "solbetix_session"
        const val SESSION_ID = "sessionId"
        const val STORED_AT = "sessionStoredAt"
        const val LIFETIME_MILLIS = 24 * 60 * 60 * 1000L
    }
}
