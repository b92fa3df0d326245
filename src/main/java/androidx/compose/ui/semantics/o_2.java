/*
 * Compose's SemanticsProperties under its shrunk name: k is the key ViewCallbacks sets.
 */
package androidx.compose.ui.semantics;

public final class o_2 {
    public static final r_2 k = new r_2("Heading");

    private o_2() {
    }
}
