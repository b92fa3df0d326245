/*
 * Two enrollment categories. The constructor discards its string argument, so only name() carries
 * each label.
 */
package com.valrenix.payments.features.enrollment.models;

import ee.p_2;

@p_2
public enum EnrollmentCategories {
    CARD("CARD"),
    MERCADO_PAGO_WALLET("MERCADO_PAGO_WALLET");

    EnrollmentCategories(String str) {
    }
}
