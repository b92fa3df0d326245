/*
 * Runs a suspending action and recovers from authentication failures. Before the first attempt it
 * checks whether the stored token counts as expired. On HTTP 401 it fetches a new JWT through the
 * registered callback and retries, up to the retry policy's limit. On 403 it re-authenticates once
 * by disconnecting, clearing storage and reloading the user. Otherwise it revokes the user.
 * Each call keeps its own retryCount and authHandled (an Attempts, the receiver of the helper
 * methods), so calls running at once do not share them, and refreshMutex lets only one refresh run
 * at a time.
 */
package zendesk.conversationkit.android.internal.user

import android.support.v4.media.session.m_2
import app.platform.AppBindings
import com.google.firebase.crashlytics.internal.common.v0
import io.flutter.plugin.platform.q_2
import java.util.concurrent.CancellationException
import kotlinx.coroutines.withTimeout
import model.RestRetryPolicy
import retrofit2.HttpException
import util.valueOrNull
import zendesk.conversationkit.android.ErrorCallback
import zendesk.conversationkit.android.Failure
import zendesk.conversationkit.android.Success
import zendesk.conversationkit.android.internal.ActionResult
import zendesk.conversationkit.android.internal.NoOpResult
import zendesk.conversationkit.android.internal.ReAuthenticated
import zendesk.conversationkit.android.internal.UserRevoked
import zendesk.conversationkit.android.internal.exception.JwtIsExpiredException
import zendesk.conversationkit.android.internal.faye.FayeConnection
import zendesk.conversationkit.android.internal.user.data.UserRepository

internal class AuthenticationErrorHandler(
    private val userRepository: UserRepository,
    private val fayeConnection: FayeConnection,
    private val restRetryPolicy: RestRetryPolicy
) {
    private class Attempts {
        /**
         * Counts refresh attempts and attempts made without a new token, and is compared with
         * restRetryPolicy.maxRetries; with maxRetries
         * 3, at most three new tokens are stored per call.
         */
        var retryCount: Int = 0
        /**
         * Set once block succeeds inside the retry loop, which ends further retries.
         */
        var authHandled: Boolean = false
    }
    private val jwtCache = q_2(8)
    private val refreshMutex = m_2.a()

    /**
     * Execute a block that may throw HttpException.
     * Handles JWT refresh (401) and re-authentication (403) automatically.
     */
    suspend fun executeWithAuthErrorHandling(block: suspend () -> ActionResult): ActionResult {
        // Each call starts its own count, so neither an earlier call nor one running at the same
        // time shortens this call's retries or marks it handled.
        val attempts = Attempts()
        return try {
            val user = userRepository.getUser()
            // Refreshes before the first attempt when the token already counts as expired, rather
            // than waiting for a 401.
            if (isJwtExpired(user.jwt) && attempts.retryCount < restRetryPolicy.maxRetries) {
                attempts.retryInvalidAuthentication(JwtIsExpiredException(), block)
            } else {
                block()
            }
        } catch (e: HttpException) {
            when (e.code()) {
                401 -> attempts.retryInvalidAuthentication(e, block)
                403 -> reAuthenticateUser(e)
                else -> throw e
            }
        }
    }

    private fun isJwtExpired(token: String?): Boolean {
        val jwt = token?.let {
            // A null token, or a cache result that does not yield a JwtToken, makes this return
            // false, so block runs directly.
            valueOrNull(jwtCache.k(it)) as JwtToken?
        }
        return jwt?.v0() == true
    }

    private suspend fun reAuthenticateUser(e: HttpException): ActionResult {
        // A persisted flag limits re-authentication to one time; a later 403 revokes the user.
        return if (userRepository.authPreferences.hasReAuthenticated()) {
            revokeUser(e)
        } else {
            userRepository.authPreferences.setReAuthenticated(true)
            fayeConnection.disconnect()
            userRepository.userStorage.clear()
            val user = userRepository.getUser()
            // If the reloaded user has no jwt, the user is revoked with the original error.
            user.jwt?.let {
                ReAuthenticated(it)
            } ?: revokeUser(e)
        }
    }

    private suspend fun Attempts.retrieveJWT(
        callback: ErrorCallback,
        e: Exception
    ) {
        while (true) {
            val user = userRepository.getUser()
            if (!(isJwtExpired(user.jwt) && retryCount < restRetryPolicy.maxRetries)) {
                break
            }

            // When another refresh is already running, only wait for it and check the token again.
            val refreshInProgress = refreshMutex.isLocked
            refreshMutex.lock(null)
            try {
                if (!refreshInProgress) {
                    try {
                        // Converts the policy timeout to milliseconds, so 30 seconds becomes
                        // 30000.
                        val totalTimeoutMs = restRetryPolicy.timeUnit.toMillis(restRetryPolicy.timeout)
                        val newJwt = withTimeout(totalTimeoutMs) {
                            callback.retrieveNewJWT(e)
                        }
                        userRepository.updateJwt(newJwt)
                        retryCount += 1
                    } catch (timeoutException: Exception) {
                        // Other errors count as a refresh attempt and fall through to the next
                        // token check.
                        if (timeoutException is CancellationException) {
                            throw timeoutException
                        }
                        retryCount += 1
                    }
                }
            } finally {
                // Unlocking in finally keeps a failed or cancelled refresh from blocking the
                // callers waiting on it.
                refreshMutex.unlock(null)
            }
        }
    }

    private suspend fun Attempts.retryInvalidAuthentication(
        e: Exception,
        block: suspend () -> ActionResult
    ): ActionResult {
        // Without a registered callback no new JWT can be fetched, so the user is revoked at once.
        val callback = AppBindings.lorlaVex ?: return revokeUser(e)
        var response: ActionResult = NoOpResult
        while (true) {
            val shouldRetry = !authHandled && retryCount < restRetryPolicy.maxRetries
            if (!shouldRetry) {
                break
            }

            val countBefore = retryCount
            retrieveJWT(callback, e)
            try {
                response = block()
                authHandled = true
                return response
            } catch (exception2: Exception) {
                if (exception2 is CancellationException) {
                    throw exception2
                }
                // An attempt made without a new token still counts toward the limit.
                if (retryCount == countBefore) {
                    retryCount += 1
                }
                // A failed attempt is retried only while retryCount is below maxRetries; otherwise
                // it is rethrown.
                if (retryCount >= restRetryPolicy.maxRetries) {
                    throw exception2
                }
            }
        }
        // Reached when the retry limit stops the loop before any attempt succeeds.
        return if (!authHandled) {
            revokeUser(e)
        } else {
            response
        }
    }

    private suspend fun revokeUser(e: Throwable?): ActionResult {
        fayeConnection.disconnect()
        userRepository.userStorage.clear()
        // A non-null error becomes a Failure and null becomes Success(Unit); either result is
        // wrapped in UserRevoked.
        val result = if (e != null) Failure(e) else Success(Unit)
        return UserRevoked(result)
    }
}
