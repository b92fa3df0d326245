/*
 * Zero-argument creator that builds a new GlobalDataRepository on every call.
 */
package com.valrenix.payments.di

import com.valrenix.payments.core.repositories.GlobalDataRepository

internal object GlobalDataRepositoryCreator : () -> GlobalDataRepository {
	override operator fun invoke(): GlobalDataRepository = GlobalDataRepository(
	)
}
