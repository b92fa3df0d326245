/*
 * One block of payment instructions on a dynamic screen (UiModel.instructions): a title, a subtitle
 * and its ordered items.
 */
package com.valrenix.payments.features.payment.models

data class InstructionModel(
    val title: String? = null,
    val subtitle: String? = null,
    val items: List<InstructionItemModel>? = null,
)
