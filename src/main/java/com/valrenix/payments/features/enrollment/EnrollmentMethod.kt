/*
 * Carries an enrollment request as a Gson payload, mapped to the JSON keys type, card and
 * customer; customer is the only optional part.
 */
package com.valrenix.payments.features.enrollment

import com.google.gson.annotations.SerializedName
import com.valrenix.payments.features.payment.CardData
import com.valrenix.payments.features.payment.Customer

data class EnrollmentMethod(
    @SerializedName("type")
    val type: String,
    @SerializedName("card")
    val card: CardData,
    @SerializedName("customer")
    val customer: Customer? = null)
