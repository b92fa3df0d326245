/*
 * 3-D Secure setup data; every field is nullable and timeout defaults to null.
 */
package com.valrenix.payments.core.repositories.models

import com.valrenix.data.model.DynamicSdkEnableCardFlowItemBO
import com.valrenix.data.model.DynamicSdkSettingsItemBO
import com.valrenix.data.model.SdkSettingsBO
import com.valrenix.data.model.SdkSettingsItemBO
import com.valrenix.payments.network.services.core.models.DynamicSdkEnableCardFlowItemDTO
import com.valrenix.payments.network.services.core.models.DynamicSdkSettingsItemDTO
import com.valrenix.payments.network.services.core.models.SdkSettingsDTO
import com.valrenix.payments.network.services.core.models.SdkSettingsItemDTO
import com.valrenix.payments.network.services.core.models.ThreeDSecureSetupDTO

data class ThreeDSecureSetupModel(
    val threeDSecureSetupId: String?,
    val collectUrl: String?,
    val token: String?,
    val providerId : String?,
    val timeout : Long? = null
)

// ParamsCheckoutSessionKt's mappers as the extensions the Kotlin callers use.
fun ThreeDSecureSetupDTO.mapModel(): ThreeDSecureSetupModel = ParamsCheckoutSessionKt.mapModel(this)
fun SdkSettingsDTO.toBO(): SdkSettingsBO = ParamsCheckoutSessionKt.toBO(this)
fun SdkSettingsItemDTO.toBO(): SdkSettingsItemBO = ParamsCheckoutSessionKt.toBO(this)
fun DynamicSdkSettingsItemDTO.toBO(): DynamicSdkSettingsItemBO = ParamsCheckoutSessionKt.toBO(this)
fun DynamicSdkEnableCardFlowItemDTO.toBO(): DynamicSdkEnableCardFlowItemBO = ParamsCheckoutSessionKt.toBO(this)
