/*
 * Shared name: androidx.lifecycle.LifecycleOwner under a shrunk name (Kotlin callers only).
 */
package androidx.lifecycle

typealias w_2 = LifecycleOwner
