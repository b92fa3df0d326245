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
)
