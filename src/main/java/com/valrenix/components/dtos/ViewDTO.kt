/*
 * Describes one view for Gson to read from JSON: its key, size, spacing, change map, render type,
 * attributes, events and style reference.
 */
package com.valrenix.components.dtos

import com.google.gson.annotations.SerializedName

/**
 * Only attributes has no default, so a direct constructor call must pass it. Every other field is
 * null when left out.
 */
data class ViewDTO(
    // Generic
    @SerializedName("key")
    val key: String? = null,

    @SerializedName("width")
    val width: Int? = null,

    @SerializedName("height")
    val height: Int? = null,

    @SerializedName("margin")
    val margin: SpaceDTO? = null,

    @SerializedName("padding")
    val padding: SpaceDTO? = null,

    @SerializedName("on_change")
    val onChange: Map<String, String>? = null,

    @SerializedName("type")
    val type: RenderType? = null,

    @SerializedName("attributes")
    val attributes: Map<String, Any?>,

    @SerializedName("events")
    val events: EventsDTO? = null,

    @SerializedName("style_ref")
    val styleRef: String? = null
)
