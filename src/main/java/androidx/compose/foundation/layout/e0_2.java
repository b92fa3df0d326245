/*
 * Shared name: a Compose layout marker (shrunk name; Compose is not in the build).
 */
package androidx.compose.foundation.layout;

public @interface e0_2 {
}
