/*
 * Holds one shared string constant for the CNPJ document type, used by the enrollment form code.
 */
package com.valrenix.payments.features.enrollment.ui.screens;

import metadata.DataClassAnnotation;

import org.jetbrains.annotations.NotNull;

@DataClassAnnotation
public final class EnrollmentCustomerFormScreenKt {

    @NotNull
    public static final String BR_DOC_TYPE_CNPJ = "CNPJ";
}
