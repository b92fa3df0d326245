/*
 * Implements CacheDataSource by passing each read and write to one injected repository, with no
 * logic of its own beyond splitting the incoming models. saveConfigInformation spreads one
 * SDKInformationBO across the country, document, link, payment-method and global-data
 * repositories, and saveCheckoutSessionConfig splits a session config between the fraud and
 * payment parameter repositories. The nullable getters return whatever those repositories
 * currently hold, so they can return null until a matching save has run.
 */
package com.valrenix.data.local

import com.valrenix.data.datasource.CacheDataSource
import com.valrenix.data.local.countrydata.CountryRepository
import com.valrenix.data.model.CheckoutSessionConfigBO
import com.valrenix.data.model.CountryModel
import com.valrenix.data.model.LinkResourcesBO
import com.valrenix.data.model.SDKInformationBO
import com.valrenix.data.model.SdkSettingsBO
import com.valrenix.payments.core.repositories.GlobalDataRepository
import com.valrenix.payments.core.repositories.LinkUrlsRepository
import com.valrenix.payments.core.repositories.ParamsRepositoryFraud
import com.valrenix.payments.core.repositories.ParamsRepositoryPayment
import com.valrenix.payments.core.repositories.PaymentMethodsRepositoryConfig
import com.valrenix.payments.core.repositories.SdkSettingsRepository
import com.valrenix.payments.core.repositories.UserDocumentRepository
import com.valrenix.payments.core.repositories.models.PaymentMethodModelConfig
import com.valrenix.payments.data.model.UserDocumentModel

class CacheDataSourceImpl(
    private val linksRepository: LinkUrlsRepository,
    private val countryRepository: CountryRepository,
    private val globalDataRepository: GlobalDataRepository,
    private val userDocumentRepository: UserDocumentRepository,
    private val paymentMethodsRepositoryConfig: PaymentMethodsRepositoryConfig,
    private val paramsRepositoryFraud: ParamsRepositoryFraud,
    private val paramsRepositoryPayment: ParamsRepositoryPayment,
    private val paramsSdkSettingsRepository: SdkSettingsRepository
) : CacheDataSource {

    override fun getCountriesData(): List<CountryModel>? = countryRepository.value

    override fun saveSdkSettings(sdkSettingsBO: SdkSettingsBO) {
        paramsSdkSettingsRepository.set(sdkSettingsBO)
    }

    override fun saveCheckoutSessionConfig(checkoutSessionConfigBO: CheckoutSessionConfigBO) {
        // The fraud repository gets a single value made by joining threeDSecure and fraudScreening
        // with +, while the payment part is stored on its own in a separate repository.
        paramsRepositoryFraud.set((checkoutSessionConfigBO.threeDSecure + checkoutSessionConfigBO.fraudScreening))
        paramsRepositoryPayment.set(checkoutSessionConfigBO.payment)
    }

    override fun getDocumentsData(): List<UserDocumentModel>? = userDocumentRepository.value

    override fun getLinkResources(): LinkResourcesBO? = linksRepository.value

    override fun getPaymentMethodModelConfig(): PaymentMethodModelConfig? = paymentMethodsRepositoryConfig.value

    /**
     * Unlike the other getters this one is non-null: the refresh interval comes from a dedicated
     * getter on the global data repository instead of a nullable value.
     */
    override fun getTimeToRefresh(): Long = globalDataRepository.getTimeToRefreshPaymentState()

    /**
     * Each part of the SDK information goes to its own repository, one after another, and the
     * getters above read those same repositories back.
     */
    override fun saveConfigInformation(sdkInformationBO: SDKInformationBO) {
        countryRepository.set(sdkInformationBO.countries)

        userDocumentRepository.set(sdkInformationBO.documentTypes)

        linksRepository.set(sdkInformationBO.links)

        paymentMethodsRepositoryConfig.set(sdkInformationBO.paymentMethods)

        globalDataRepository.setTimeToRefreshPaymentState(sdkInformationBO.timeToRefresh)
    }
}
