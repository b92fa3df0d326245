/*
 * Pairs a session value with nested conditions, read through Gson and parcelled between Android
 * components.
 */
package com.valrenix.payments.network.services.payments.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * A missing key leaves either field null.
 */
@Parcelize
data class CheckoutDTO(
    @SerializedName("session")
    val session: String?,
    @SerializedName("conditions")
    val conditions: ConditionsDTO?
) : Parcelable
