/*
 * Moves focus to the nearest view below. Known custom fields get requestFocus(true), any other
 * view gets a plain request, and nothing happens when no view is found.
 */
package com.valrenix.payments.features.base.ui.views

import android.view.View
import com.valrenix.payments.features.payment.ui.views.PhoneInformationView

internal fun View.findAndFocusNextView() {
    when (val view = focusSearch(View.FOCUS_DOWN)) {
        is SpinnerSearchFieldItemView -> view.requestFocus(true)
        is PhoneInformationView -> view.requestFocus(true)
        is CardEditText -> view.requestFocus(true)
        else -> view?.requestFocus()
    }
}
