/*
 * Gson maps the JSON "payment_methods" array onto a list of EnrollmentMethodDTO entries.
 */
package com.valrenix.payments.network.services.enrollment.models

import com.google.gson.annotations.SerializedName

data class EnrollmentMethodDTOResponseApi(
    @SerializedName("payment_methods")
    val enrollmentMethodsDTO: List<com.valrenix.payments.network.services.enrollment.models.EnrollmentMethodDTO>
)
