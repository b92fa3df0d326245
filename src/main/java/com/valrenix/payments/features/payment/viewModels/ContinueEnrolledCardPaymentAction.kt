/*
 * Builds the payer for an enrolled-card payment and starts it through the view model. The device
 * fingerprint is fetched only when a context is present; otherwise it stays null. An existing
 * payer is copied with the fingerprint set, and a missing payer becomes a new CustomerPayer
 * holding only that fingerprint. A 3DS setup is passed only when the view model's repository holds
 * a setup ID.
 */
package com.valrenix.payments.features.payment.viewModels

import android.content.Context
import com.valrenix.payments.features.payment.models.CustomerPayer
import com.valrenix.payments.features.payment.models.InstallmentsInformation
import com.valrenix.payments.features.payment.models.PaymentCardInformation
import com.valrenix.payments.features.payment.models.ThreeDSecureSetup

internal class ContinueEnrolledCardPaymentAction(
    private val customerInformation: CustomerPayer?,
    private val context: Context?,
    private val viewModel: StartCheckoutViewModel,
    private val paymentCardInformation: PaymentCardInformation,
    private val installment: InstallmentsInformation?
) : () -> Unit {
    override fun invoke() {
        var customer = customerInformation
        val deviceFingerPrint =
            context?.let { viewModel.getFraudDeviceFingerPrint(viewModel.checkoutModel) }
        customer = customer?.copy(fraudDeviceFingerPrint = deviceFingerPrint)
            ?: CustomerPayer(fraudDeviceFingerPrint = deviceFingerPrint)
        // Null when either the repository value or its setup ID is null, so the payment then
        // starts without 3DS.
        val threeDSecure = viewModel.threeDSecureSetupRepository.value?.threeDSecureSetupId?.let { threeDSecureSetupId ->
            ThreeDSecureSetup(threeDSecureSetupId)
        }
        viewModel.invokeStartPayment(
            payer = customer,
            information = paymentCardInformation,
            installment = installment,
            setup = threeDSecure
        )
    }
}
