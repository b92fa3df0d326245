/*
 * Shared name: kotlin.jvm.internal.Intrinsics under its shrunk name (m checkNotNullParameter,
 * g areEqual, l checkNotNullExpressionValue, j checkNotNull, X throwUninitializedPropertyAccessException),
 * with the library helpers merged into it: H = BuiltinSerializers getNullable, b = ListSerializer,
 * a = kotlin.lazy.
 */
package be;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.h_2;
import kotlinx.serialization.internal.d_2;

public final class e_2 {
    private e_2() {
    }

    public static void m(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static boolean g(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void l(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void j(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void X(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static h_2 H(KSerializer serializer) {
        return new h_2.Delegate(BuiltinSerializersKt.getNullable(serializer));
    }

    public static d_2 b(KSerializer elementSerializer) {
        return new d_2(elementSerializer, 0);
    }

    public static Lazy a(Function0 initializer) {
        return LazyKt.lazy(initializer);
    }
}
