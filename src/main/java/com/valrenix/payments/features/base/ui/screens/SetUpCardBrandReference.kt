/*
 * Function object that forwards each card screen status to the receiving screen's setUpCardBrand.
 */
package com.valrenix.payments.features.base.ui.screens

internal class SetUpCardBrandReference(private val receiver: CardStepScreen): (CardScreenStatus) -> Unit {
    override fun invoke(status: CardScreenStatus) {
        receiver.setUpCardBrand(status)
    }
}
