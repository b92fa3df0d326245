/*
 * Top-level response holding the list of payment methods and an optional event logging config,
 * mapped by Gson and parcelable.
 */
package com.valrenix.payments.network.services.payments.models

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.valrenix.payments.network.services.core.models.EventLogConfigDTO

import kotlinx.android.parcel.Parcelize

@Parcelize
data class PaymentMethodDTOResponse(
    @SerializedName("payment_methods") val paymentMethodsDTO: List<PaymentMethodDTO>,
    @SerializedName("event") val eventConfig : EventLogConfigDTO? = null
)  : Parcelable
