/*
 * Wraps a list of events that Gson writes under the JSON key "batch".
 */
package com.valrenix.payments.network.services.core.models

import com.google.gson.annotations.SerializedName

data class EventsBodyDTO(
    @SerializedName("batch")
    val batch: List<EventDTO>
)
