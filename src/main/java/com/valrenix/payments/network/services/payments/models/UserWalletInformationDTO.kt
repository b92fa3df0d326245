/*
 * Wraps an optional customer payer, read from the JSON key customer_payer, as a Parcelable so it
 * can pass between Android components.
 */
package com.valrenix.payments.network.services.payments.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class UserWalletInformationDTO(
    @SerializedName("customer_payer")
    val customerPayer: CustomerPayerDTO?,
): Parcelable
