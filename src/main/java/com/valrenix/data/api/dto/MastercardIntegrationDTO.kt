/*
 * Describes one Mastercard integration: a country and the card brands it allows.
 */
package com.valrenix.data.api.dto

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Both fields are nullable, so a null brand list differs from an empty one.
 */
@Parcelize
data class MastercardIntegrationDTO(
    @SerializedName("country") val country: String? = null,
    @SerializedName("allowed_card_brands") val allowedCardBrands: List<String>? = null
) : Parcelable
