/*
 * Groups payer, card and installments data with the deployed card item view they belong to.
 */
package com.valrenix.payments.features.payment.ui.views

import com.valrenix.payments.features.payment.models.CustomerPayer
import com.valrenix.payments.features.payment.models.InstallmentsInformation
import com.valrenix.payments.features.payment.models.PaymentCardInformation

/**
 * Every field is mutable and defaults to null, so an instance can be filled in stages.
 */
data class CardDeployedInformation(
    var customerPayer: CustomerPayer? = null,
    var paymentCardInformation: PaymentCardInformation? = null,
    var installmentsInformation: InstallmentsInformation? = null,
    var viewReference: PaymentMethodDeployedCardItem? = null,
)
