/*
 * A Compose semantics value with no data (a marker value such as "heading"), under its shrunk name.
 */
package androidx.compose.ui.semantics;

public final class d_2 {
}
