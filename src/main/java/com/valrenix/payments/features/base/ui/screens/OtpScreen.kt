/*
 * Drives a one-time-code entry screen: it inflates the OTP layout, binds its views and leaves code
 * submission to a subclass through onCompleteOtp. The caller wires clicks through listeners, then
 * fills in content and starts the timers before showing the view. Two CountDownTimer countdowns
 * run here. One expires the code and reports otpForm_closed, and the other re-enables the resend
 * button. The retries and resend counters are shared state that the click handlers change. Events
 * go to a reporter resolved lazily from the injector, and nothing is reported when none is
 * registered.
 */
package com.valrenix.payments.features.base.ui.screens

import android.content.Context
import android.os.CountDownTimer
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.valrenix.components.extensions.loadImageFromUrl
import com.valrenix.payments.R
import com.valrenix.payments.base.extensions.orZero
import com.valrenix.payments.base.extensions.plus
import com.valrenix.payments.base.extensions.toHourFormat
import com.valrenix.payments.base.extensions.toMinutes
import com.valrenix.payments.base.extensions.ui.getYunoTag
import com.valrenix.payments.core.useCases.YunoEventReporter
import com.valrenix.payments.di.getInjector
import com.valrenix.payments.features.enrollment.viewModels.PaymentActionOtp
import com.valrenix.payments.features.payment.models.CheckoutModel
import com.valrenix.payments.features.payment.ui.views.OtpCodeView
import com.valrenix.payments.network.services.core.models.EventDTO
import com.valrenix.payments.network.services.core.models.ParamsDTO
import java.util.Calendar
import java.util.TimeZone

abstract class OtpScreen(
    private val context: Context,
) {

    /**
     * Inflated first because every findViewById field below reads it during construction.
     */
    val view: View = View.inflate(context, R.layout.otp_screen, null)
    @JvmName("viewOf") fun getView(): View = view

    // Resolved from the injector: a cached instance first, then a creator (cached), then a factory.
    @Suppress("UNCHECKED_CAST")
    private val eventReporter: YunoEventReporter? by lazy {
        val injector = getInjector(context)
        val name = YunoEventReporter::class.java.name
        when {
            injector.instances.containsKey(name) -> injector.instances[name] as YunoEventReporter?
            injector.creators.containsKey(name) -> {
                val instance = (injector.creators[name] as () -> Any?).invoke()
                injector.instances[name] = instance
                instance as YunoEventReporter?
            }
            injector.factories.containsKey(name) ->
                (injector.factories[name] as () -> Any?).invoke() as YunoEventReporter?
            else -> null
        }
    }

    internal val otpCodeView: OtpCodeView = view.findViewById(R.id.otpCodeView)
    internal val continueButton: Button = view.findViewById(R.id.button_complete_otp)
    private val remainingTimeTextView: TextView = view.findViewById(R.id.textView_otp_screen_remaining_time)
    private val otpMessage: TextView = view.findViewById(R.id.textView_otp_screen_body)

    private val textViewPaymentType: TextView = view.findViewById(R.id.textView_otp_toolbar_title)
    private val imageViewPaymentType: ImageView = view.findViewById(R.id.imageView_payment_method)

    private val textViewSecurePayment: TextView = view.findViewById(R.id.textView_secure_payment)

    private val imageViewClose: ImageView = view.findViewById(R.id.imageView_back)

    private val textViewResendOtp: TextView = view.findViewById(R.id.textView_otp_resend)

    internal val textViewOtpError: TextView = view.findViewById(R.id.textView_error_on_otp)

    private val textRemainingTime = context.getString(R.string.payment_pix_remaining_time)

    private val textResendOtp = context.getString(R.string.payment_otp_screen_resend_text)

    private val buttonToResendOtp: Button = view.findViewById(R.id.button_resend_otp)

    /**
     * Called when the resend countdown finishes; it re-enables the resend button only while resend
     * is not negative.
     */
    private val enableButtonResent: () -> Unit = { this.resend.takeIf { it >= 0 }?.let { buttonToResendOtp.isEnabled = true } }

    internal var otpCode: String? = null
    internal var otpActionOtp: PaymentActionOtp? = null
    /**
     * Remaining submit attempts, set by setRetry and lowered by one on each continue click.
     */
    internal var retries = 0
    /**
     * Remaining resend allowance; each resend click made while it is positive consumes one.
     */
    internal var resend = 0

    private var expiryTimer: CountDownTimer? = null
    private var resendTimer: CountDownTimer? = null

    /**
     * Runs after all the view fields above are bound, since properties initialize in declaration
     * order; moving it higher would read an unbound textViewSecurePayment.
     */
    init {
        setUpText()
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) = Unit

            override fun onViewDetachedFromWindow(v: View) {
                expiryTimer?.cancel()
                resendTimer?.cancel()
            }
        })
    }

    /**
     * Ticks every 1000 ms, and each tick rewrites textView with the label and the remaining time;
     * onFinish then calls triggerEvent.
     */
    private fun startCountDown(millis: Long, triggerEvent: () -> Unit, textView: TextView, text: String, isResend: Boolean = false) {
        val timer = object: CountDownTimer(millis, 1000){
            override fun onFinish() {
                // Only the expiry countdown reports the screen as closed; the resend countdown
                // just re-enables its button.
                if (!isResend) reportScreenClosed()
                triggerEvent()
            }

            override fun onTick(millisUntilFinished: Long) {
                textView.text = buildStyledText(millisUntilFinished, text, isResend) }

        }
        if (isResend) resendTimer = timer else expiryTimer = timer
        timer.start()
    }

    /**
     * Builds the label, a space and the formatted time, giving each part its own text appearance.
     * The expiry timer uses bold subtitle styles, while the resend timer uses one small grey style
     * for both parts.
     */
    private fun buildStyledText(millis: Long, text: String, isResend: Boolean): SpannableStringBuilder {
        val startTextStyle = if (!isResend) R.style.TextSubTitle_NeutralB_Bold else R.style.TextSmall_Grey4
        val endTextStyle = if (!isResend) R.style.TextSubTitle_Grey_Bold else R.style.TextSmall_Grey4
        return SpannableStringBuilder().apply {
            val startSpan = TextAppearanceSpan(context, startTextStyle)
            // Each span is anchored at the builder length before and after its append, so each
            // style covers exactly its own segment.
            val startIndex = length
            append(text)
            setSpan(startSpan, startIndex, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            val endSpan = TextAppearanceSpan(context, endTextStyle)
            val endIndex = length
            append(" ${millis.toHourFormat()}")
            setSpan(endSpan, endIndex, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
    }

    private fun reportScreenClosed() = reportEvent("otpForm_closed")

    private fun setUpText() {
        textViewSecurePayment.text = context.getYunoTag()
    }

    internal fun listeners(
        onClose: () -> Unit,
        onContinue: (String, Boolean) -> Unit,
        resendOtp: () -> Unit = {}
    ) {
        imageViewClose.setOnClickListener { onClose() }
        continueButton.setOnClickListener {
            // Disabled before submitting so that repeated taps cannot send the code twice;
            // setViewOnOtpError enables it again.
            continueButton.isEnabled = false
            onCompleteOtp(onContinue)
            // The attempt is counted after onCompleteOtp runs. After setRetry(3), the first click
            // lets the subclass see 3, and retries then becomes 2.
            retries--
        }
        buttonToResendOtp.setOnClickListener {
            // With resend at 2, two clicks each consume one and restart the resend countdown; a
            // third click hides the resend button and its text.
            if (resend > 0) {
                // Stays disabled until the restarted resend countdown finishes and
                // enableButtonResent runs.
                buttonToResendOtp.isEnabled = false
                resend--
                setUpTimerResendOtp(otpActionOtp)
                resendOtp()
            } else {
                buttonToResendOtp.visibility = View.GONE
                textViewResendOtp.visibility = View.GONE
            }
        }
    }

    /**
     * The subclass reads the entered code and calls onContinue; the meaning of the Boolean is
     * decided there.
     */
    abstract fun onCompleteOtp(onContinue: (String, Boolean) -> Unit)

    /**
     * Does nothing when the injector provided no reporter.
     */
    internal fun reportEvent(eventName: String, value: String? = null, checkoutModel: CheckoutModel? = null) {
        eventReporter?.reportEventWithCheckoutModel(
            EventDTO(
                name = eventName,
                params = ParamsDTO(value = value)
            ),
            context,
            checkoutModel
        )
    }

    internal fun setDigits(digits: Int) {
        // The string's format arguments are null and the digit count, in that order.
        otpMessage.text = context.getString(R.string.payment_otp_screen_body, null, digits)
    }

    // The setter forms the screens call for otpActionOtp and resend.
    @JvmName("setOtpActionOtpValue") internal fun setOtpActionOtp(actionOtp: PaymentActionOtp?) { otpActionOtp = actionOtp }
    @JvmName("setResendValue") internal fun setResend(resend: Int) { this.resend = resend }

    internal fun setRetry(retry: Int) {
        retries = retry
    }

    internal fun setUpPaymentType(actionOtp: PaymentActionOtp) {
        textViewPaymentType.text = actionOtp.name
        // A null icon becomes an empty URL string before loading.
        imageViewPaymentType.loadImageFromUrl(actionOtp.icon.orEmpty())
    }

    internal fun setUpTimer(actionOtp: PaymentActionOtp, onExpire: () -> Unit) {
        val expirationTimeInMinutes = actionOtp.expirationTime.toMinutes()
        val minutesAdded = actionOtp.startDate?.plus(expirationTimeInMinutes)
        // Milliseconds left until startDate plus the expiration time, measured against the current
        // UTC instant. If that deadline is 10:15 and the time is now 10:05, diffInMillis is 600000
        // and a ten-minute countdown starts.
        val diffInMillis = minutesAdded?.time.orZero() - Calendar.getInstance(TimeZone.getTimeZone("UTC")).time.time
        if (diffInMillis > 0) {
            startCountDown(diffInMillis, onExpire, remainingTimeTextView, textRemainingTime)
        } else {
            // The code has already expired, so the screen reports closing and expires at once
            // without a countdown.
            reportScreenClosed()
            onExpire()
        }
    }

    internal fun setUpTimerResendOtp(otp: PaymentActionOtp?) {
        otp?.let {
            // Only a true hasRetries shows the resend button; null or false leaves it as it is.
            if (it.hasRetries == true) {
                buttonToResendOtp.visibility = View.VISIBLE
                // resendTimer goes to CountDownTimer unchanged, so it counts as milliseconds; a
                // missing or non-positive value shows the button but starts no countdown.
                val resendMillis = it.resendTimer?.toLong().orZero()

                if (resendMillis > 0) {
                    startCountDown(resendMillis, enableButtonResent, textViewResendOtp, textResendOtp, true)
                }
            }
        }
    }

    /**
     * Marks the code fields as wrong, shows the error text and re-enables continue so the user can
     * try again.
     */
    internal fun setViewOnOtpError() {
        otpCodeView.onOtpCodeError()
        textViewOtpError.visibility = View.VISIBLE
        continueButton.isEnabled = true
    }
}
