/*
 * Holds one snapshot of payment screen state: the payment's id, type, action and origin, plus the
 * loading and error values ViewState requires; since every field has a default, PaymentViewState()
 * means idle with nothing created.
 */
package com.valrenix.payments.features.payment.viewModels

import com.valrenix.payments.base.viewModels.ErrorModelView
import com.valrenix.payments.base.viewModels.ViewState
import com.valrenix.payments.core.useCases.YunoEventsLogsConfig

internal data class PaymentViewState(
    val id: String? = null,
    val type: String? = null,
    val action: Any? = null,
    val eventsLogsConfig: YunoEventsLogsConfig? = null,
    val origin: String? = null,
    val paymentCreated: Boolean = false,
    val loading: Boolean = false,
    val error: ErrorModelView? = null,
    val thirdPartySessionIdStatus: Boolean = false,
    // The request the state answers (e.g. "createPayment") and whether it has completed.
    val requestAction: String? = null,
    val isActionCompleted: Boolean = false
) : ViewState {
    override val isLoading: Boolean get() = loading
    override val errorModel: ErrorModelView? get() = error
    val actionModel: Any? get() = action
}
