/*
 * Returns the same fixed JSON media type, kept as its own suspending provider.
 */
package zendesk.analyticskit.android.internal.di

internal val jsonAcceptType: suspend () -> String = { "application/json" }
