/*
 * Immutable snapshot of the enrollment screen: the form action, enrollment state and sub-states,
 * plus the loading and error fields that ViewState requires. Every field has a default, so
 * EnrollmentViewState() is an idle, error-free empty state, and updates are made with copy.
 */
package com.valrenix.payments.features.enrollment.viewModels

import com.valrenix.payments.base.viewModels.ErrorModelView
import com.valrenix.payments.base.viewModels.ViewState
import com.valrenix.payments.core.useCases.YunoEventsLogsConfig
import com.valrenix.payments.features.enrollment.models.EnrollmentState
import com.valrenix.payments.features.enrollment.models.EnrollmentSubStates

internal data class EnrollmentViewState(
    val action: ActionForm? = null,
    val state: EnrollmentState? = null,
    val subStates: EnrollmentSubStates? = null,
    val type: String? = null,
    val eventsLogsConfig: YunoEventsLogsConfig? = null,
    val origin: String? = null,
    val loading: Boolean = false,
    val error: ErrorModelView? = null
) : ViewState {
    override val isLoading: Boolean = loading
    override val errorModel: ErrorModelView? = error
}
