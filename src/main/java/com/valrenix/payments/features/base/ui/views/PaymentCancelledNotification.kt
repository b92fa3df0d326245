/*
 * Builds the cancelled-payment notification state from fixed image, title and subtitle resources,
 * plus one error button that pairs its label resource with the caller's onErrorClick.
 */
package com.valrenix.payments.features.base.ui.views

import com.valrenix.payments.R

/**
 * Only status must be passed; it overrides NotificationViewState's status, and successButton keeps
 * the parent's default.
 */
data class PaymentCancelledNotification(
    val onErrorClick: () -> Unit = {},
    val onSuccessClick: () -> Unit = {},
    override val status: String,
) : NotificationViewState(
    notificationImageResId = R.drawable.ic_notification_cancelled,
    notificationTitleResId = R.string.payment_notification_cancelled_title,
    notificationSubTitleResId = R.string.payment_notification_cancelled_subTitle,
    errorButton = Pair(
        first = R.string.payment_notification_cancelled_action,
        second = onErrorClick,
    ),
) {
    // The names the activities give the click handlers and the status.
    constructor(onClickCloseAction: () -> Unit, eventTrackingName: String) : this(onErrorClick = onClickCloseAction, status = eventTrackingName)
}
