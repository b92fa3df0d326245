/*
 * Converts a size in density-independent pixels to physical pixels using the context's display
 * density.
 */
package com.valrenix.payments.features.payment.ui.views;

import android.content.Context;

import metadata.DataClassAnnotation;

import org.jetbrains.annotations.NotNull;

@DataClassAnnotation
public final class DocumentInformationViewKt {
    public static final int dpToPx(int dp, @NotNull Context context) {
        // The cast drops the fraction toward zero: 10 at density 2.75 gives 27.5, returned as 27.
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }
}
