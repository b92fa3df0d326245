/*
 * Sets up the enrollment OTP screen from a PaymentActionOtp: the timer, digit count, payment type,
 * resend and retry counts, then the code input and the button listeners. The input callback stores
 * the code only when it reaches the required length. onCompleteOtp later passes that stored code
 * to the continue callback.
 */
package com.valrenix.payments.features.enrollment.ui.screens

import android.content.Context
import androidx.core.view.isVisible
import com.valrenix.payments.base.extensions.orZero
import com.valrenix.payments.features.base.ui.screens.OtpScreen
import com.valrenix.payments.features.enrollment.viewModels.PaymentActionOtp

internal class OtpCodeEnrollmentScreen(val context: Context) : OtpScreen(context) {

    override fun onCompleteOtp(onContinue: (otpCode: String, noRetries: Boolean) -> Unit) {
        // If no full-length code has been entered, otpCode is null and onContinue is never called;
        // the flag is true only when retries is exactly 0.
        otpCode?.let { otpCode ->
            onContinue(otpCode, retries == 0)
        }
    }

    internal fun onOtpError() = setViewOnOtpError()

    internal fun setUpView(
        actionOtp: PaymentActionOtp,
        onContinue: (otpCode: String, forceRetry: Boolean) -> Unit,
        resendOtp: () -> Unit,
        onExpire: () -> Unit,
        onClose: () -> Unit
    ) {
        setOtpActionOtp(actionOtp)
        setUpTimer(actionOtp, onExpire)
        setDigits(actionOtp.length)
        setUpPaymentType(actionOtp)
        setUpTimerResendOtp(actionOtp)
        setResend(actionOtp.resend.orZero())
        setRetry(actionOtp.retries.orZero())
        this.otpCodeView.setUpView(
            otpDigits = actionOtp.length,
            onOtpCodeComplete = { otpCode ->
                continueButton.isEnabled = otpCode.length == actionOtp.length
                if (otpCode.length == actionOtp.length) {
                    this.otpCode = otpCode
                }
                if (textViewOtpError.isVisible) {
                    textViewOtpError.isVisible = false
                }
            }
        )
        listeners(onClose, onContinue, resendOtp)
    }

}
