/*
 * Maps a payment JSON body to Kotlin through Gson key names: a ParamsDTO list plus optional
 * method, provider, timing and integration fields.
 */
package com.valrenix.data.api.dto

import com.google.gson.annotations.SerializedName

import annotations.DataClassAnnotation

/**
 * Only params lacks a default; the other fields default to null, so callers must handle their
 * absence.
 */
@DataClassAnnotation
data class PaymentDTO (
    @SerializedName("params")
    val params: List<ParamsDTO>,
    @SerializedName("payment_method_type")
    val paymentMethodType: String? = null,
    @SerializedName("provider_id")
    val providerId: String? = null,
    @SerializedName("timeout")
    val timeout: Long? = null,
    @SerializedName("sleep_ms")
    val sleepMs: Long? = null,
    @SerializedName("account_integration_code")
    val accountIntegrationCode: String? = null
)
