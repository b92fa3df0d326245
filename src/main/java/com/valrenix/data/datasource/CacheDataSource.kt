/*
 * Local store for SDK settings. The getters return the cached countries, documents, links,
 * payment-method config and refresh time, and the save methods take the mapped business objects.
 * All getters except getTimeToRefresh can return null, so callers must handle that.
 */
package com.valrenix.data.datasource

import com.valrenix.data.model.CheckoutSessionConfigBO
import com.valrenix.data.model.CountryModel
import com.valrenix.data.model.LinkResourcesBO
import com.valrenix.data.model.SDKInformationBO
import com.valrenix.data.model.SdkSettingsBO
import com.valrenix.payments.core.repositories.models.PaymentMethodModelConfig
import com.valrenix.payments.data.model.UserDocumentModel

interface CacheDataSource {
    /**
     * Returns Long, while SDKInformationBO carries timeToRefresh as a Double.
     */
    fun getTimeToRefresh(): Long
    fun getCountriesData(): List<CountryModel>?
    fun getDocumentsData(): List<UserDocumentModel>?
    fun getLinkResources(): LinkResourcesBO?
    fun getPaymentMethodModelConfig(): PaymentMethodModelConfig?

    fun saveConfigInformation(sdkInformationBO: SDKInformationBO)
    fun saveCheckoutSessionConfig(checkoutSessionConfigBO: CheckoutSessionConfigBO)
    fun saveSdkSettings(sdkSettingsBO: SdkSettingsBO)
}
