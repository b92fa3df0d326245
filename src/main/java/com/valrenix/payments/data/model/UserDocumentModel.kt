/*
 * Gson-mapped description of a country's identity document type, with its code, label, validation
 * regex and optional function value.
 */
package com.valrenix.payments.data.model

import com.google.gson.annotations.SerializedName

data class UserDocumentModel (
    @SerializedName("country") val country: String,
    @SerializedName("code") val code: String,
    @SerializedName("description") val description: String,
    @SerializedName("regex") val regex: String,
    @SerializedName("function") val function: String?
)
