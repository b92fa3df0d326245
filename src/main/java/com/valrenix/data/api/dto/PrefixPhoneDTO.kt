/*
 * Pairs a phone prefix with a pattern string, both optional.
 */
package com.valrenix.data.api.dto

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * The regex arrives as a raw String and must be compiled before matching.
 */
@Parcelize
data class PrefixPhoneDTO(
    @SerializedName("prefix")
    val prefix: String? = null,
    @SerializedName("regex")
    val regex: String? = null
) : Parcelable
