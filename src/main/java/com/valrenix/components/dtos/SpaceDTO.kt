/*
 * Holds per-side spacing read by Gson. A side missing from the JSON is null, not zero.
 */
package com.valrenix.components.dtos

import com.google.gson.annotations.SerializedName

data class SpaceDTO(
    @SerializedName("left") val left: Int?,
    @SerializedName("top") val top: Int?,
    @SerializedName("right") val right: Int?,
    @SerializedName("bottom") val bottom: Int?
)
