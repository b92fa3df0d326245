/* A sensor's three axes around a touch or key event (down or up). */
package com.landalio.tracking;

public final class SensorMeta {
    private final AxisStats x;
    private final AxisStats y;
    private final AxisStats z;

    public SensorMeta(AxisStats x, AxisStats y, AxisStats z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public AxisStats getX() {
        return x;
    }

    public AxisStats getY() {
        return y;
    }

    public AxisStats getZ() {
        return z;
    }
}
