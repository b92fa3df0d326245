/*
 * Shared name: kotlinx.serialization.json.Json under another name, holding the Json it stands for
 * (serializersModule, encodeToString, decodeFromString).
 */
package json;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.StringFormat;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.modules.SerializersModule;

public final class JsonFormat implements StringFormat {
    public final Json json;
    public final SerializersModule serializersModule;

    public JsonFormat(Json json) {
        this.json = json;
        this.serializersModule = json.getSerializersModule();
    }

    @Override
    public SerializersModule getSerializersModule() {
        return serializersModule;
    }

    @Override
    public <T> T decodeFromString(DeserializationStrategy<? extends T> deserializer, String string) {
        return json.decodeFromString(deserializer, string);
    }

    @Override
    public <T> String encodeToString(SerializationStrategy<? super T> serializer, T value) {
        return json.encodeToString(serializer, value);
    }
}
