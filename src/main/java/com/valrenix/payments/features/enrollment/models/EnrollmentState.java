/*
 * Eight enrollment states, from NONE through success, pending, canceled and expired to two error
 * kinds.
 */
package com.valrenix.payments.features.enrollment.models;

import ee.p_2;

@p_2
public enum EnrollmentState {
    NONE,
    CREATED,
    SUCCEEDED,
    PENDING,
    CANCELED,
    EXPIRED,
    ERROR,
    INTERNAL_ERROR
}
