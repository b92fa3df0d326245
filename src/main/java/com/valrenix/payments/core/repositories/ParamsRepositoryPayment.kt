/*
 * Keeps a PaymentBO list that clear() resets to empty instead of null.
 */
package com.valrenix.payments.core.repositories

import com.valrenix.data.model.PaymentBO
import com.valrenix.payments.base.repositories.BaseRepository

class ParamsRepositoryPayment : BaseRepository<List<PaymentBO>>() {
    override fun clear() {
        set(listOf())
    }
}
