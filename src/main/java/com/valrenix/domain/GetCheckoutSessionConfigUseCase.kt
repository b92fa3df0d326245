/*
 * Use case that forwards a checkout session id and an optional payment method type to the settings
 * repository and returns its ObjectNotifier unchanged, so errors arrive as values rather than
 * exceptions.
 */
package com.valrenix.domain

import com.valrenix.data.model.CheckoutSessionConfigBO
import com.valrenix.data.repository.SettingsRepository
import com.valrenix.payments.base.usesCases.ObjectNotifier

class GetCheckoutSessionConfigUseCase(
    private val settingsRepository: SettingsRepository
) {
    suspend operator fun invoke(checkoutSession: String, paymentTypeExternal: String?): ObjectNotifier<CheckoutSessionConfigBO> {
        return settingsRepository.getCheckoutSessionConfig(checkoutSession, paymentTypeExternal)
    }
}
