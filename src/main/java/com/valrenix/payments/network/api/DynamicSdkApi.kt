/*
 * Exposes generic GET and POST calls by URL and the payment-methods screen fetch, each scheduled
 * through BaseApi.subscribe.
 */
package com.valrenix.payments.network.api

import com.valrenix.components.dtos.ScreenDTO
import com.valrenix.payments.network.services.dynamicSdk.DynamicSdkServices
import io.reactivex.Scheduler
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response

class DynamicSdkApi(
    private val services: DynamicSdkServices,
) : BaseApi() {

    /**
     * Returns the raw Retrofit Response, so callers read the status code and body themselves.
     */
    fun dynamicGetRequest(
        url: String,
        scheduler: Scheduler? = null
    ): Single<Response<ResponseBody>> = subscribe(services.dynamicGetRequest(url), scheduler)

    /**
     * The body goes to the service as the given String, and nothing here serializes it.
     */
    fun dynamicPostRequest(
        url: String,
        body: String,
        scheduler: Scheduler? = null
    ): Single<Response<ResponseBody>> = subscribe(services.dynamicPostRequest(url, body), scheduler)

    fun getPaymentMethodsScreen(checkoutSession: String, scheduler: Scheduler? = null): Single<ScreenDTO> {
        return subscribe(services.getPaymentMethodsScreen(checkoutSession), scheduler)
    }
}
