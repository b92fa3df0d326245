/*
 * Accepts a b_2 value, hands it to e_2.m, and stores nothing.
 */
package app.json;

import be.e_2;

import of.b_2;

public final class JsonHolder {
    public JsonHolder(b_2 json) {
        super();
        e_2.m(json, "json");
    }
}
