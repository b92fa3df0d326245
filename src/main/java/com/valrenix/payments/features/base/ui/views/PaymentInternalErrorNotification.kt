/*
 * Builds the internal-error notification state, the only one here with both buttons: the error
 * button uses the generic error action label, and the success button uses a separate
 * internal-error label.
 */
package com.valrenix.payments.features.base.ui.views

import com.valrenix.payments.R

/**
 * Only status is required; each click lambda defaults to a no-op, so an unset button does nothing
 * when tapped.
 */
data class PaymentInternalErrorNotification(
    val onErrorClick: () -> Unit = {},
    val onSuccessClick: () -> Unit = {},
    override val status: String,
) : NotificationViewState(
    notificationImageResId = R.drawable.ic_notification_internal_error,
    notificationTitleResId = R.string.payment_notification_error_title,
    notificationSubTitleResId = R.string.payment_notification_error_subTitle,
    errorButton = Pair(
        first = R.string.payment_notification_error_action,
        second = onErrorClick,
    ),
    successButton = Pair(
        first = R.string.payment_notification_internal_error_action,
        second = onSuccessClick,
    )
) {
    // The names the activities give the click handlers and the status.
    constructor(onClickCloseAction: () -> Unit, eventTrackingName: String, onClickTryAgainAction: () -> Unit) :
        this(onErrorClick = onClickCloseAction, onSuccessClick = onClickTryAgainAction, status = eventTrackingName)
}
