/*
 * Holds a notification screen's icon, title, subtitle, optional text-and-action button pairs and
 * status, read by MessageNotificationView.setUpView.
 */
package com.valrenix.payments.features.base.ui.views

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

sealed class NotificationViewState(
    @DrawableRes val icon: Int,
    @StringRes val title: Int,
    @StringRes val subTitle: Int,
    val onErrorButton: Pair<Int, () -> Unit>? = null,
    val onSuccessButton: Pair<Int, () -> Unit>? = null,
    open val status: String? = null,
) {
    // The states name the same slots in three ways; each form hands on to the primary constructor.
    constructor(
        iconId: Int, titleId: Int, subTitleId: Int, successAction: Pair<Int, () -> Unit>? = null,
        errorAction: Pair<Int, () -> Unit>? = null, actionSuccess: Pair<Int, () -> Unit>? = null,
    ) : this(icon = iconId, title = titleId, subTitle = subTitleId, onErrorButton = successAction, onSuccessButton = errorAction ?: actionSuccess)

    constructor(
        notificationImageResId: Int, notificationTitleResId: Int, notificationSubTitleResId: Int,
        errorButton: Pair<Int, () -> Unit>? = null, successButton: Pair<Int, () -> Unit>? = null,
    ) : this(
        icon = notificationImageResId, title = notificationTitleResId, subTitle = notificationSubTitleResId,
        onErrorButton = errorButton, onSuccessButton = successButton,
    )

    constructor(
        resIconRes: Int, resTextViewError: Int, resTextViewDescriptionError: Int, btnPrimary: Pair<Int, () -> Unit>? = null,
    ) : this(icon = resIconRes, title = resTextViewError, subTitle = resTextViewDescriptionError, onSuccessButton = btnPrimary)
}
