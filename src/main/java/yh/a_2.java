/*
 * Shared name: org.json.JSONArray under a shrunk name (its members keep their names).
 */
package yh;

import org.json.JSONArray;

public class a_2 extends JSONArray {
    public a_2() {
    }
}
