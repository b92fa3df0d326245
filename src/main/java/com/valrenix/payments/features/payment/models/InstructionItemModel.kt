/*
 * One step of an instruction block: an icon and the instruction text.
 */
package com.valrenix.payments.features.payment.models

data class InstructionItemModel(
    val icon: String? = null,
    val instruction: String? = null,
)
