/*
 * Declares the Retrofit endpoints for card lookups. Each returns an RxJava Single that emits one
 * parsed response or an error.
 */
package com.valrenix.payments.network.services.cardIIn

import com.valrenix.payments.network.services.cardIIn.models.IINInformationDTO
import com.valrenix.payments.network.services.cardIIn.models.InstallmentsDTO
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface CardServices {

    /**
     * Sends the given iin as a query parameter and parses the reply into IINInformationDTO.
     */
    @GET("card-iins")
    fun getCreditCardInformation(
        @Query("iin") bin: String
    ): Single<IINInformationDTO>

    /**
     * Only checkoutSession is required. Retrofit leaves out any query parameter passed as null, so
     * with the defaults only the session is sent.
     */
    @GET("sdk/installment")
    fun getInstallmentsInformation(
        @Query("iin") bin: String? = null,
        @Query("checkout_session") checkoutSessionId: String,
        @Query("amount") amount: String? = null,
        @Query("currency") currencyCode: String? = null,
        @Query("country") countryCode: String? = null,
        @Query("installments_count") installmentsCount: String? = null,
        @Query("issuer_code") issuerCode: String? = null,
        @Query("card_type") cardType: String? = null,
        @Query("bank") bank: String? = null,
        @Query("payment_method_type") paymentMethodType: String? = null,
        @Query("brand") brand: String? = null
    ): Single<InstallmentsDTO>
}
