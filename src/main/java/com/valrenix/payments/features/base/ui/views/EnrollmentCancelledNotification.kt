/*
 * Describes the notification for a cancelled enrollment, with a fixed icon, title, subtitle and
 * one action. That action's label is the cancelled-action string, and clicking it runs
 * onErrorClick. The caller supplies the status.
 */
package com.valrenix.payments.features.base.ui.views

import com.valrenix.payments.R
import kotlin.Pair

internal data class EnrollmentCancelledNotification(
    val onErrorClick: () -> Unit = {},
    val onSuccessClick: () -> Unit = {},
    override val status: String,
) : NotificationViewState(
    iconId = R.drawable.ic_notification_cancelled,
    titleId = R.string.enrollment_notification_cancelled_title,
    subTitleId = R.string.enrollment_notification_cancelled_subTitle,
    successAction = Pair(
        R.string.enrollment_notification_cancelled_action,
        onErrorClick
    )
) {
    // The names the activities give the click handlers and the status.
    constructor(onClickPrimaryButton: () -> Unit, origin: String) : this(onErrorClick = onClickPrimaryButton, status = origin)
}
