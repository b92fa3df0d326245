/*
 * Declares the Retrofit GET endpoints used for settings. country-data has no leading slash, so it
 * resolves against the base URL's path. The two session paths start with a slash, so they resolve
 * from the host root. Null query values are omitted from the request URL.
 */
package com.valrenix.data.api.countrydata

import com.valrenix.data.api.dto.CheckoutSessionConfigDTO
import com.valrenix.data.api.dto.SDKInformationDTO
import com.valrenix.payments.network.services.core.models.SdkSettingsDTO

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface SettingsServices {

    @GET("country-data")
    suspend fun getCountryData(@Query(
        "country") country: String?): SDKInformationDTO

    @GET("/v1/sdk/checkout/sessions/{checkout_session}/config")
    suspend fun getCheckoutSessionConfig(
        @Path("checkout_session") checkoutSessionId: String,
        @Query("payment_method_type") paymentMethodType: String?
    ): CheckoutSessionConfigDTO

    @GET("/v1/sdk/checkout/sessions/{checkout_session}/settings")
    suspend fun getSdkSettings(@Path("checkout_session") checkoutSessionId: String): SdkSettingsDTO

}
