/*
 * A payer's billing address. Callers build it with the JSON names and read it with Kotlin names.
 */
package com.valrenix.payments.network.services.payments.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class BillingAddressDTO(
    @SerializedName("address_line_1") val address_line_1: String? = null,
    @SerializedName("address_line_2") val address_line_2: String? = null,
    @SerializedName("country") val country: String? = null,
    @SerializedName("city") val city: String? = null,
    @SerializedName("zip_code") val zip_code: String? = null,
    @SerializedName("state") val state: String? = null,
) : Parcelable {
    val addressLine1: String? get() = address_line_1
    val addressLine2: String? get() = address_line_2
}
