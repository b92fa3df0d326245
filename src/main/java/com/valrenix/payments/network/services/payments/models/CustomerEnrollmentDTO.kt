/*
 * Carries an optional customer session value under the customer_session JSON key.
 */
package com.valrenix.payments.network.services.payments.models

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class CustomerEnrollmentDTO(
    @SerializedName("customer_session")
    val customerSession: String? = null
) : Parcelable
