/*
 * Carries an enrollment session string and whether the SDK must act.
 */
package com.valrenix.payments.features.enrollment.models

data class EnrollmentModel(
  val session: String,
  val sdkRequiredAction: Boolean
)
