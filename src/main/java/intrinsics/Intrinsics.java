/*
 * Shared name: kotlin.jvm.internal.Intrinsics under another name (checkNotNullParameter, areEqual, checkParameterIsNotNull = checkNotNullParameter, checkNotNullExpressionValue, secondNullable = BuiltinSerializers getNullable).
 */
package intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class Intrinsics {
    private Intrinsics() {
    }

    public static void checkNotNullParameter(Object value, String paramName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    public static void checkParameterIsNotNull(Object value, String paramName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static KSerializer secondNullable(KSerializer serializer) {
        return BuiltinSerializersKt.getNullable(serializer);
    }
}
