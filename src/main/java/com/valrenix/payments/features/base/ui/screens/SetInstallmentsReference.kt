/*
 * Function object that forwards each installment status to the receiving screen's setInstallments.
 */
package com.valrenix.payments.features.base.ui.screens

internal class SetInstallmentsReference(private val receiver: CardStepScreen): (InstallmentStatus) -> Unit {
    override fun invoke(status: InstallmentStatus) {
        receiver.setInstallments(status)
    }
}
