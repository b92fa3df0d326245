/*
 * Polls every 50 ms until 3DS is complete or the retry limit is passed, then runs onContinue once.
 */
package com.valrenix.payments.features.payment.viewModels

import android.os.Handler
import kotlin.jvm.internal.Ref

internal class TryToGetDataRunnable(
    private val retries: Ref.IntRef,
    private val retriesMax: Int,
    private val viewModel: StartCheckoutViewModel,
    private val onContinue: () -> Unit,
    private val handler: Handler
) : Runnable {

    override fun run() {
        // The counter is shared through the Ref and survives reposts. With a start of 0 and
        // retriesMax 3, the fourth run continues at the latest.
        retries.element++
        if (retries.element > retriesMax || viewModel.checkoutModel.is3DsCompleted) {
            onContinue.invoke()
            return
        }
        handler.postDelayed(this, 50)
    }
}
