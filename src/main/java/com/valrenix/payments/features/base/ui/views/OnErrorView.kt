/*
 * Contract for views that switch their error state on or off.
 */
package com.valrenix.payments.features.base.ui.views

internal interface OnErrorView {
    fun onError(isError: Boolean)
}
