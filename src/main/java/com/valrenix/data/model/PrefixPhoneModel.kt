/*
 * Gson fills name from the JSON key prefix and regexValidator from the key regex, which stays a
 * plain string.
 */
package com.valrenix.data.model

import com.google.gson.annotations.SerializedName

data class PrefixPhoneModel(
    @SerializedName("prefix")
    val name: String,
    @SerializedName("regex")
    val regexValidator: String
)
