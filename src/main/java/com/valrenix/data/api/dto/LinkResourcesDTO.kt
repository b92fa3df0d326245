/*
 * Holds three optional link strings for payment terms, payment privacy and the data privacy
 * policy.
 */
package com.valrenix.data.api.dto

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Each field stays null when its JSON key is missing.
 */
@Parcelize
data class LinkResourcesDTO(
    @SerializedName("payment_terms_and_conditions") val paymentTermsAndConditions: String? = null,
    @SerializedName("payment_privacy") val paymentPrivacy: String? = null,
    @SerializedName("payment_data_privacy_policy") val paymentDataPrivacyPolicy: String? = null
) : Parcelable
