/*
 * Finer detail for an enrollment: none, waiting for another step, an invalid OTP, or declined.
 */
package com.valrenix.payments.features.enrollment.models;

import ee.p_2;

@p_2
public enum EnrollmentSubStates {
    NONE,
    WAITING_ADDITIONAL_STEP,
    INVALID_OTP,
    DECLINED
}
