/*
 * Shared name: org.json.JSONObject under another name (readString = getString, readBoolean = getBoolean).
 */
package json;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonData extends JSONObject {
    public JsonData(String json) throws JSONException {
        super(json);
    }

    public String readString(String name) throws JSONException {
        return getString(name);
    }

    public boolean readBoolean(String name) throws JSONException {
        return getBoolean(name);
    }
}
