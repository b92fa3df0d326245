/*
 * The event and log settings a payment or enrollment method brings (from its EventLogConfigDTO):
 * which batches are sent, how many entries make a batch, and the loader and service timeouts (ms).
 */
package com.valrenix.payments.core.useCases

data class YunoEventsLogsConfig(
    val enableLogs: Boolean? = null,
    val enableEvents: Boolean? = null,
    val maxBatchQueued: Int? = null,
    val loaderTimeOut: Int? = null,
    val servicesTimeOut: Int? = null,
) {
    val isLogsEnabled: Boolean? get() = enableLogs
    val isEventsEnabled: Boolean? get() = enableEvents
    val serviceTimeOut: Int? get() = servicesTimeOut
}
