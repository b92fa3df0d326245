/*
 * Zero-argument creator that builds a new TreeDSecureSetupRepository on every call, for
 * registering with Injector.
 */
package com.valrenix.payments.di

import com.valrenix.payments.core.repositories.TreeDSecureSetupRepository

internal object TreeDSecureSetupRepositoryCreator :
		() -> TreeDSecureSetupRepository {
	override operator fun invoke(): TreeDSecureSetupRepository = TreeDSecureSetupRepository()
}
