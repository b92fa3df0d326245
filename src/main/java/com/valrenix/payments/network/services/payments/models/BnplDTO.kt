/*
 * The buy-now-pay-later data of a payment.
 */
package com.valrenix.payments.network.services.payments.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class BnplDTO(
    @SerializedName("customer_payer") val customerPayer: CustomerPayerDTO? = null,
) : Parcelable
