/*
 * Builds the expired-payment notification state from fixed image, title and subtitle resources,
 * plus one error button that pairs its label resource with onErrorClick.
 */
package com.valrenix.payments.features.base.ui.views

import com.valrenix.payments.R

/**
 * Only status is required; it overrides the parent's status, and successButton is left to the
 * parent's default.
 */
data class PaymentExpiredNotification(
    val onErrorClick: () -> Unit = {},
    val onSuccessClick: () -> Unit = {},
    override val status: String,
) : NotificationViewState(
    notificationImageResId = R.drawable.ic_notification_expired,
    notificationTitleResId = R.string.payment_notification_expired_title,
    notificationSubTitleResId = R.string.payment_notification_expired_subTitle,
    errorButton = Pair(
        first = R.string.payment_notification_expired_action,
        second = onErrorClick,
    ),
) {
    // The names the activities give the click handlers and the status.
    constructor(onClickCloseAction: () -> Unit, eventTrackingName: String) : this(onErrorClick = onClickCloseAction, status = eventTrackingName)
}
