/*
 * Suspend calls that fetch SDK configuration, checkout-session configuration and SDK settings,
 * each returning an already-mapped business object.
 */
package com.valrenix.data.datasource

import com.valrenix.data.model.CheckoutSessionConfigBO
import com.valrenix.data.model.SDKInformationBO
import com.valrenix.data.model.SdkSettingsBO

interface SettingsRemoteDataSource {
    suspend fun getSdkConfig(apiKey: String?): SDKInformationBO

    suspend fun getCheckoutSessionConfig(checkoutSession: String, public: String?): CheckoutSessionConfigBO

    suspend fun getSdkSettings(apiKey: String): SdkSettingsBO
}
