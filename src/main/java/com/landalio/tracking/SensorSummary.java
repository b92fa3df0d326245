/* A JSON array of the behaviour tracker's summaries; put calls chain with this type. */
package com.landalio.tracking;

import java.util.Collection;

import org.json.JSONException;

import yh.a_2;

public class SensorSummary extends a_2 {
    public SensorSummary() {
    }

    public SensorSummary(Collection<?> values) {
        super(values);
    }

    @Override
    public SensorSummary put(Object value) {
        super.put(value);
        return this;
    }

    @Override
    public SensorSummary put(int value) {
        super.put(value);
        return this;
    }

    @Override
    public SensorSummary put(long value) {
        super.put(value);
        return this;
    }

    @Override
    public SensorSummary put(double value) throws JSONException {
        super.put(value);
        return this;
    }

    @Override
    public SensorSummary put(boolean value) {
        super.put(value);
        return this;
    }
}
