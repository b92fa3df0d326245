/*
 * Read-only holder that pairs a required token with an optional vaulted token, vault flag, type,
 * card data and customer, each defaulting to null.
 */
package com.valrenix.payments.features.payment.ui.screens

import com.valrenix.payments.features.payment.models.CardInformationModel
import com.valrenix.payments.features.payment.models.CustomerPayerInformationModel

data class OttBody(
    val token: String,
    val vaultedToken: String? = null,
    val vaultOnSuccess: Boolean? = null,
    val type: String? = null,
    val cardData: CardInformationModel? = null,
    val customer: CustomerPayerInformationModel? = null
)
