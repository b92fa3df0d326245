/*
 * Describes the notification for an internal enrollment error, which has two actions. The
 * successAction slot shows the error-action label and runs onErrorClick. The errorAction slot
 * shows the internal-error-action label and runs onSuccessClick. The callbacks default to empty
 * lambdas that do nothing.
 */
package com.valrenix.payments.features.base.ui.views

import com.valrenix.payments.R
import kotlin.Pair

internal data class EnrollmentInternalErrorNotification(
    val onErrorClick: () -> Unit = {},
    val onSuccessClick: () -> Unit = {},
    override val status: String,
) : NotificationViewState(
    iconId = R.drawable.ic_notification_internal_error,
    titleId = R.string.enrollment_notification_error_title,
    subTitleId = R.string.enrollment_notification_error_subTitle,
    successAction = Pair(
        R.string.enrollment_notification_error_action,
        onErrorClick
    ),
    errorAction = Pair(
        R.string.enrollment_notification_internal_error_action,
        onSuccessClick
    )
) {
    // The names the activities give the click handlers and the status.
    constructor(onClickPrimaryButton: () -> Unit, origin: String, onClickSecondaryButton: () -> Unit = {}) :
        this(onErrorClick = onClickPrimaryButton, onSuccessClick = onClickSecondaryButton, status = origin)
}
