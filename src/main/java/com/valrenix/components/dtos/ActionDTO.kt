/*
 * One action of a server-driven screen as Gson reads it: its id and type, the event that
 * triggers it, the actions it waits for, its settings, the conditions checked before it runs and
 * the ids of its child actions.
 */
package com.valrenix.components.dtos

import com.google.gson.annotations.SerializedName

data class ActionDTO(
    @SerializedName("id") val id: String? = null,
    @SerializedName("type") val type: String = "",
    @SerializedName("trigger") val trigger: String? = null,
    @SerializedName("depends_on") val dependsOn: List<String>? = null,
    @SerializedName("settings") val settings: List<Map<String, Any>>? = null,
    @SerializedName("conditions") val conditions: List<ConditionDTO>? = null,
    @SerializedName("children") val children: List<String>? = null,
)
