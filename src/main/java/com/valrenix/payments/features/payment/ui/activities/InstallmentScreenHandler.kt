/*
 * Routes the installment screen's result to the checkout view model, passing the card, payer,
 * installment and context values straight to continueEnrolledCardPayment.
 */
package com.valrenix.payments.features.payment.ui.activities

import android.content.Context
import com.valrenix.payments.features.payment.models.CustomerPayer
import com.valrenix.payments.features.payment.models.InstallmentsInformation
import com.valrenix.payments.features.payment.models.PaymentCardInformation
import com.valrenix.payments.features.payment.viewModels.StartCheckoutViewModel

internal class InstallmentScreenHandler(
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
        // This is the same call CardCvvFormHandler makes, and nullable arguments pass through
        // unchecked. A change to the expected values must hold for both screens.
        receiver.continueEnrolledCardPayment(
            paymentCardInformation,
            customerPayer,
            installmentsInformation,
            context
        )
    }
}
