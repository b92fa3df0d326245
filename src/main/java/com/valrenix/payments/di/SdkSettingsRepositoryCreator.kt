/*
 * Zero-argument creator that builds a new SdkSettingsRepository on every call, for Injector
 * registration.
 */
package com.valrenix.payments.di

import com.valrenix.payments.core.repositories.SdkSettingsRepository

internal object SdkSettingsRepositoryCreator : () -> SdkSettingsRepository {
	override operator fun invoke(): SdkSettingsRepository = SdkSettingsRepository()
}
