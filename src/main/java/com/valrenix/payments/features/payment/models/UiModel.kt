/*
 * Bundles optional header, action, instructions, message, timer and bottom text, each null unless
 * given, so readers must check every field.
 */
package com.valrenix.payments.features.payment.models

public data class UiModel(
    val bottom: String? = null,
    val header: com.valrenix.payments.features.payment.models.HeaderModel? = null,
    val action: com.valrenix.payments.features.payment.models.ActionDynamicModel? = null,
    val instructions: List<com.valrenix.payments.features.payment.models.InstructionModel>? = null,
    val message: String? = null,
    val timer: com.valrenix.payments.features.payment.models.TimerModel? = null
)
