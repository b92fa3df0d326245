/*
 * Shows an OTP entry screen during payment, built on the shared OtpScreen base. On construction it
 * resolves the checkout model and reports the otpForm_viewed event with it. setUpView sets up the
 * timers, digit count, resend and retry limits from the OTP action, and wires the code input to
 * the continue button. When the code is complete, onCompleteOtp passes the code and a last-attempt
 * flag to the caller.
 */
package com.valrenix.payments.features.payment.ui.screens

import android.content.Context
import com.valrenix.payments.base.extensions.orZero
import com.valrenix.payments.di.getInjector
import com.valrenix.payments.features.base.ui.screens.OtpScreen
import com.valrenix.payments.features.enrollment.viewModels.PaymentActionOtp
import com.valrenix.payments.features.payment.models.CheckoutModel

internal class OtpCodePaymentScreen(
    val context: Context
) : OtpScreen(context) {
    /**
     * Unlike optional lookups, a missing CheckoutModel throws at construction, so it must be
     * registered before this screen is built.
     */
    private var checkoutModel: CheckoutModel = getInjector(context).let { injector ->
        val name = CheckoutModel::class.java.name
        when {
            injector.instances.containsKey(name) -> injector.instances[name] as CheckoutModel
            injector.creators.containsKey(name) -> {
                val instance = injector.creators[name]!!.invoke()
                injector.instances[name] = instance
                instance as CheckoutModel
            }
            injector.factories.containsKey(name) -> injector.factories[name]!!.invoke() as CheckoutModel
            else -> throw Exception("Object not injected ${CheckoutModel::class.java.name}")
        }
    }

    /**
     * Runs after checkoutModel is set, because property initializers and init blocks run in
     * declaration order.
     */
    init {
        reportEvent("otpForm_viewed", checkoutModel = checkoutModel)
    }

    /**
     * The flag is true only when retries is exactly 0. With no complete code stored, nothing is
     * called.
     */
    override fun onCompleteOtp(onContinue: (code: String, isLastOtpAttempt: Boolean) -> Unit) = otpCode?.let {
        onContinue(it, retries == 0)
    } ?: run { }

    internal fun setUpView(
        actionOtp: PaymentActionOtp,
        onSuccess: (code: String, isLastOtpAttempt: Boolean) -> Unit,
        onResendOtp: () -> Unit,
        onCloseProcess: () -> Unit
    ) {
        setUpTimer(actionOtp, onResendOtp)
        setDigits(actionOtp.length)
        setUpPaymentType(actionOtp)
        setUpTimerResendOtp(actionOtp)
        // A null resend or retries count becomes 0.
        setResend(actionOtp.resend.orZero())
        setRetry(actionOtp.retries.orZero())
        otpCodeView.setUpView(actionOtp.length) {
            // The button is enabled only at full length; with length 6, "123" keeps it disabled
            // and "123456" enables it and stores the code.
            continueButton.isEnabled = it.length == actionOtp.length
            if (it.length == actionOtp.length) { this.otpCode = it }
        }
        listeners(onCloseProcess, onSuccess)
    }
}
