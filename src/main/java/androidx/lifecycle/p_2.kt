/*
 * Shared name: androidx.lifecycle.Lifecycle under a shrunk name (Kotlin callers only).
 */
package androidx.lifecycle

typealias p_2 = Lifecycle
