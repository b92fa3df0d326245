/*
 * Zero-argument creator that returns a new LinkUrlsRepository on every call.
 */
package com.valrenix.payments.di

import com.valrenix.payments.core.repositories.LinkUrlsRepository

internal object LinkUrlsRepositoryCreator : () -> LinkUrlsRepository {
	override operator fun invoke(): LinkUrlsRepository = LinkUrlsRepository()
}
