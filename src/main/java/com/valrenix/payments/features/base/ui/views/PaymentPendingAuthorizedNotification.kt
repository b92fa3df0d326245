/*
 * Builds the pending-authorized notification state, which shows the success image, with a single
 * continue button wired to onSuccessClick.
 */
package com.valrenix.payments.features.base.ui.views

import com.valrenix.payments.R

/**
 * Only status is required; errorButton is left to NotificationViewState's default, so onErrorClick
 * is never handed to the parent.
 */
data class PaymentPendingAuthorizedNotification(
    val onErrorClick: () -> Unit = {},
    val onSuccessClick: () -> Unit = {},
    override val status: String,
) : NotificationViewState(
    notificationImageResId = R.drawable.ic_notification_success,
    notificationTitleResId = R.string.payment_notification_pending_authorized_title,
    notificationSubTitleResId = R.string.payment_notification_pending_authorized_subtitle,
    successButton = Pair(
        first = R.string.payment_notification_continue_button,
        second = onSuccessClick,
    ),
) {
    // The names the activities give the click handlers and the status.
    constructor(closeButtonAction: () -> Unit, eventTrackingName: String) : this(onSuccessClick = closeButtonAction, status = eventTrackingName)
}
