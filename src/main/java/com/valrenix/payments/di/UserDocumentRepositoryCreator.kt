/*
 * Zero-argument creator that builds a new UserDocumentRepository on every call, for registering
 * with Injector.
 */
package com.valrenix.payments.di

import com.valrenix.payments.core.repositories.UserDocumentRepository

internal object UserDocumentRepositoryCreator :
		() -> UserDocumentRepository {
	override operator fun invoke(): UserDocumentRepository = UserDocumentRepository(
	)
}
