/*
 * Maps one JSON document-type entry, with its country, code, description, regex and function
 * strings, into a Parcelable value.
 */
package com.valrenix.data.api.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Every string defaults to null.
 */
@Parcelize
data class UserDocumentDTO(
    @SerializedName("country")
    val country: String? = null,
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("regex")
    val regex: String? = null,
    @SerializedName("function")
    val function: String? = null
) : Parcelable
