/*
 * Zero-argument creator that builds a new ParamsRepositoryFraud on every call, for Injector
 * registration.
 */
package com.valrenix.payments.di

import com.valrenix.payments.core.repositories.ParamsRepositoryFraud

internal object ParamsRepositoryFraudCreator : () -> ParamsRepositoryFraud {
	override operator fun invoke(): ParamsRepositoryFraud = ParamsRepositoryFraud()
}
