/*
 * Carries the chosen enrollment method type to the view model.
 */
package com.valrenix.payments.features.payment.ui.views

data class EnrollmentSelected(val enrollmentMethodType: String)
