/* Writes one named value into a JSON report; a value JSON can't hold is left out. */
package com.landalio.tracking;

import org.json.JSONException;
import org.json.JSONObject;

public final class PayloadWriter {
    private PayloadWriter() {
    }

    public static void write(JSONObject report, String name, Object value) {
        try {
            report.put(name, value);
        } catch (JSONException e) {
            // NaN and infinite numbers are not JSON
        }
    }
}
