/*
 * Holds one private constant: an Android application package name string.
 */
package com.valrenix.payments.features.base.ui.views.urlstrategy;

import ee.p_2;

import org.jetbrains.annotations.NotNull;

@p_2
public final class DeeplinkBaseUrlLoadingStrategyKt {
    @NotNull
    private static final String MERCADO_PAGO_PACKAGE = "com.mercadopago.wallet";
}
