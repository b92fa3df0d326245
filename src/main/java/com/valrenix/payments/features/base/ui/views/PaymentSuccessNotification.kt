/*
 * Builds the successful-payment notification state by passing the fixed success icon, title and
 * subtitle resources to NotificationViewState.
 */
package com.valrenix.payments.features.base.ui.views

import com.valrenix.payments.R

/**
 * The primary button pairs the success action label with onSuccessClick, which does nothing unless
 * a caller supplies it.
 */
data class PaymentSuccessNotification(
    val onErrorClick: () -> Unit = {},
    val onSuccessClick: () -> Unit = {},
    override val status: String
) : NotificationViewState(
    resIconRes = R.drawable.ic_notification_success,
    resTextViewError = R.string.payment_notification_success_title,
    resTextViewDescriptionError = R.string.payment_notification_success_subTitle,
    btnPrimary = R.string.payment_notification_success_action to onSuccessClick
) {
    // The names the activities give the click handlers and the status.
    constructor(closeButtonAction: () -> Unit, eventTrackingName: String) : this(onSuccessClick = closeButtonAction, status = eventTrackingName)
}
