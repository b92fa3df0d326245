/*
 * Immutable billing address where only addressLine2 and zipCode may be null.
 */
package com.valrenix.payments.features.enrollment.models

data class EnrollmentBillingAddress(
    val addressLine1: String,
    val addressLine2: String?,
    val country: String,
    val city: String,
    val zipCode: String? = null
)
