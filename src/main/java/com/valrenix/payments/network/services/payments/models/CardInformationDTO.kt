/*
 * Holds card details that Gson reads from or writes to JSON, mapping each property to the
 * snake_case key in its annotation. It can also move between Android components as a Parcelable.
 */
package com.valrenix.payments.network.services.payments.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Every property is nullable, so a key missing from the JSON leaves it null. Expiration month and
 * year are Ints, and the nested customer payer must also be supported by Parcelize.
 */
@Parcelize
data class CardInformationDTO(
    @SerializedName("holder_name")
    val name: String?,
    @SerializedName("brand")
    val brand: String?,
    @SerializedName("number")
    val number: String?,
    @SerializedName("iin")
    val iin: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("issuer_name")
    val issuerName: String?,
    @SerializedName("issuer_code")
    val issuerCode: String?,
    @SerializedName("expiration_month")
    val expirationMonth: Int?,
    @SerializedName("expiration_year")
    val expirationYear: Int?,
    @SerializedName("security_code")
    val securityCode: String?,
    @SerializedName("lfd")
    val lastFourthDigits: String?,
    @SerializedName("customer_payer")
    val customerPayer: CustomerPayerDTO?
) : Parcelable
