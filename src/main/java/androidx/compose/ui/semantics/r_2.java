/*
 * Compose's SemanticsPropertyKey under its shrunk name (Compose is not in the build; the message
 * log's ViewCallbacks writes one semantics entry through these names): a key named by name.
 */
package androidx.compose.ui.semantics;

public final class r_2 {
    public final String name;

    public r_2(String name) {
        this.name = name;
    }
}
