/*
 * Keeps the payment method list in a BaseRepository, which starts as an empty list and goes back
 * to one on clear.
 */
package com.valrenix.payments.features.payment.repositories

import com.valrenix.payments.base.repositories.BaseRepository
import com.valrenix.payments.network.services.payments.models.PaymentMethodDTO

internal class PaymentMethodsRepository : BaseRepository<List<PaymentMethodDTO>>() {

    init {
        this.set(emptyList())
    }

    override fun clear() {
        this.set(emptyList())
    }
}
