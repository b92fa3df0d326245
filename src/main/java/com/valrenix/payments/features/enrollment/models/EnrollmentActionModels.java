/*
 * Two kinds of enrollment action: a form to fill in, or information to show.
 */
package com.valrenix.payments.features.enrollment.models;

import ee.p_2;

@p_2
public enum EnrollmentActionModels {
    FORM,
    INFO
}
