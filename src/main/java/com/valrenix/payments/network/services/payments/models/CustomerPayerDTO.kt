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
    @SerializedName("first_name") val first_name: String? = null,
    @SerializedName("last_name") val last_name: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("document") val document: CustomerDocumentDTO? = null,
    @SerializedName("phone") val phone: CustomerPhoneDTO? = null,
    @SerializedName("billing_address") val billing_address: BillingAddressDTO? = null,
    @SerializedName("gender") val gender: String? = null,
    @SerializedName("device_fingerprint") val fingerprint: String? = null,
    @SerializedName("third_party_session_id") val third_party_session_id: String? = null,
    @SerializedName("browser_info") val browser_info: BrowserInfoDTO? = null
) : Parcelable {
    // Built with the JSON names (CreateOneTimeTokenUseCase), read with Kotlin names.
    val firstName get() = first_name
    val lastName get() = last_name
    val billingAddress get() = billing_address
    val deviceFingerprint get() = fingerprint
    val thirdPartySessionId get() = third_party_session_id
    val browserInfo get() = browser_info
}
