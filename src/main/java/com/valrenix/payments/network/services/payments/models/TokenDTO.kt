/*
 * Describes a payment token with optional vaulting, card, customer, installment and country
 * details. Gson maps it by the snake_case keys, and @Parcelize makes it Parcelable, so nested DTOs
 * must also be Parcelable.
 */
package com.valrenix.payments.network.services.payments.models

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Only token is required; the other fields are var, so callers can fill them in after
 * construction, and they stay null until set.
 */
@Parcelize
data class TokenDTO(
    @SerializedName("token")
    val token: String,
    @SerializedName("vaulted_token")
    var vaultedToken: String? = null,
    @SerializedName("vault_on_success")
    var vaultOnSuccess: Boolean? = null,
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("card_data")
    var cardData: CardDataDTO? = null,
    @SerializedName("customer")
    var customer: CustomerPayerDTO? = null,
    @SerializedName("installment")
    var installment: InstallmentsInformationDTO? = null,
    @SerializedName("country")
    var country: String? = null,
) : Parcelable

// PaymentDTOsKt's maps as the extensions the Kotlin callers use.
fun TokenDTO.toMap(): Map<String, Any?> = PaymentDTOsKt.toMap(this)
fun CardDataDTO.toMap(): Map<String, Any?> = PaymentDTOsKt.toMap(this)
fun CustomerPayerDTO.toMap(): Map<String, Any?> = PaymentDTOsKt.toMap(this)
fun BrowserInfoDTO.toMap(): Map<String, Any?> = PaymentDTOsKt.toMap(this)
