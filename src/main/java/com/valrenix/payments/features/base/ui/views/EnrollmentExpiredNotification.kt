/*
 * Describes the notification for an expired enrollment, with a fixed icon, title, subtitle and a
 * single action. That action's label is the expired-action string, and clicking it runs
 * onErrorClick.
 */
package com.valrenix.payments.features.base.ui.views

import com.valrenix.payments.R
import kotlin.Pair

internal data class EnrollmentExpiredNotification(
    val onErrorClick: () -> Unit = {},
    val onSuccessClick: () -> Unit = {},
    override val status: String,
) : NotificationViewState(
    iconId = R.drawable.ic_notification_expired,
    titleId = R.string.enrollment_notification_expired_title,
    subTitleId = R.string.enrollment_notification_expired_subTitle,
    successAction = Pair(
        R.string.enrollment_notification_expired_action,
        onErrorClick
    )
) {
    // The names the activities give the click handlers and the status.
    constructor(onClickPrimaryButton: () -> Unit, origin: String) : this(onErrorClick = onClickPrimaryButton, status = origin)
}
