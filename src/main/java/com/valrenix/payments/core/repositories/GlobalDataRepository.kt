/*
 * Keeps a string-keyed global map; its time_to_refresh entry, stored as a Double, gives the
 * payment-state refresh interval, read back as a Long defaulting to 10000.
 */
package com.valrenix.payments.core.repositories

import com.valrenix.payments.base.repositories.BaseRepository

class GlobalDataRepository : BaseRepository<Map<String, Any>>() {

    override fun getValue(): Map<String, Any>? = super.getValue()

    override fun clear() {
        set(emptyMap())
    }

    fun getTimeToRefreshPaymentState(): Long {
        return if (getValue()?.containsKey("time_to_refresh") == true) {
            (getValue()!!["time_to_refresh"] as Double).toLong()
        } else {
            10000L
        }
    }

    fun setTimeToRefreshPaymentState(timeToRefresh: Double) {
        // A null stored map skips the update entirely.
        getValue()?.toMutableMap()?.apply {
            put("time_to_refresh", timeToRefresh)
            set(this)
        }
    }
}
