/*
 * Contract for queuing diagnostic log entries built from an EventDTO.
 */
package com.valrenix.payments.core.useCases

import android.content.Context
import com.valrenix.payments.network.services.core.models.EventDTO

interface YunoLogReporter {
    fun reportLog(log: EventDTO, context: Context)
}
