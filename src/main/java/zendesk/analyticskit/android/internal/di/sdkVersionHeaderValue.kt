package zendesk.analyticskit.android.internal.di

/**
 * Static SDK version string.
 */
internal val sdkVersionHeaderValue: suspend () -> String =
    { "1.11.0" }
