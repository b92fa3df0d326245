/*
 * The start of a payment (startPayment, startPaymentLite): the same flow as CompleteFlowActivity
 * up to the one-time token, which is the result, with its information (OneTimeTokenModel), for the
 * merchant to create the payment and continue it.
 */
package com.valrenix.payments.features.payment.ui.activities

import android.app.Activity
import com.valrenix.payments.features.payment.PAYMENT_RESULT_ADDITIONAL_DATA_TOKEN
import com.valrenix.payments.features.payment.models.OneTimeToken

internal class StartCheckoutActivity : CompleteFlowActivity() {

    override fun onOneTimeToken(token: OneTimeToken) {
        finishWithResult(Activity.RESULT_OK, null) {
            token.oneTimeTokenModel?.let { putExtra(PAYMENT_RESULT_ADDITIONAL_DATA_TOKEN, it) }
        }
    }
}
