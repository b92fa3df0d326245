/*
 * Shared name: org.json.JSONObject under a shrunk name (a get, s opt, j getString, d getBoolean,
 * A/B put with the value first, c NULL). Only objects made as yh.b_2 are yh.b_2 instances.
 */
package yh;

import org.json.JSONException;
import org.json.JSONObject;

public class b_2 extends JSONObject {
    public static final Object c = JSONObject.NULL;

    public b_2() {
    }

    public b_2(String json) throws JSONException {
        super(json);
    }

    public Object a(String name) throws JSONException {
        return get(name);
    }

    public Object s(String name) {
        return opt(name);
    }

    public String j(String name) throws JSONException {
        return getString(name);
    }

    public boolean d(String name) throws JSONException {
        return getBoolean(name);
    }

    public b_2 A(int value, String name) throws JSONException {
        put(name, value);
        return this;
    }

    public b_2 B(Object value, String name) throws JSONException {
        put(name, value);
        return this;
    }
}
