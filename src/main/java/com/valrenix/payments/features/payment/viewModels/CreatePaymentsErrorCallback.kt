/*
 * Swallows every throwable passed to it; nothing is logged or rethrown.
 */
package com.valrenix.payments.features.payment.viewModels

internal object CreatePaymentsErrorCallback : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        // Errors are ignored.
    }
}
