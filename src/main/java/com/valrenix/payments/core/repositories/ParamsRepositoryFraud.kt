/*
 * Stores a PaymentBO list; clearing replaces it with an empty list, not null.
 */
package com.valrenix.payments.core.repositories

import com.valrenix.data.model.PaymentBO
import com.valrenix.payments.base.repositories.BaseRepository

class ParamsRepositoryFraud : BaseRepository<List<PaymentBO>>() {
    override fun clear() {
        set(listOf())
    }
}
