/*
 * Accepts a b_2 value, hands it to e_2.m, and stores nothing.
 */
package app.json;

import be.e_2;

import kotlinx.serialization.json.Json;

public final class JsonHolder {
    public JsonHolder(Json json) {
        super();
        e_2.m(json, "json");
    }
}
