/*
 * Shared name: androidx.core.util.Preconditions under another name (checkState).
 */
package checks;

import androidx.core.util.Preconditions;

public final class Conditions {
    private Conditions() {
    }

    public static void checkState(boolean expression) {
        Preconditions.checkState(expression);
    }
}
