/*
 * Groups integrations by card network, and only the MASTERCARD key is mapped.
 */
package com.valrenix.data.api.dto

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates writeToParcel and CREATOR for this class.
 */
@Parcelize
data class IntegrationItemDTO(
    @SerializedName("MASTERCARD") val mastercard: List<MastercardIntegrationDTO>? = null
) : Parcelable
