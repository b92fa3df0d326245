/*
 * Shared name: kotlin.jvm.internal.Intrinsics under another name (checkParameterNotNull = checkNotNullParameter, areEqual, checkValueNotNull = checkNotNullExpressionValue).
 */
package app.checks;


public final class Intrinsics {
    private Intrinsics() {
    }

    public static void checkParameterNotNull(Object value, String paramName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    public static void checkValueNotNull(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}
