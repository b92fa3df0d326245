/*
 * Measure block for the sparkles icon. It measures the icon under adjusted constraints and hands
 * the placeable and a vertical offset to MessageLogRenderer.
 */
package app.ui.ai;

import androidx.compose.ui.layout.b0_2;
import androidx.compose.ui.layout.m0_2;
import androidx.compose.ui.layout.x_2;

import util.functions.TernaryFunction;

import geometry.MeasureConstraints;

import kotlin.jvm.internal.Intrinsics;

import app.messagelog.MessageLogRenderer;

public final class SparklesLayoutMeasure implements TernaryFunction {

    /**
     * Icon size derived from the measured text height; AiGeneratedMessage remembers a new instance
     * whenever it changes.
     */
    public final float size;

    public SparklesLayoutMeasure(float size) {
        this.size = size;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        b0_2 layout = (b0_2) obj;
        x_2 measurable = (x_2) obj2;
        MeasureConstraints constraints = (MeasureConstraints) obj3;
        Intrinsics.checkNotNullParameter(layout, "$this$layout");
        Intrinsics.checkNotNullParameter(measurable, "measurable");
        long value = constraints.value;
        float size = this.size;
        m0_2 placeable = measurable.K(MeasureConstraints.copy(value, (int) layout.q0(size) / 2, 0, 14));
        // Example: a layout.q0(size) of 41.0 truncates to 41 and halves to 20. With a placeable
        // height of 24, the renderer gets 20 - 12 = 8.
        int offset = (int) layout.q0(size) / 2;
        int height = placeable.d;
        // Centres the icon vertically on the first text line.
        return b0_2.i0(layout, placeable.c, height, new MessageLogRenderer(placeable, offset - (height / 2)));
    }
}
