/*
 * Gson-mapped, parcelable holder for the optional customer payer attached to a payment link.
 */
package com.valrenix.payments.network.services.payments.models

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class PaymentLinkDTO(
    @SerializedName("customer_payer") val customerPayer: CustomerPayerDTO?
) : Parcelable
