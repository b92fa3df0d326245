/*
 * Routes the CVV form's result to the checkout view model, passing the card, payer, installment
 * and context values straight to continueEnrolledCardPayment.
 */
package com.valrenix.payments.features.payment.ui.activities

import android.content.Context
import com.valrenix.payments.features.payment.models.CustomerPayer
import com.valrenix.payments.features.payment.models.InstallmentsInformation
import com.valrenix.payments.features.payment.models.PaymentCardInformation
import com.valrenix.payments.features.payment.viewModels.StartCheckoutViewModel

internal class CardCvvFormHandler(
    private val receiver: StartCheckoutViewModel
) : (
    PaymentCardInformation?,
    CustomerPayer?,
    InstallmentsInformation?,
    Context?
) -> Unit {
    override fun invoke(
        paymentCardInformation: PaymentCardInformation?,
        customerPayer: CustomerPayer?,
        installmentsInformation: InstallmentsInformation?,
        context: Context?
    ) {
        // Every argument is nullable and goes through without checks, so nulls reach the view
        // model as given. InstallmentScreenHandler makes this same call.
        receiver.continueEnrolledCardPayment(
            paymentCardInformation,
            customerPayer,
            installmentsInformation,
            context
        )
    }
}
