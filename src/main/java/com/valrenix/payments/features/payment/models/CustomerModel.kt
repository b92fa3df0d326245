/*
 * Carries a customer session, country and chosen enrollment method, all mutable and visible only
 * within the module.
 */
package com.valrenix.payments.features.payment.models

import com.valrenix.payments.features.payment.ui.views.EnrollmentSelected

internal data class CustomerModel(
    internal var customerSession: String,
    internal var countryCode: String,
    internal var enrollmentMethodType: EnrollmentSelected = EnrollmentSelected(""),
)
