/*
 * Fetches checkout-session config, country SDK information and session SDK settings through
 * SettingsServices, then maps each response to its business object with toBO. Each method makes
 * one suspend service call and has no error handling. Any exception thrown by the call therefore
 * reaches the caller unchanged.
 */
package com.valrenix.data.api.countrydata

import com.valrenix.data.api.mapper.toBO
import com.valrenix.data.datasource.SettingsRemoteDataSource
import com.valrenix.data.model.CheckoutSessionConfigBO
import com.valrenix.data.model.SDKInformationBO
import com.valrenix.data.model.SdkSettingsBO
import com.valrenix.payments.core.repositories.models.toBO

class SettingsRemoteDataSourceImpl(private val settingsServices: SettingsServices) :
    SettingsRemoteDataSource {

    override suspend fun getCheckoutSessionConfig(
        checkoutSessionId: String,
        paymentMethodType: String?
    ): CheckoutSessionConfigBO {
        return settingsServices.getCheckoutSessionConfig(
            checkoutSessionId,
            paymentMethodType
        ).toBO()
    }

    /**
     * The country may be null and is passed through unchanged to the service.
     */
    override suspend fun getSdkConfig(country: String?): SDKInformationBO {
        return settingsServices.getCountryData(country).toBO()
    }

    override suspend fun getSdkSettings(checkoutSessionId: String): SdkSettingsBO {
        return settingsServices.getSdkSettings(checkoutSessionId).toBO()
    }
}
