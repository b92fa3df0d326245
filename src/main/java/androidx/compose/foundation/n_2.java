/*
 * Shared name: androidx.compose.foundation.ExperimentalFoundationApi (shrunk name; a marker).
 */
package androidx.compose.foundation;

public @interface n_2 {
}
