/*
 * Holds one country's phone settings read by Gson: name, code, an icon given as URL or as string,
 * and the prefix rules.
 */
package com.valrenix.data.api.dto

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Parcelize writes the Parcelable code, so the nested PrefixPhoneDTO must also be Parcelable.
 */
@Parcelize
data class PhoneCountriesDTO(
    @SerializedName("country_name")
    val name: String? = null,
    @SerializedName("country_code")
    val code: String? = null,
    @SerializedName("icon_url")
    val iconUrl: String? = null,
    @SerializedName("icon")
    val icon: String? = null,
    @SerializedName("prefix_phone")
    val prefixPhone: PrefixPhoneDTO? = null
) : Parcelable
