/*
 * Supplies the fixed JSON media type through a suspending provider, returned unchanged on every
 * call.
 */
package zendesk.analyticskit.android.internal.di

internal val jsonContentType: suspend () -> String = { "application/json" }
