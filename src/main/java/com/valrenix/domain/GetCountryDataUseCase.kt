/*
 * Groups the country-related settings calls: invoke fetches SDK configuration for an optional
 * country code through the repository, while the other methods read locally held countries,
 * documents, link resources, payment method config and refresh time without suspending.
 */
package com.valrenix.domain

import com.valrenix.data.model.CountryModel
import com.valrenix.data.model.LinkResourcesBO
import com.valrenix.data.model.SDKInformationBO
import com.valrenix.data.repository.SettingsRepository
import com.valrenix.payments.base.usesCases.ObjectNotifier
import com.valrenix.payments.core.repositories.models.PaymentMethodModelConfig
import com.valrenix.payments.data.model.UserDocumentModel

class GetCountryDataUseCase(
    private val settingsRepository: SettingsRepository
) {
    /**
     * Errors from the fetch come back inside the ObjectNotifier and are never thrown.
     */
    suspend operator fun invoke(countryCode: String?): ObjectNotifier<SDKInformationBO> {
        return settingsRepository.getSdkConfig(countryCode)
    }

    fun getCountriesData(): List<CountryModel>? {
        return settingsRepository.getCountriesData()
    }

    fun getDocumentsData(): List<UserDocumentModel>? {
        return settingsRepository.getDocumentsData()
    }

    fun getLinkResources(): LinkResourcesBO? {
        return settingsRepository.getLinkResources()
    }

    fun getPaymentMethodModelConfig(): PaymentMethodModelConfig? {
        return settingsRepository.getPaymentMethodModelConfig()
    }

    fun getTimeToRefresh(): Long {
        return settingsRepository.getTimeToRefresh()
    }
}
