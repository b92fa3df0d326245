/*
 * Retrofit declaration of the checkout calls, each addressed by a checkout session id in the path,
 * except the issuer list, which passes it as a query, and initPayment, which uses a payment code.
 * Reads return RxJava Singles that emit one parsed body or an error. Writes return Completables
 * that report only success or failure. Together the calls cover listing methods and forms,
 * tokenizing, creating, completing, polling and expiring a payment.
 */
package com.valrenix.payments.network.services.payments

import com.valrenix.components.dtos.ScreenDTO
import com.valrenix.payments.network.services.payments.models.CreatePaymentReqDTO
import com.valrenix.payments.network.services.payments.models.DataTokenDTO
import com.valrenix.payments.network.services.payments.models.OtpDTO
import com.valrenix.payments.network.services.payments.models.PaymentMethodDTO
import com.valrenix.payments.network.services.payments.models.PaymentMethodDTOResponse
import com.valrenix.payments.network.services.payments.models.PseBanksDTO
import com.valrenix.payments.network.services.payments.models.StartPaymentDTOResponse
import com.valrenix.payments.network.services.payments.models.TokenDTO

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface PaymentServices {

    @GET("sdk/checkout/sessions/{checkout_session}/payment-methods")
    fun getPaymentMethods(
            @Path("checkout_session") checkoutSession: String
    ): Single<PaymentMethodDTOResponse>

    @GET("checkout/sessions/{checkout_session}/type/{payment_method_type}/payment-methods")
    fun getPaymentInformation(
            @Path("checkout_session") checkoutSession: String,
            @Path("payment_method_type") paymentMethodType: String,
            @Query("vaulted_token") vaultedToken: String?
    ): Single<PaymentMethodDTO>

    @GET("sdk-dynamic/sessions/{checkout_session}/type/{payment_method}/payment-methods")
    fun getPseForm(
            @Path("checkout_session") checkoutSession: String,
            @Path("payment_method") paymentMethod: String,
            @Query("cardForm") cardForm: String? = null,
    ): Single<ScreenDTO>

    @GET("sdk/issuers")
    fun getPseBanks(
            @Query("checkout_session") checkoutSession: String
    ):Single<PseBanksDTO>

    @POST("sdk/checkout/sessions/{checkout_session}/payment")
    fun createPayment(
            @Path("checkout_session") checkoutSession: String,
            @Header("X-idempotency-key") key: String,
            @Body dto: DataTokenDTO
    ): Completable

    @POST("sdk/checkout/sessions/{checkout_session}/payment/complete")
    fun completePayment(
            @Path("checkout_session") checkoutSession: String,
            @Body dto: OtpDTO?
    ): Completable


    @GET("checkout/sessions/{checkout_session}/payment")
    fun getState(
            @Path("checkout_session")checkoutSession: String): Single<StartPaymentDTOResponse>

    /**
     * Unlike the other writes, this call returns a body, the created TokenDTO.
     */
    @POST("checkout/sessions/{checkout_session}/token")
    fun createToken(@Path("checkout_session")checkoutSession: String,
                    @Body dto: CreatePaymentReqDTO): Single<TokenDTO>

    // init payment
    @POST("sdk/payment/{payment_code}/init-payment")
    fun initPayment(@Path("payment_code")paymentCode: String): Completable


    @POST("checkout/sessions/{checkout_session}/payment/expire")
    fun expirePayment(@Path("checkout_session")checkoutSession: String,
                      @Query("abandoned_reason") abandoned_reason: String = ""
    ): Completable
}
