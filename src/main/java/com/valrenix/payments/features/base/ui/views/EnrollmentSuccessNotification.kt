/*
 * Defines the successful-enrollment notification by giving NotificationViewState fixed success
 * icon and text resources, with a caller-supplied status and handler.
 */
package com.valrenix.payments.features.base.ui.views

import com.valrenix.payments.R

data class EnrollmentSuccessNotification(
    val onErrorClick: () -> Unit = {},
    val onSuccessClick: () -> Unit = {},
    override val status: String,
) : NotificationViewState(
    iconId = R.drawable.ic_notification_success,
    titleId = R.string.enrollment_notification_success_title,
    subTitleId = R.string.enrollment_notification_success_subTitle,
    actionSuccess = Pair(R.string.payment_notification_success_action, onSuccessClick)
) {
    // The names the activities give the click handlers and the status.
    constructor(onClick: () -> Unit, origin: String) : this(onSuccessClick = onClick, status = origin)
}
