/*
 * Converts stored objects to and from strings with a kotlinx.serialization Json. The serializer
 * for the requested class is looked up through f_2.F0 using json.b.
 */
package zendesk.analyticskit.android.internal.storage;

import be.e_2;

import com.google.firebase.crashlytics.internal.common.f_2;

import app.storage.ObjectSerializer;

import of.b_2;

import rj.Logger;

public final class StorageSerializer implements ObjectSerializer {
    public final b_2 json;

    public StorageSerializer(b_2 json) {
        e_2.m(json, "json");
        this.json = json;
    }

    @Override // app.storage.ObjectSerializer
    public final String serialize(Class type, Object value) {
        e_2.m(type, "type");
        b_2 json = this.json;
        return json.c(f_2.F0(json.b, type), value);
    }

    @Override // app.storage.ObjectSerializer
    public final Object deserialize(Class type, String data) {
        e_2.m(type, "type");
        // Any exception, such as malformed or mismatched data, is swallowed and null is returned,
        // so callers must handle null.
        try {
            b_2 json = this.json;
            return json.b(f_2.F0(json.b, type), data);
        } catch (Exception e) {
            e.getMessage();
            int level = Logger.logLevel;
            return null;
        }
    }
}
