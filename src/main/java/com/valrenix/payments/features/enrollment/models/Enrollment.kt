/*
 * Holds one enrollment as an immutable value: its identity and display fields, lifecycle state and
 * sub-state, an optional follow-up action form, wallet flags and logging settings.
 */
package com.valrenix.payments.features.enrollment.models

import com.valrenix.payments.core.useCases.YunoEventsLogsConfig
import com.valrenix.payments.features.enrollment.viewModels.ActionForm
import com.valrenix.payments.features.payment.models.CustomerPayer

/**
 * Only code, state and subState are non-nullable; the other fields without defaults must still be
 * passed, even as null.
 */
data class Enrollment(
    val code: String,
    val name: String?,
    val icon: String?,
    val createdAt: String? = null,
    val category: String?,
    val type: String?,
    val customerSession: String? = null,
    val state: EnrollmentState,
    val subState: EnrollmentSubStates,
    val action: ActionForm? = null,
    val mpWalletExternalBrowserEnabled: Boolean?,
    val mpWalletDeeplinkEnabled: Boolean?,
    val customerPayer: CustomerPayer? = null,
    val eventsLogsConfig: YunoEventsLogsConfig? = null
)
