/*
 * Shared name: androidx.compose.material3.ExperimentalMaterial3Api (shrunk name; a marker).
 */
package androidx.compose.material3;

public @interface g_2 {
}
