/*
 * An immutable snapshot of a checkout continuation. It holds the required payment state and
 * sub-state, optional identifiers, an untyped action payload, the origin and the customer session,
 * plus the loading flag and error that ViewState requires.
 */
package com.valrenix.payments.features.payment.viewModels

import com.valrenix.payments.base.viewModels.ErrorModelView
import com.valrenix.payments.base.viewModels.ViewState
import com.valrenix.payments.features.payment.models.PaymentStates
import com.valrenix.payments.features.payment.models.PaymentSubStates

internal data class ContinueCheckoutViewState(
    val id: String? = null,
    val type: String? = null,
    val actionModel: Any? = null,
    val state: PaymentStates,
    val subState: PaymentSubStates,
    val origin: String? = null,
    val customerSession: String? = null,
    val showLoader: Boolean = false,
    val error: ErrorModelView? = null,
    val statusMessage: String? = null
) : ViewState {
    override val isLoading: Boolean get() = showLoader
    override val errorModel: ErrorModelView? get() = error
}
