/*
 * Invokable use case that passes a settings id to the repository and returns its ObjectNotifier
 * result unchanged.
 */
package com.valrenix.domain

import com.valrenix.data.model.SdkSettingsBO
import com.valrenix.data.repository.SettingsRepository
import com.valrenix.payments.base.usesCases.ObjectNotifier

class GetSettingsUseCase(
    private val settingsRepository: SettingsRepository
) {
    suspend operator fun invoke(id: String): ObjectNotifier<SdkSettingsBO> {
        return settingsRepository.getSdkSettings(id)
    }
}
