/*
 * Stores SdkSettingsBO; clear() replaces it with an instance built from a single null argument.
 */
package com.valrenix.payments.core.repositories

import com.valrenix.data.model.SdkSettingsBO
import com.valrenix.payments.base.repositories.BaseRepository

class SdkSettingsRepository: BaseRepository<SdkSettingsBO>() {
    override fun clear() {
        set(SdkSettingsBO(null))
    }

}
