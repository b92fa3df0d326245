/*
 * Callback that reports a view and its new selected state.
 */
package com.valrenix.payments.features.payment.ui.views

import android.view.View

interface OnCheckedChangeListener {
    fun onCheck(view: View, selected: Boolean)
}
