/*
 * Compose's SemanticsPropertyReceiver under its shrunk name: e sets the value of a key.
 */
package androidx.compose.ui.semantics;

public interface s_2 {
    void e(r_2 key, Object value);
}
