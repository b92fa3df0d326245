/*
 * Maps JSON of countries, document types, links, refresh time and payment methods into one
 * Parcelable value.
 */
package com.valrenix.data.api.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * All fields default to null, so any key may be absent.
 */
@Parcelize
data class SDKInformationDTO(
    @SerializedName("countries")
    val countries: List<PhoneCountriesDTO>? = null,
    @SerializedName("document_types")
    val documentTypes: List<UserDocumentDTO>? = null,
    @SerializedName("link")
    val links: LinkResourcesDTO? = null,
    @SerializedName("time_to_refresh")
    val timeToRefresh: Double? = null,
    @SerializedName("payment_methods")
    val paymentMethods: PaymentMethodsDTO? = null
) : Parcelable
