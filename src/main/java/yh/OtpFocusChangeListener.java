/* A JSON object (org.json) under the name the behaviour tracker's reports use. */
package yh;

import java.util.Collection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OtpFocusChangeListener extends JSONObject {
    /** Puts the values as one array under the name. */
    public OtpFocusChangeListener putAll(Collection<?> values, String name) {
        try {
            put(name, new JSONArray(values));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return this;
    }
}
