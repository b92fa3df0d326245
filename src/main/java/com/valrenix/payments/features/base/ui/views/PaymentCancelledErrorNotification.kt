/*
 * Cancelled-payment state, with the cancelled icon, error title, subtitle and an error button that
 * runs onErrorClick. No success pair is passed, so that button stays hidden.
 */
package com.valrenix.payments.features.base.ui.views

import com.valrenix.payments.R

internal data class PaymentCancelledErrorNotification(
    val onErrorClick: () -> Unit = {},
    val onSuccessClick: () -> Unit = {},
    override val status: String,
) : NotificationViewState(
    icon = R.drawable.ic_notification_cancelled,
    title = R.string.payment_notification_error_title,
    subTitle = R.string.payment_notification_error_subTitle,
    onErrorButton = (R.string.payment_notification_error_action to onErrorClick),
) {
    // The names the activities give the click handlers and the status.
    constructor(onClickCloseAction: () -> Unit, eventTrackingName: String) : this(onErrorClick = onClickCloseAction, status = eventTrackingName)
}
