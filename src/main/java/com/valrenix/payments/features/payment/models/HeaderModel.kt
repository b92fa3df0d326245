/*
 * The header of a dynamic payment screen (UiModel.header): the method's icon and name.
 */
package com.valrenix.payments.features.payment.models

data class HeaderModel(
    val icon: String? = null,
    val name: String? = null,
)
