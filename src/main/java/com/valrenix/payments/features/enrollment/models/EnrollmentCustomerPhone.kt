/*
 * Phone number and country code, both nullable but without defaults, so each must be passed.
 */
package com.valrenix.payments.features.enrollment.models

data class EnrollmentCustomerPhone(
    val number: String?,
    val countryCode: String?
)
