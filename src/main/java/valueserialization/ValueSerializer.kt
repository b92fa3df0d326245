/*
 * Serializer of a campaign condition's arguments: each is a BoolValue or an ExpressionClass,
 * told apart by its serial name.
 */
package valueserialization

import app.solsavel.serialization.BoolValue
import app.solsavel.serialization.BoolValueSerializer
import app.solsavel.serialization.ExpressionClass
import app.solsavel.serialization.ExpressionClassSerializer
import app.solsavel.serialization.Value
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

@OptIn(kotlinx.serialization.InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
object ValueSerializer : KSerializer<Value> by SealedClassSerializer(
    "zendesk.android.internal.proactivemessaging.model.Value",
    Value::class,
    arrayOf(BoolValue::class, ExpressionClass::class),
    arrayOf(BoolValueSerializer.INSTANCE as KSerializer<BoolValue>, ExpressionClassSerializer.INSTANCE as KSerializer<ExpressionClass>),
)
