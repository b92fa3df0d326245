/*
 * Forwards the result of the card steps to the activity. Card and payer are required and
 * installments may be null, and all three pass unchanged to updateCardInformation.
 */
package com.valrenix.payments.features.payment.ui.activities

import com.valrenix.payments.features.payment.models.CustomerPayer
import com.valrenix.payments.features.payment.models.InstallmentsInformation
import com.valrenix.payments.features.payment.models.PaymentCardInformation

internal class CardStepsHandler(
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
        // This matches the call in CardFormHandler, so changes to card handling on either side
        // affect both flows.
        receiver.updateCardInformation(
            paymentCardInformation,
            customerPayer,
            installmentsInformation
        )
    }
}
