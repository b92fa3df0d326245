/*
 * An ObjectSerializer that writes values as JSON with the serializer kotlinx.serialization finds
 * for their class.
 */
package app.storage

import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

class JsonObjectSerializer(private val json: Json) : ObjectSerializer {
    override fun serialize(type: Class<*>, value: Any?): String = json.encodeToString(serializer(type), value as Any)

    override fun deserialize(type: Class<*>, serialized: String): Any? = json.decodeFromString(serializer(type), serialized)
}
