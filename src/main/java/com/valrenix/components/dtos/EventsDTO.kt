/*
 * Maps a component's JSON event block through Gson. Click is a nested object and most other events
 * are plain strings, while clear_focus and on_selected keep free-form maps of untyped values.
 */
package com.valrenix.components.dtos

import com.google.gson.annotations.SerializedName

data class EventsDTO(
    @SerializedName("click") val click: ClickEventDTO? = null,
    @SerializedName("change") val change: String? = null,
    @SerializedName("selected") val selected: String? = null,
    @SerializedName("action") val action: String? = null,
    @SerializedName("change_year") val changeYear: String? = null,
    @SerializedName("change_month") val changeMonth: String? = null,
    @SerializedName("clear_focus") val clearFocus: Map<String, Any>? = null,
    @SerializedName("regex") val regex: String? = null,
    @SerializedName("on_selected") val onSelected: List<Map<String, Any>>? = null
)
