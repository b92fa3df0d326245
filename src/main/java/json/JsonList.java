/*
 * Shared name: org.json.JSONArray under another name.
 */
package json;

import java.util.Collection;
import org.json.JSONArray;

public class JsonList extends JSONArray {
    public JsonList() {
    }

    public JsonList(Collection collection) {
        super(collection);
    }
}
