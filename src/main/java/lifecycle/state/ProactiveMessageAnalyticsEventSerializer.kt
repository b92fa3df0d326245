/*
 * Shared name: androidx.savedstate.SavedStateRegistry under an invented name (Kotlin callers only).
 */
package lifecycle.state

typealias ProactiveMessageAnalyticsEventSerializer = androidx.savedstate.SavedStateRegistry
