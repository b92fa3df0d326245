/*
 * Holds the ott string, plus optional events-log configuration and a complete token model.
 */
package com.valrenix.payments.features.payment.models

import com.valrenix.payments.core.useCases.YunoEventsLogsConfig

internal data class OneTimeToken(
    val ott: String,
    val eventsLogsConfig: YunoEventsLogsConfig? = null,
    val oneTimeTokenModel: OneTimeTokenModel? = null
)
