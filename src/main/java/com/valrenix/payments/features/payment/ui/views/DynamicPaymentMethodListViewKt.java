/*
 * Holds one private long constant, 1500, named as a shimmer duration.
 */
package com.valrenix.payments.features.payment.ui.views;

import metadata.DataClassAnnotation;

@DataClassAnnotation
public final class DynamicPaymentMethodListViewKt {
    private static final long SHIMMER_DURATION = 1500;
}
