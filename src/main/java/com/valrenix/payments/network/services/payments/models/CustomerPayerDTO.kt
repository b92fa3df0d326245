/*
 * Holds payer details as a Gson-mapped, Parcelable value, with each property bound to a snake_case
 * JSON key and document, phone, address and browser data nested as their own DTOs.
 */
package com.valrenix.payments.network.services.payments.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Only the last four properties default to null; the first six must be passed, even as null, when
 * the object is built in code.
 */
@Parcelize
data class CustomerPayerDTO(
    @SerializedName("first_name") val firstName: String?,
    @SerializedName("last_name") val lastName: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("document") val document: CustomerDocumentDTO?,
    @SerializedName("phone") val phone: CustomerPhoneDTO?,
    @SerializedName("billing_address") val billingAddress: BillingAddressDTO?,
    @SerializedName("gender") val gender: String? = null,
    @SerializedName("device_fingerprint") val deviceFingerprint: String? = null,
    @SerializedName("third_party_session_id") val thirdPartySessionId: String? = null,
    @SerializedName("browser_info") val browserInfo: BrowserInfoDTO? = null
) : Parcelable
