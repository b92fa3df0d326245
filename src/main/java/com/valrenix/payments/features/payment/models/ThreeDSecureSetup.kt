/*
 * Wraps a single nullable setup id and has no behavior.
 */
package com.valrenix.payments.features.payment.models

public data class ThreeDSecureSetup(
    val id: String?
) {
    val threeDSecureSetupId: String? get() = id
}
