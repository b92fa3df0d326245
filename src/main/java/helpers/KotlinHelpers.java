/*
 * Shared name: kotlin.jvm.internal.Intrinsics under another name (areEqual, checkNotNullParameter, nullable = BuiltinSerializers getNullable, checkNotNullExpressionValue, createJson = Json { ... }, as the json.JsonFormat its caller takes).
 */
package helpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonBuilder;
import kotlinx.serialization.json.JsonKt;
import json.JsonFormat;

public final class KotlinHelpers {
    private KotlinHelpers() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void checkNotNullParameter(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static KSerializer nullable(KSerializer serializer) {
        return BuiltinSerializersKt.getNullable(serializer);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static JsonFormat createJson(Function1<JsonBuilder, Unit> builderAction) {
        return new JsonFormat(JsonKt.Json(Json.Default, builderAction));
    }
}
