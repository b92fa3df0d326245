/*
 * The SDK settings of a session: Click to Pay and headless-challenge URLs, the dynamic-SDK
 * switches and whether only credit cards are taken.
 */
package com.valrenix.payments.network.services.core.models

import com.google.gson.annotations.SerializedName

data class SdkSettingsDTO(
    @SerializedName("sdk_settings") val sdkSettings: SdkSettingsItemDTO? = null,
)

data class SdkSettingsItemDTO(
    @SerializedName("c2p_web_view_url") val c2pWebViewUrl: String? = null,
    @SerializedName("headless_challenge_url") val headlessChallengeUrl: String? = null,
    @SerializedName("dynamic_sdk") val dynamicSdk: DynamicSdkSettingsItemDTO? = null,
    @SerializedName("only_credit_card_type") val onlyCreditCardType: Boolean? = null,
)
