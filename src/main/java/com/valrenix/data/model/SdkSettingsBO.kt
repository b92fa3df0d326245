/*
 * Wraps one optional SdkSettingsItemBO, so a missing settings block arrives as null.
 */
package com.valrenix.data.model

data class SdkSettingsBO(
    val sdkSettings: SdkSettingsItemBO?
)
