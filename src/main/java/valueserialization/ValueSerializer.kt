/*
 * Serializer of a campaign condition's arguments: an object holding a boolean "value" is a
 * BoolValue, any other is an ExpressionClass.
 */
package valueserialization

import app.solsavel.serialization.BoolValueSerializer
import app.solsavel.serialization.ExpressionClassSerializer
import app.solsavel.serialization.Value
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject

@Suppress("UNCHECKED_CAST")
object ValueSerializer : JsonContentPolymorphicSerializer<Value>(Value::class) {
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<Value> =
        (if ("value" in element.jsonObject) BoolValueSerializer.INSTANCE else ExpressionClassSerializer.INSTANCE) as DeserializationStrategy<Value>
}
