/*
 * Shared name: androidx.compose.runtime.Stable (shrunk name; Compose is not in the build).
 */
package androidx.compose.runtime;

public @interface z3_2 {
}
