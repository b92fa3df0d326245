/*
 * Dismisses the given CVV tooltip balloon on a view click, and does nothing while it is hidden.
 */
package com.valrenix.payments.features.base.ui.screens

import android.view.View
import com.skydoves.balloon.Balloon

internal class TooltipCvvClickAction(private val tooltip: Balloon): (View) -> Unit {
    override fun invoke(view: View) {
        if (tooltip.isShowing) {
            tooltip.dismiss()
        }
    }
}
