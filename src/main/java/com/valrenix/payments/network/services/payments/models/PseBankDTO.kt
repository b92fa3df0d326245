/*
 * One bank entry from a PSE issuer list, pairing its display name with its id.
 */
package com.valrenix.payments.network.services.payments.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PseBankDTO(

    @SerializedName("name")
    val name: String,

    @SerializedName("id")
    val id: String

) : Parcelable
