/*
 * Stores payment method configuration; clear() leaves a config whose clickToPay list is empty
 * rather than removing the value.
 */
package com.valrenix.payments.core.repositories

import com.valrenix.payments.base.repositories.BaseRepository
import com.valrenix.payments.core.repositories.models.PaymentMethodModelConfig

class PaymentMethodsRepositoryConfig : BaseRepository<PaymentMethodModelConfig>() {
    override fun clear() {
        set(PaymentMethodModelConfig(clickToPay = emptyList()))
    }
}
