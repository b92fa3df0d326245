package com.valrenix.payments.base.extensions;

import android.content.Context;
import android.util.TypedValue;

import kotlin.jvm.internal.Intrinsics;

import com.valrenix.payments.base.annotations.Generated;

import metadata.DataClassAnnotation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DataClassAnnotation
public final class IntExtensionsKt {
    @Generated
    public static final int dpToPixels(int dp, @NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static final int orZero(@Nullable Integer num) {
        if (num == null) {
            return 0;
        }
        return num.intValue();
    }

    public static final int toMinutes(float millis) {
        return (int) (millis / 60000.0f);
    }
}
