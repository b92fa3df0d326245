/*
 * Fires an initPayment request for a payment code and ignores its result; the subscription sits in
 * the inherited disposables.
 */
package com.valrenix.payments.features.payment.useCases

import com.valrenix.payments.base.usesCases.BaseUseCase
import com.valrenix.payments.network.api.PaymentApi

class PaymentAckUseCase(private val paymentApi: PaymentApi) : BaseUseCase() {

	operator fun invoke(paymentCode: String) {
		disposables.add(paymentApi.initPayment(paymentCode).subscribe())
	}
}
