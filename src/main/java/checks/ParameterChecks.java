/*
 * Shared name: kotlin.jvm.internal.Intrinsics under another name (requireParameterNotNull = checkNotNullParameter).
 */
package checks;

import kotlin.jvm.internal.Intrinsics;

public final class ParameterChecks {
    private ParameterChecks() {
    }

    public static void requireParameterNotNull(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }
}
