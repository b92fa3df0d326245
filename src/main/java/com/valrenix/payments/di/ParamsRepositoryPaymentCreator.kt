/*
 * Zero-argument creator that builds a new ParamsRepositoryPayment on every call, for Injector
 * registration.
 */
package com.valrenix.payments.di

import com.valrenix.payments.core.repositories.ParamsRepositoryPayment

internal object ParamsRepositoryPaymentCreator : () -> ParamsRepositoryPayment {
	override operator fun invoke(): ParamsRepositoryPayment = ParamsRepositoryPayment()
}
