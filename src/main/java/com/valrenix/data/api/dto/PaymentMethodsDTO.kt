/*
 * Exposes the CLICK_TO_PAY JSON entry as a nullable ClickToPayDTO that can travel in a Parcel.
 */
package com.valrenix.data.api.dto

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class PaymentMethodsDTO(
@SerializedName("CLICK_TO_PAY")
val clickToPay: ClickToPayDTO? = null
) : Parcelable
