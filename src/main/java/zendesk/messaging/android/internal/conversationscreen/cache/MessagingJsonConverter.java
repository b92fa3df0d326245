/*
 * Adapts a JSON format to the ObjectSerializer interface, turning objects into strings and back
 * with the strategy f_2.F0 builds from the format's serializersModule and the given class.
 */
package zendesk.messaging.android.internal.conversationscreen.cache;

import app.storage.ObjectSerializer;

import kotlin.jvm.internal.Intrinsics;

import json.JsonFormat;

import com.google.firebase.crashlytics.internal.common.f_2;

public final class MessagingJsonConverter implements ObjectSerializer {
    public final JsonFormat json;

    public MessagingJsonConverter(JsonFormat json) {
        Intrinsics.checkNotNullParameter(json, "json");
        this.json = json;
    }

    @Override
    public String serialize(Class type, Object objectToSerialize) {
        Intrinsics.checkNotNullParameter(type, "type");
        return this.json.encodeToString(f_2.F0(this.json.serializersModule, type), objectToSerialize);
    }

    @Override
    public Object deserialize(Class type, String stringToDeserialize) {
        Intrinsics.checkNotNullParameter(type, "type");
        // Starts as null and stays null if decoding throws, so malformed or mismatched text yields
        // null instead of an exception.
        Object t = null;
        try {
            JsonFormat json = this.json;
            t = json.decodeFromString(f_2.F0(json.serializersModule, type), stringToDeserialize);
            return t;
        } catch (Exception e) {
            return t;
        }
    }
}
