/*
 * A screen's way to the SDK from the credentials it was opened with: the instance the app
 * initialized with these credentials serves; otherwise the SDK is initialized with them. Success
 * carries the messaging instance (DefaultMessaging), Failure the error.
 */
package zendesk.messaging.android.internal.extension

import android.content.Context
import zendesk.android.Result2
import zendesk.android.Success
import zendesk.android.Zendesk
import zendesk.android.ZendeskCredentials
import zendesk.messaging.android.internal.DefaultMessaging

suspend fun Zendesk.Companion.initialize(context: Context, credentials: ZendeskCredentials): Result2 {
    val current = runCatching { instance }.getOrNull()?.takeIf { it.credentials == credentials }
    val result = if (current != null) Success(current) else initialize(context, credentials.channelKey)
    return if (result is Success) Success(DefaultMessaging(result.value as Zendesk)) else result
}
