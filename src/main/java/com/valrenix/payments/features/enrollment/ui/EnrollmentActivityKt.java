/*
 * Holds string constants for the enrollment activity flow. Code that writes these keys and code
 * that reads them must use the same fields so that their values always match.
 */
package com.valrenix.payments.features.enrollment.ui;

import metadata.DataClassAnnotation;

import org.jetbrains.annotations.NotNull;

@DataClassAnnotation
public final class EnrollmentActivityKt {

    @NotNull
    public static final String ACTIVITY_PARAM_SHOW_ENROLLMENT_STATUS_ONLY =
            "activity_param_show_enrollment_status_only";
    @NotNull
    public static final String ACTIVITY_PARAM_SHOW_ENROLLMENT_STATUS_SCREEN =
            "activity_param_show_enrollment_status_screen";
    @NotNull
    private static final String PACKAGE_NAME_NUPAY = "com.nu.production";
}
