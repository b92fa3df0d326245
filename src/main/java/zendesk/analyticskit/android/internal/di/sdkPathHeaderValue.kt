package zendesk.analyticskit.android.internal.di

/**
 * Logical SDK path sent with requests.
 *
 * Example: "mobile/android/sdk/messaging"
 */
internal val sdkPathHeaderValue: suspend () -> String = { "mobile/android/sdk/messaging" }
