/* Widens sensor floats to doubles by their decimal form, so 0.1f reports as 0.1 and not 0.10000000149. */
package com.landalio.tracking;

public final class DoubleConverter {
    private DoubleConverter() {
    }

    public static double toDouble(float value) {
        return Double.parseDouble(Float.toString(value));
    }
}
