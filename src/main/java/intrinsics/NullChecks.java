/*
 * Shared name: kotlin.jvm.internal.Intrinsics under another name (checkValueNotNull = checkNotNullExpressionValue, checkParameterNotNull = checkNotNullParameter).
 */
package intrinsics;

import kotlin.jvm.internal.Intrinsics;

public final class NullChecks {
    private NullChecks() {
    }

    public static void checkValueNotNull(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkParameterNotNull(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }
}
