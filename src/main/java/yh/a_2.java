/* Shared name: org.json.JSONArray under a shrunk name; its put calls chain with this type. */
package yh;

import java.util.Collection;

import org.json.JSONArray;
import org.json.JSONException;

public class a_2 extends JSONArray {
    public a_2() {
    }

    public a_2(Collection<?> values) {
        super(values);
    }

    @Override
    public a_2 put(Object value) {
        super.put(value);
        return this;
    }

    @Override
    public a_2 put(int value) {
        super.put(value);
        return this;
    }

    @Override
    public a_2 put(long value) {
        super.put(value);
        return this;
    }

    @Override
    public a_2 put(double value) throws JSONException {
        super.put(value);
        return this;
    }

    @Override
    public a_2 put(boolean value) {
        super.put(value);
        return this;
    }
}
