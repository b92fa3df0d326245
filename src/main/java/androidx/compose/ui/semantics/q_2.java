/*
 * Compose's SemanticsPropertiesKt under its shrunk name: a holds the properties' reflection
 * handles, which ViewCallbacks reads (and does not use).
 */
package androidx.compose.ui.semantics;

import kotlin.reflect.l_2;

public final class q_2 {
    public static final l_2[] a = new l_2[4];

    private q_2() {
    }
}
