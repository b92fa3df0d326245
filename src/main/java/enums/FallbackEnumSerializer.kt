/*
 * Serializer of an enum as its lower-case name, reading a name it does not know as the fallback
 * value, so a newer service's values do not break decoding.
 */
package enums

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

open class FallbackEnumSerializer<T : Enum<T>>(private val values: Array<T>, private val fallback: T) : KSerializer<T> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor(fallback.javaClass.name, PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: T) = encoder.encodeString(value.name.lowercase())

    override fun deserialize(decoder: Decoder): T {
        val name = decoder.decodeString()
        return values.firstOrNull { it.name.lowercase() == name } ?: fallback
    }
}
