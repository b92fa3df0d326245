/* One touch sample as the behaviour tracker reports it: [pressure, size, major, minor, x, y, time]. */
package com.landalio.tracking;

import org.json.JSONException;

public final class TouchRecordFactory {
    private TouchRecordFactory() {
    }

    public static SensorSummary create(float pressure, float size, float touchMajor, float touchMinor,
                                       float x, float y, long eventTime) throws JSONException {
        return new SensorSummary()
            .put(DoubleConverter.toDouble(pressure))
            .put(DoubleConverter.toDouble(size))
            .put(DoubleConverter.toDouble(touchMajor))
            .put(DoubleConverter.toDouble(touchMinor))
            .put(DoubleConverter.toDouble(x))
            .put(DoubleConverter.toDouble(y))
            .put(eventTime);
    }
}
