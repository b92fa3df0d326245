/*
 * Turns an Enrollment into a map with string keys for callers.
 */
package com.valrenix.payments.features.enrollment.models;

import be.e_2;

import ee.p_2;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.y_2;

import app.annotations7.q_2;

@p_2
public final class EnrollmentKt {
    @q_2
    public static final Map<String, Object> toMap(@q_2 Enrollment enrollment) {
        e_2.m(enrollment, "<this>");
        // The keys are vaulted_token, status and customer_session. Status is the enum constant's
        // name(), for example SUCCEEDED, so a null state throws NullPointerException here.
        return y_2.w0(new Pair[]{new Pair<>("vaulted_token", enrollment.getCode()), new Pair<>("status", enrollment.getState().name()), new Pair<>("customer_session", enrollment.getCustomerSession())});
    }
}
