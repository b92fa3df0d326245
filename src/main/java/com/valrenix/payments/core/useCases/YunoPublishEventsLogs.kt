/*
 * Queues events and logs in two in-memory lists and sends them in one body through the send use
 * case. Each add checks the combined size of the enabled queues against the configured threshold
 * and publishes when it is reached. Both paths read the same injected config, so its flags decide
 * what is counted and what is sent.
 */
package com.valrenix.payments.core.useCases

import android.content.Context
import com.valrenix.components.extensions.orFalse
import com.valrenix.payments.di.getInjector
import com.valrenix.payments.network.services.core.models.EventDTO
import com.valrenix.payments.network.services.core.models.EventsBodyDTO

internal class YunoPublishEventsLogs (private val sendEventsUseCase: SendEventsUseCase) : YunoPublishBatch {

    private val eventsBatch = mutableListOf<EventDTO>()
    /**
     * Both queues are emptied only in publishBatch, and only when their type is enabled.
     */
    private val logsBatch = mutableListOf<EventDTO>()

    private fun checkDataSize(context: Context) {
        val config = getInjector(context).getNullable<YunoEventsLogsConfig>()
        // Only enabled queues count: with maxBatchQueued 5, logs on holding 3 and events off
        // holding 10, the sum is 3 and nothing is sent.
        val queuedCount: Int =
            (if (config?.isLogsEnabled.orFalse()) logsBatch.size else 0) +
                    (if (config?.isEventsEnabled.orFalse()) eventsBatch.size else 0)

        // With no config registered both flags read false, so the sum stays 0 and the default of
        // 20 is never reached.
        if (queuedCount >= (config?.maxBatchQueued ?: 20)) {
            publishBatch(context)
        }
    }

    override fun addEventToBatch(data: EventDTO, context: Context) {
        if (!getInjector(context).getNullable<YunoEventsLogsConfig>()?.isEventsEnabled.orFalse()) return
        eventsBatch.add(data)
        checkDataSize(context)
    }

    override fun addLogToBatch(data: EventDTO, context: Context) {
        logsBatch.add(data)
        checkDataSize(context)
    }

    override fun publishBatch(context: Context) {
        getInjector(context).getNullable<YunoEventsLogsConfig>()?.run {

            // Logs are placed ahead of events, and each copied queue is cleared so an entry is
            // sent once.
            val batch: MutableList<EventDTO> = mutableListOf()

            if (isLogsEnabled.orFalse()) {
                batch.addAll(logsBatch)
                logsBatch.clear()
            }

            if (isEventsEnabled.orFalse()) {
                batch.addAll(eventsBatch)
                eventsBatch.clear()
            }

            // No request is made when nothing is enabled or the enabled queues are empty.
            if (batch.isNotEmpty()) {
                sendEventsUseCase.invoke(EventsBodyDTO(batch))
            }
        }
    }
}
