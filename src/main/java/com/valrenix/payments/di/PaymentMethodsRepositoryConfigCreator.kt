/*
 * Zero-argument creator that builds a new PaymentMethodsRepositoryConfig on every call, in the ()
 * -> T shape that Injector registration takes.
 */
package com.valrenix.payments.di

import com.valrenix.payments.core.repositories.PaymentMethodsRepositoryConfig

internal object PaymentMethodsRepositoryConfigCreator :
		() -> PaymentMethodsRepositoryConfig {
	override operator fun invoke(): PaymentMethodsRepositoryConfig = PaymentMethodsRepositoryConfig(
	)
}
