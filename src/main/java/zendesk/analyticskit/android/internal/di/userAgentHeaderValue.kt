package zendesk.analyticskit.android.internal.di

import android.os.Build

/**
 * Builds the HTTP User-Agent string.
 *
 * Example:
 * "Zendesk-SDK/1.11.0 Android/14 Variant/Messaging"
 */
internal val userAgentHeaderValue: suspend () -> String =
    { "Zendesk-SDK/1.11.0 Android/${Build.VERSION.RELEASE} Variant/Messaging" }
