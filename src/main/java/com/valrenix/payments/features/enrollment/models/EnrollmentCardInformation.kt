/*
 * Card fields for enrollment; every field defaults to null, so callers can supply any subset.
 */
package com.valrenix.payments.features.enrollment.models

data class EnrollmentCardInformation(
    val name: String ?= null,
    val number: String ?= null,
    val expirationMonth: Int ?= null,
    val expirationYear: Int ?= null,
    val securityCode: String ?= null,
    val toSave: Boolean? = null,
    val type: String? = null
)
