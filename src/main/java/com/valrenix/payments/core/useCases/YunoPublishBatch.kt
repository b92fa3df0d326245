/*
 * Batch queue contract: events and logs are added through separate methods, and publishBatch sends
 * what was queued.
 */
package com.valrenix.payments.core.useCases

import android.content.Context
import com.valrenix.payments.network.services.core.models.EventDTO

interface YunoPublishBatch {
    fun addEventToBatch(event: EventDTO, context: Context)
    fun publishBatch(context: Context)
    fun addLogToBatch(event: EventDTO, context: Context)
}
