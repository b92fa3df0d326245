/*
 * Immutable pair of a customer's document number and its type, both required and non-null.
 */
package com.valrenix.payments.features.enrollment.models

data class EnrollmentCustomerDocument(
    val documentNumber: String,
    val documentType: String
)
