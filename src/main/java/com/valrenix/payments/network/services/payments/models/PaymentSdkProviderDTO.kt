/*
 * Describes an external SDK payment provider, read by Gson from snake_case JSON keys and passed
 * between Android components as a Parcelable.
 */
package com.valrenix.payments.network.services.payments.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PaymentSdkProviderDTO(
    @SerializedName("gateway") val gateway: String,
    @SerializedName("merchant_id") val merchantId: String,
    @SerializedName("amount") val amount: AmountDTO,
    @SerializedName("protocol_version") val protocolVersion: String,
    @SerializedName("payment_methods") val paymentMethods: List<String>? = null,
    @SerializedName("supported_networks") val supportedNetworks: List<String>? = null,
    @SerializedName("payment_method_type") val paymentMethodType: String? = null,
    @SerializedName("provider_id") val providerId: String? = null,
) : Parcelable
