/*
 * Holds Gson-read event names and parameter maps. Each list stays null when its JSON key is
 * missing.
 */
package com.valrenix.components.dtos

import com.google.gson.annotations.SerializedName

data class EventInfoDTO(
    @SerializedName("params") val params: List<Map<String, String>>? = null,
    @SerializedName("event_name") val eventName: List<String>? = null,
)
