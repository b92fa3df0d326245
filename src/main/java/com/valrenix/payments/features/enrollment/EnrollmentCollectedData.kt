package com.valrenix.payments.features.enrollment

import com.google.gson.annotations.SerializedName
import markers.DataClassAnnotation

/**
 * Gson serializes this enrollment payload, which pairs the customer session string with the chosen
 * payment method under snake_case keys.
 */
@DataClassAnnotation
data class EnrollmentCollectedData(
    @SerializedName("customer_session") val customerSession: String,
    @SerializedName("payment_method") val paymentMethod: EnrollmentMethod,
)
