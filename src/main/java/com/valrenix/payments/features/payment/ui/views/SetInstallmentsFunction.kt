/*
 * Function object that passes each installment status unchanged to the receiver's setInstallments
 * and holds no state of its own.
 */
package com.valrenix.payments.features.payment.ui.views

import com.valrenix.payments.features.base.ui.screens.InstallmentStatus

internal class SetInstallmentsFunction(
    private val receiver: PaymentMethodDeployedCardItem
): (InstallmentStatus) -> Unit {

    override fun invoke(status: InstallmentStatus) {
        receiver.setInstallments(status)
    }
}
