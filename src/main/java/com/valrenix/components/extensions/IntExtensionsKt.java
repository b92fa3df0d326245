/*
 * Converts integer dp values to pixels using the system display density, and sp values to pixels
 * using a context's metrics.
 */
package com.valrenix.components.extensions;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

public final class IntExtensionsKt {
    public static final int toDpDimension(int value) {
        // Negative values pass through unchanged. Non-negative ones round half up: 8 dp at density
        // 2.75 gives 22.0 + 0.5 = 22.5, which truncates to 22.
        if (value >= 0) {
            return (int) (value * Resources.getSystem().getDisplayMetrics().density + 0.5f);
        } else {
            return value;
        }
    }

    public static final int toSpDimension(float value, Context context) {
        // The float result is truncated, not rounded, so 10.9 px becomes 10.
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                value,
                context.getResources().getDisplayMetrics());
    }
}
