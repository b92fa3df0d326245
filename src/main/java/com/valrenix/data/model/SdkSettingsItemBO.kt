/*
 * All four settings are nullable, so callers must handle each being absent, including the
 * card-only flag.
 */
package com.valrenix.data.model

data class SdkSettingsItemBO(
    val c2pWebViewUrl: String?,
    val headlessChallengeUrl: String?,
    val dynamicSdk: DynamicSdkSettingsItemBO?,
    val onlyCreditCardType: Boolean?
)
