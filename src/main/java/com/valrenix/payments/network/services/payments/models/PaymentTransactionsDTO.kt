/*
 * Models one transaction within a payment, read by Gson from snake_case JSON and made Parcelable
 * for transfer between Android components.
 */
package com.valrenix.payments.network.services.payments.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Timestamps stay as raw strings with no parsing here; provider is the only nullable field.
 */
@Parcelize
data class PaymentTransactionsDTO(
    @SerializedName("id") val id: String,
    @SerializedName("status") val status: String,
    @SerializedName("category") val category: String,
    @SerializedName("created_at") val createdAt: String,
    @SerializedName("updated_at") val updatedAt: String,
    @SerializedName("payment_method_type") val paymentMethodType: String,
    @SerializedName("provider") val provider: ProviderPaymentDTO?,
    @SerializedName("amount") val amount: AmountDTO,
) : Parcelable
