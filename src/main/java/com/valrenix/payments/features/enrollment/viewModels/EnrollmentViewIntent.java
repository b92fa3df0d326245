/*
 * Marker interface that groups enrollment intents under ViewIntent; it adds no members.
 */
package com.valrenix.payments.features.enrollment.viewModels;

import com.valrenix.payments.base.viewModels.ViewIntent;

import metadata.DataClassAnnotation;

@DataClassAnnotation
public interface EnrollmentViewIntent extends ViewIntent {
}
