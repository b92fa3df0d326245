/*
 * Shared name: a Compose pointer-input interface under a shrunk name (no members are called here;
 * Compose is not in the build).
 */
package androidx.compose.ui.input.pointer;

public interface t_2 {
}
