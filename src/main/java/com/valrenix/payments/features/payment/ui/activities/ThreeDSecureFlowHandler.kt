/*
 * Callback for the 3DS profile step. A "CANCEL" result logs the elapsed time since startTime as an
 * error report.
 */
package com.valrenix.payments.features.payment.ui.activities

import com.valrenix.components.extensions.logTimeDifference

internal class ThreeDSecureFlowHandler(
    private val startTime: Long,
    private val activity: CompleteFlowActivity
) : (String?) -> Unit {
    override fun invoke(result: String?) {
        if (result == "CANCEL") {
            val elapsedTime = logTimeDifference(startTime)
            activity.reportErrorLog(
                elapsedTime,
                "get3dsProfile",
                "3dsSecureProfile",
                "StartCheckoutActivity"
            )
        }
        // This runs for every result, including null and "CANCEL", so any outcome marks 3DS as
        // completed on the checkout model.
        activity.startViewModel.checkoutModel.is3DsCompleted = true
    }
}
