/*
 * Forwards each notifier it receives, of any type argument, to the view model's
 * validateRequiredFields.
 */
package com.valrenix.payments.features.payment.viewModels

import com.valrenix.payments.base.usesCases.ObjectNotifier

internal class ValidateRequiredFieldsReference(private val viewModel: StartCheckoutViewModel) :
    (ObjectNotifier<*>) -> Unit {
    override fun invoke(notifier: ObjectNotifier<*>) {
        viewModel.validateRequiredFields(notifier = notifier)
    }
}
