/*
 * Holds Gson-mapped styling for a component under six interaction states. Every key is optional,
 * so a state absent from the JSON stays null.
 */
package com.valrenix.components.dtos

import com.google.gson.annotations.SerializedName

data class DecoratorDTO(
    @SerializedName("active") val active: StateDecoratorDTO? = null,
    @SerializedName("disabled") val disabled: StateDecoratorDTO? = null,
    @SerializedName("selected") val selected: StateDecoratorDTO? = null,
    @SerializedName("pressed") val pressed: StateDecoratorDTO? = null,
    @SerializedName("focused") val focused: StateDecoratorDTO? = null,
    @SerializedName("error") val error: StateDecoratorDTO? = null
)
