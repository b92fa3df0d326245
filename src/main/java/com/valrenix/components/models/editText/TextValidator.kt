/*
 * Describes one text validation rule as plain data for Gson. error_message maps to errorMessage,
 * value keeps its property name, and every field defaults to empty.
 */
package com.valrenix.components.models.editText

import annotations.DataClassAnnotation
import com.google.gson.annotations.SerializedName

@DataClassAnnotation
class TextValidator(
    @SerializedName("type")
    val type: String = "",
    val value: String = "",
    @SerializedName("error_message")
    val errorMessage: String = "",
    @SerializedName("regex")
    val regex: String = "",
    @SerializedName("function")
    val function: String = "",
    @SerializedName("mask")
    val mask: String = ""
)
