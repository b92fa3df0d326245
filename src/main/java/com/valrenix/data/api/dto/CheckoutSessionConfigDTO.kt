/*
 * Maps checkout session JSON into three PaymentDTO lists, one per configuration section.
 */
package com.valrenix.data.api.dto

import com.google.gson.annotations.SerializedName

import annotations.DataClassAnnotation

/**
 * All three lists are required constructor parameters with no default values.
 */
@DataClassAnnotation
data class CheckoutSessionConfigDTO(
    @SerializedName("fraud_screening") val fraudScreening: List<PaymentDTO>,
    @SerializedName("payment") val payment: List<PaymentDTO>,
    @SerializedName("three_d_secure") val threeDSecure: List<PaymentDTO>
)
