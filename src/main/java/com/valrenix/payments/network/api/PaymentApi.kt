/*
 * Wraps the checkout payment endpoints, mostly keyed by a checkout session: reading state and
 * payment methods, tokenizing payment data, creating, completing and expiring a payment, and
 * fetching the PSE form and bank list. Each service call goes through BaseApi.subscribe, which
 * uses an explicit scheduler if given and otherwise moves work started on the main thread to the
 * io scheduler. Calls that change payment state return Completable, and lookups return Single with
 * their DTO.
 */
package com.valrenix.payments.network.api

import com.valrenix.components.dtos.ScreenDTO
import com.valrenix.payments.network.services.payments.PaymentServices
import com.valrenix.payments.network.services.payments.models.CreatePaymentReqDTO
import com.valrenix.payments.network.services.payments.models.DataTokenDTO
import com.valrenix.payments.network.services.payments.models.OtpDTO
import com.valrenix.payments.network.services.payments.models.PaymentMethodDTO
import com.valrenix.payments.network.services.payments.models.PaymentMethodDTOResponse
import com.valrenix.payments.network.services.payments.models.PseBanksDTO
import com.valrenix.payments.network.services.payments.models.StartPaymentDTOResponse
import com.valrenix.payments.network.services.payments.models.TokenDTO
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single
import retrofit2.http.Body

class PaymentApi(private val services: PaymentServices) : BaseApi() {

    fun getState(
        checkoutSession: String,
        scheduler: Scheduler? = null
    ): Single<StartPaymentDTOResponse> =
        subscribe(services.getState(checkoutSession), scheduler)

    /**
     * vaultedToken is nullable but has no default, so callers must pass it explicitly, even
     * when it is null.
     */
    fun getPaymentInformation(
        checkoutSessionId: String,
        paymentType: String,
        vaultedToken: String?,
        scheduler: Scheduler? = null
    ): Single<PaymentMethodDTO> =
        subscribe(services.getPaymentInformation(checkoutSessionId, paymentType, vaultedToken), scheduler)

    fun getPaymentMethods(
        checkoutId: String,
        scheduler: Scheduler? = null
    ): Single<PaymentMethodDTOResponse> =
        subscribe(services.getPaymentMethods(checkoutId), scheduler)

    /**
     * Keyed by a payment code rather than a checkout session.
     */
    fun initPayment(
        paymentCode: String,
        scheduler: Scheduler? = null
    ): Completable =
        subscribe(services.initPayment(paymentCode), scheduler)

    /**
     * Returns the TokenDTO from the service. createPayment takes a DataTokenDTO, a different type.
     */
    fun createToken(
        checkoutSessionId: String,
        @Body paymentInformation: CreatePaymentReqDTO,
        scheduler: Scheduler? = null
    ): Single<TokenDTO> =
        subscribe(services.createToken(checkoutSessionId, paymentInformation), scheduler)

    /**
     * The caller supplies idempotencyKey. Nothing here generates or stores one, so a retrying
     * caller must pass the key again.
     */
    fun createPayment(
        checkoutSessionId: String,
        idempotencyKey: String,
        @Body token: DataTokenDTO,
        scheduler: Scheduler? = null
    ): Completable =
        subscribe(services.createPayment(checkoutSessionId, idempotencyKey, token), scheduler)

    /**
     * Sends the OTP with the checkout session, and completion carries no payload.
     */
    fun completePayment(
        checkoutSessionId: String,
        @Body otp: OtpDTO,
        scheduler: Scheduler? = null
    ): Completable =
        subscribe(services.completePayment(checkoutSessionId, otp), scheduler)

    /**
     * abandonedReason is optional for callers but is always forwarded to the service.
     */
    fun expirePayment(
        checkoutSessionId: String,
        abandonedReason: String = "",
        scheduler: Scheduler? = null
    ): Completable =
        subscribe(services.expirePayment(checkoutSessionId, abandonedReason), scheduler)

    /**
     * Unlike getPaymentInformation, paymentSourceId defaults to null here, so callers may omit it.
     */
    fun getPseForm(
        checkoutSessionId: String,
        paymentMethod: String,
        paymentSourceId: String? = null,
        scheduler: Scheduler? = null
    ): Single<ScreenDTO> =
        subscribe(services.getPseForm(checkoutSessionId, paymentMethod, paymentSourceId), scheduler)


    /**
     * Fetches the PSE bank list for the checkout session, needing only the session id.
     */
    fun getPseBanks(
        checkoutSessionId: String,
        scheduler: Scheduler? = null
    ): Single<PseBanksDTO> =
        subscribe(services.getPseBanks(checkoutSessionId), scheduler)
}
