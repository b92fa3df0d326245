/*
 * Holds one enrollment method's descriptive fields together with its nested enrollment model.
 */
package com.valrenix.payments.features.enrollment.models

data class EnrollmentMethodModel(
    val description: String,
    val type: String,
    val name: String,
    val category: String,
    val urlImage: String,
    val enrollment: EnrollmentModel
)
