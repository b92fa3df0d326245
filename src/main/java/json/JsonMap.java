/*
 * Shared name: org.json.JSONObject under another name (putValue = put with the value first).
 */
package json;

import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonMap extends JSONObject {
    public JsonMap() {
    }

    public JsonMap(Map map) {
        super(map);
    }

    public JSONObject putValue(Object value, String name) throws JSONException {
        return put(name, value);
    }

    public JSONObject putBoolean(String name, boolean value) throws JSONException {
        return put(name, value);
    }
}
