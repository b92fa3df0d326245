/*
 * Wraps the nullable payer object from the "customer_payer" key, parcelled together with this
 * ticket.
 */
package com.valrenix.payments.network.services.payments.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class TicketDTO (
    @SerializedName("customer_payer")
    val customerPayer: CustomerPayerDTO?
) : Parcelable
