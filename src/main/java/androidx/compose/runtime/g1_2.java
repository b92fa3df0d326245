/*
 * Shared name: a Compose runtime marker (shrunk name; Compose is not in the build).
 */
package androidx.compose.runtime;

public @interface g1_2 {
}
