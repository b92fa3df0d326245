/*
 * Where the conversation kit talks to: the service's base URL, the app and the integration the
 * channel belongs to, and the version the client reports.
 */
package zendesk.conversationkit.android.internal

data class Config(
    val baseUrl: String,
    val appId: String,
    val integrationId: String,
    val appVersion: String?,
)
