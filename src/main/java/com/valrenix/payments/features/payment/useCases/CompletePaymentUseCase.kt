/*
 * Finishes a payment for a checkout session by wrapping an optional OTP and optional payment
 * method details in one OtpDTO and passing it to PaymentApi.completePayment. The API's Completable
 * is returned as it is, without being subscribed here.
 */
package com.valrenix.payments.features.payment.useCases

import com.valrenix.payments.base.usesCases.BaseUseCase
import com.valrenix.payments.network.api.PaymentApi
import com.valrenix.payments.network.services.payments.models.OtpDTO
import com.valrenix.payments.network.services.payments.models.PaymentMethodDetailsDTO
import io.reactivex.Completable

internal class CompletePaymentUseCase(private val paymentApi: PaymentApi) : BaseUseCase() {

    operator fun invoke(
        checkoutSession: String,
        otp: String? = null,
        dto: PaymentMethodDetailsDTO? = null
    ): Completable {
        return paymentApi.completePayment(checkoutSession, OtpDTO(otp, dto))
    }
}
