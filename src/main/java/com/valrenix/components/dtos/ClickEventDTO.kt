/* The action a click starts, as Gson reads it: its type, settings and stored analytics params. */
package com.valrenix.components.dtos

import com.google.gson.annotations.SerializedName

data class ClickEventDTO(
    @SerializedName("type") val type: String? = null,
    @SerializedName("settings") val settings: List<Map<String, Any>>? = null,
    @SerializedName("storage_analytics_params") val storageAnalyticsParams: List<EventInfoDTO>? = null,
)
