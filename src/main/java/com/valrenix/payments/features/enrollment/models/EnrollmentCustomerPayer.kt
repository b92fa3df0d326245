/*
 * Holds optional payer details for enrollment; every field defaults to null, so callers set only
 * the details they have.
 */
package com.valrenix.payments.features.enrollment.models

import com.valrenix.payments.network.services.payments.models.Address
import com.valrenix.payments.network.services.payments.models.Document
import com.valrenix.payments.network.services.payments.models.Phone

/**
 * Document, phone and address use the payments network models, not this package's document and
 * phone classes.
 */
data class EnrollmentCustomerPayer(
    val name: String? = null,
    val lastName: String? = null,
    val email: String? = null,
    val document: Document? = null,
    val phone: Phone? = null,
    val address: Address? = null,
    val gender: String? = null,
)
