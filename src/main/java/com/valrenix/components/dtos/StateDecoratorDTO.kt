/*
 * Holds background, text and border colour strings plus an optional border width, filled by Gson
 * from snake_case keys; only the width defaults to null.
 */
package com.valrenix.components.dtos

import annotations.DataClassAnnotation
import com.google.gson.annotations.SerializedName

@DataClassAnnotation
data class StateDecoratorDTO(
    @SerializedName("background_color")
    val backgroundColor: String,
    @SerializedName("color")
    val color: String,
    @SerializedName("border_color")
    val borderColor: String,
    @SerializedName("border_width")
    val borderWidth: Int? = null
)
