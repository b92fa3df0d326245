/* The radius of each corner of a styled box, as Gson reads it. */
package com.valrenix.components.dtos

import com.google.gson.annotations.SerializedName

data class CornerDecoratorDTO(
    @SerializedName("top_left") val topLeft: Float = 0F,
    @SerializedName("top_right") val topRight: Float = 0F,
    @SerializedName("bottom_left") val bottomLeft: Float = 0F,
    @SerializedName("bottom_right") val bottomRight: Float = 0F,
)
