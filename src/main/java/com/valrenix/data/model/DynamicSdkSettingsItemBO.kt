/*
 * The dynamic-SDK switches of the SDK settings: the APM flow and the card flows.
 */
package com.valrenix.data.model

data class DynamicSdkSettingsItemBO(
    val enableApmFlow: Boolean?,
    val enableCardFlow: DynamicSdkEnableCardFlowItemBO?,
)

data class DynamicSdkEnableCardFlowItemBO(
    val stepByStepFlow: Boolean?,
    val oneStepFlow: Boolean?,
    val enrollment: Boolean?,
)
