/* A JSON object (org.json) with the shrunk put forms the behaviour tracker calls: value first, then name. */
package yh;

import org.json.JSONException;
import org.json.JSONObject;

public class b_2 extends JSONObject {
    public b_2() {
    }

    public b_2(String json) throws JSONException {
        super(json);
    }

    public boolean d(String name) throws JSONException {
        return getBoolean(name);
    }

    public b_2 A(int value, String name) throws JSONException {
        put(name, value);
        return this;
    }

    public String j(String name) throws JSONException {
        return getString(name);
    }

    public b_2 B(Object value, String name) throws JSONException {
        put(name, value);
        return this;
    }
}
