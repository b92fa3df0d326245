/*
 * Adapts a no-argument completion to a notifier callback: every call runs onComplete and ignores
 * the notifier.
 */
package com.valrenix.payments.features.payment.viewModels

import com.valrenix.payments.base.usesCases.ObjectNotifier

internal class GetThreeDSecureSetupCallback(
    private val onComplete: () -> Unit
) : (ObjectNotifier<Boolean>) -> Unit {

    override fun invoke(notifier: ObjectNotifier<Boolean>) {
        onComplete.invoke()
    }
}
