/*
 * Shared name: androidx.window.core.ExperimentalWindowApi (shrunk name; a marker).
 */
package androidx.window.core;

public @interface e_2 {
}
