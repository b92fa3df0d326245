/*
 * Declares the settings data contract: three suspend calls that fetch SDK settings, SDK
 * configuration for an optional country code, and checkout-session configuration, each wrapped in
 * an ObjectNotifier, plus plain synchronous getters for data held locally.
 */
package com.valrenix.data.repository

import com.valrenix.data.model.CheckoutSessionConfigBO
import com.valrenix.data.model.CountryModel
import com.valrenix.data.model.LinkResourcesBO
import com.valrenix.data.model.SDKInformationBO
import com.valrenix.data.model.SdkSettingsBO
import com.valrenix.payments.base.usesCases.ObjectNotifier
import com.valrenix.payments.core.repositories.models.PaymentMethodModelConfig
import com.valrenix.payments.data.model.UserDocumentModel

interface SettingsRepository {
    suspend fun getSdkSettings(id: String): ObjectNotifier<SdkSettingsBO>
    suspend fun getSdkConfig(countryCode: String?): ObjectNotifier<SDKInformationBO>
    suspend fun getCheckoutSessionConfig(
        checkoutSessionId: String,
        paymentMethodType: String?
    ): ObjectNotifier<CheckoutSessionConfigBO>
    /**
     * These getters do not suspend, and their nullable results let callers tell when the data is
     * absent.
     */
    fun getCountriesData(): List<CountryModel>?
    fun getDocumentsData(): List<UserDocumentModel>?
    fun getLinkResources(): LinkResourcesBO?
    fun getPaymentMethodModelConfig(): PaymentMethodModelConfig?
    fun getTimeToRefresh(): Long
}
