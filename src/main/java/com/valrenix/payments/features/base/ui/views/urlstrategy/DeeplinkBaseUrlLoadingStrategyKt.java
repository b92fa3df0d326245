/*
 * Holds one private constant: an Android application package name string.
 */
package com.valrenix.payments.features.base.ui.views.urlstrategy;

import ee.p_2;

import app.annotations7.q_2;

@p_2
public final class DeeplinkBaseUrlLoadingStrategyKt {
    @q_2
    private static final String MERCADO_PAGO_PACKAGE = "com.mercadopago.wallet";
}
