/*
 * Function object that passes each card screen status unchanged to the receiver's setUpEditText
 * and holds no state of its own.
 */
package com.valrenix.payments.features.payment.ui.views

import com.valrenix.payments.features.base.ui.screens.CardScreenStatus

internal class SetUpEditTextFunction(
    private val receiver: PaymentMethodDeployedCardItem
): (CardScreenStatus) -> Unit {

    override fun invoke(status: CardScreenStatus) {
        receiver.setUpEditText(status)
    }
}
