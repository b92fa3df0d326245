/*
 * Implements the settings repository by fetching from a remote data source and writing each
 * successful result into a cache data source before handing it back. The three suspend methods
 * share one shape: a remote call, then a cache save, then an ObjectNotifier holding either the
 * value or the caught exception. The synchronous getters delegate straight to the cache and never
 * contact the remote source.
 */
package com.valrenix.data.repository

import com.valrenix.data.datasource.CacheDataSource
import com.valrenix.data.datasource.SettingsRemoteDataSource
import com.valrenix.data.model.CheckoutSessionConfigBO
import com.valrenix.data.model.CountryModel
import com.valrenix.data.model.LinkResourcesBO
import com.valrenix.data.model.SDKInformationBO
import com.valrenix.data.model.SdkSettingsBO
import com.valrenix.payments.base.usesCases.ObjectNotifier
import com.valrenix.payments.core.repositories.models.PaymentMethodModelConfig
import com.valrenix.payments.data.model.UserDocumentModel

class SettingsRepositoryImpl(
    private val settingsRemoteDataSource: SettingsRemoteDataSource,
    private val cacheDataSource: CacheDataSource
) : SettingsRepository {

    override suspend fun getSdkSettings(id: String): ObjectNotifier<SdkSettingsBO> {
        try {
            val sdkSettingsBO = settingsRemoteDataSource.getSdkSettings(id)
            // The cache is written only after the remote call returns. If either call throws,
            // nothing below runs and the exception becomes the error notifier, so a failed save
            // also reports failure even though the fetch succeeded.
            cacheDataSource.saveSdkSettings(sdkSettingsBO)
            return ObjectNotifier(data = sdkSettingsBO)
        } catch (exception: Exception) {
            return ObjectNotifier(error = exception)
        }
    }

    override suspend fun getSdkConfig(countryCode: String?): ObjectNotifier<SDKInformationBO> {
        try {
            val sdkInformationBO = settingsRemoteDataSource.getSdkConfig(countryCode)
            // This follows the same fetch-then-save order as getSdkSettings, and a null
            // countryCode is passed through unchanged.
            cacheDataSource.saveConfigInformation(sdkInformationBO)
            return ObjectNotifier(data = sdkInformationBO)
        } catch (exception: Exception) {
            return ObjectNotifier(error = exception)
        }
    }

    override suspend fun getCheckoutSessionConfig(
        checkoutSessionId: String,
        paymentMethodType: String?
    ): ObjectNotifier<CheckoutSessionConfigBO> {
        try {
            val checkoutSessionConfigBO =
                settingsRemoteDataSource.getCheckoutSessionConfig(checkoutSessionId, paymentMethodType)
            // The session config is cached only on success, so a failed fetch leaves any earlier
            // cached value in place.
            cacheDataSource.saveCheckoutSessionConfig(checkoutSessionConfigBO)
            return ObjectNotifier(data = checkoutSessionConfigBO)
        } catch (exception: Exception) {
            return ObjectNotifier(error = exception)
        }
    }

    override fun getCountriesData(): List<CountryModel>? {
        return cacheDataSource.getCountriesData()
    }

    override fun getDocumentsData(): List<UserDocumentModel>? {
        return cacheDataSource.getDocumentsData()
    }

    override fun getLinkResources(): LinkResourcesBO? {
        return cacheDataSource.getLinkResources()
    }

    override fun getPaymentMethodModelConfig(): PaymentMethodModelConfig? {
        return cacheDataSource.getPaymentMethodModelConfig()
    }

    /**
     * This returns a plain Long with no nullable fallback, unlike the other cache getters.
     */
    override fun getTimeToRefresh(): Long {
        return cacheDataSource.getTimeToRefresh()
    }
}
