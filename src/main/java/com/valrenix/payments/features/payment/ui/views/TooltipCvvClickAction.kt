/*
 * Click handler that dismisses the balloon tooltip if it is showing and otherwise does nothing.
 */
package com.valrenix.payments.features.payment.ui.views

import android.view.View
import com.skydoves.balloon.Balloon

internal class TooltipCvvClickAction(private val tooltip: Balloon): (View) -> Unit {
    override fun invoke(v: View) {
        if (tooltip.isShowing) tooltip.dismiss()
    }
}
