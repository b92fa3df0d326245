/*
 * Defines the pending-enrollment notification by giving NotificationViewState fixed pending
 * resources, while the caller supplies the status and click handler.
 */
package com.valrenix.payments.features.base.ui.views

import com.valrenix.payments.R

data class EnrollmentPendingNotification(
    val onErrorClick: () -> Unit = {},
    val onSuccessClick: () -> Unit = {},
    override val status: String,
) : NotificationViewState(
    iconId = R.drawable.ic_notification_pending,
    titleId = R.string.enrollment_notification_pending_title,
    subTitleId = R.string.enrollment_notification_pending_subTitle,
    actionSuccess = Pair(R.string.enrollment_notification_pending_action, onSuccessClick)
) {
    // The names the activities give the click handlers and the status.
    constructor(onClick: () -> Unit, origin: String) : this(onSuccessClick = onClick, status = origin)
}
