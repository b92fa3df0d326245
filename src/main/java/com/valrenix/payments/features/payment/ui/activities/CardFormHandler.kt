/*
 * Forwards a completed card form to the activity. Card and payer are required and installments may
 * be null, and all three go unchanged to updateCardInformation.
 */
package com.valrenix.payments.features.payment.ui.activities

import com.valrenix.payments.features.payment.models.CustomerPayer
import com.valrenix.payments.features.payment.models.InstallmentsInformation
import com.valrenix.payments.features.payment.models.PaymentCardInformation

internal class CardFormHandler(
    private val receiver: CompleteFlowActivity
) : (
    PaymentCardInformation,
    CustomerPayer,
    InstallmentsInformation?
) -> Unit {
    override fun invoke(
        paymentCardInformation: PaymentCardInformation,
        customerPayer: CustomerPayer,
        installmentsInformation: InstallmentsInformation?
    ) {
        // CardStepsHandler makes the same call with the same arguments, so both entry points
        // update the card state identically.
        receiver.updateCardInformation(
            paymentCardInformation,
            customerPayer,
            installmentsInformation
        )
    }
}
