/*
 * Holds card details in nullable, mutable fields that Gson fills from the snake_case JSON keys
 * named in each @SerializedName.
 */
package com.valrenix.payments.network.services.payments.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CardDataDTO(
    @SerializedName("holder_name")
    var holderName: String? = null,
    @SerializedName("iin")
    var iin: String? = null,
    @SerializedName("lfd")
    var lfd: String? = null,
    @SerializedName("number_length")
    var numberLength: Int? = null,
    @SerializedName("security_code_length")
    var securityCodeLength: Int? = null,
    @SerializedName("brand")
    var brand: String? = null,
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("category")
    var category: String? = null,
    @SerializedName("issuer_name")
    var issuerName: String? = null,
    @SerializedName("issuer_code")
    var issuerCode: String? = null,
    // A wallet's card (Google Pay): its last digits, network and type.
    @SerializedName("card_details")
    var cardDetails: String? = null,
    @SerializedName("card_network")
    var cardNetwork: String? = null,
    @SerializedName("card_type")
    var cardType: String? = null
) : Parcelable
