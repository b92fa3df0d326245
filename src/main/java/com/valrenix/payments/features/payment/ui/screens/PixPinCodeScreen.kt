/*
 * Builds a payment-instructions screen that shows a payment code, a QR or barcode image, a
 * countdown to expiry and, when the action's SDK provider is Google Pay, a Google Pay button.
 * Construction inflates the layout, resolves CheckoutModel from the injector and reports a
 * "viewed" event. setUpView must then be called once with the action code before the click
 * listeners, timer or image do anything. setUpView stores the action code, which startGooglePay
 * reads later. starRequestGooglePay assigns paymentsClient, which the button click needs.
 */
package com.valrenix.payments.features.payment.ui.screens

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.CountDownTimer
import android.util.Base64
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.isVisible

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.button.ButtonOptions
import com.google.android.gms.wallet.button.PayButton
import com.valrenix.components.extensions.PaymentsUtil
import com.valrenix.components.extensions.copyToClipboard
import com.valrenix.components.extensions.generateBarcode
import com.valrenix.components.extensions.generateQrCode
import com.valrenix.payments.R
import com.valrenix.payments.base.extensions.orZero
import com.valrenix.payments.base.extensions.plus
import com.valrenix.payments.base.extensions.toHourFormat
import com.valrenix.payments.core.Yuno
import com.valrenix.payments.core.useCases.YunoEventReporter
import com.valrenix.payments.di.getInjector
import com.valrenix.payments.features.payment.PAYMENT_TYPE_GOOGLE_PAY
import com.valrenix.payments.features.payment.models.CheckoutModel
import com.valrenix.payments.features.payment.models.PaymentActionCode
import com.valrenix.payments.features.payment.models.PaymentActionImageType
import com.valrenix.payments.network.manager.EnvMode
import com.valrenix.payments.network.services.core.models.EventDTO
import com.valrenix.payments.network.services.core.models.ParamsDTO

import java.util.Calendar
import java.util.Date
import java.util.TimeZone

class PixPinCodeScreen(val context: Context) {

    val view : View = View.inflate(context, R.layout.screen_pix_pin_code, null)

    private val textViewPinCode: TextView = view.findViewById(R.id.textView_pin_code)
    internal val textViewCountDownTitle: TextView = view.findViewById(R.id.textView_remaining_time)
    /**
     * Label prefix shared by both outputs of the countdown: the ticking text and the fixed "0:00"
     * text shown when the expiry has already passed.
     */
    internal val textRemainingTime: String = context.getString(R.string.payment_pix_remaining_time)
    private val imageViewQrCode: ImageView = view.findViewById(R.id.imageView_code_QR)
    private val containerGPay : View = view.findViewById(R.id.layout_google_pay)

    private val buttonGPay: PayButton = view.findViewById(R.id.googlePayButton)

    /**
     * Null until setUpView runs; startGooglePay reads the provider data from it when the button is
     * clicked.
     */
    private var actionCode: PaymentActionCode? = null

    // Looks up cached instances first, then creators (cached after use), then factories
    private val checkoutModel: CheckoutModel = getInjector(context).let { injector ->
        val name = CheckoutModel::class.java.name
        // Unlike eventReporter below, a missing registration throws here, so the screen cannot be
        // constructed without a CheckoutModel.
        when {
            injector.instances.containsKey(name) -> injector.instances[name] as CheckoutModel
            injector.creators.containsKey(name) -> {
                val instance = injector.creators[name]!!.invoke()
                injector.instances[name] = instance
                instance as CheckoutModel
            }
            injector.factories.containsKey(name) -> injector.factories[name]!!.invoke() as CheckoutModel
            else -> throw Exception("Object not injected " + CheckoutModel::class.java.name)
        }
    }
    /**
     * Resolved on first access, which is the reportEvent call in init. If nothing is registered it
     * yields null and event reporting does nothing, rather than throwing.
     */
    private val eventReporter: YunoEventReporter? by lazy {
        val injector = getInjector(context)
        val name = YunoEventReporter::class.java.name
        when {
            injector.instances.containsKey(name) -> injector.instances[name] as YunoEventReporter?
            injector.creators.containsKey(name) -> {
                val instance = injector.creators[name]!!.invoke()
                injector.instances[name] = instance
                instance as YunoEventReporter?
            }
            injector.factories.containsKey(name) -> injector.factories[name]!!.invoke() as YunoEventReporter?
            else -> null
        }
    }

    private lateinit var paymentsClient: PaymentsClient

    private var countDownTimer: CountDownTimer? = null
    private var countDownRestart: (() -> Unit)? = null

    /**
     * The init block comes after the checkoutModel and eventReporter declarations, so reportEvent
     * sees an initialised checkoutModel; Kotlin runs initialisers in textual order.
     */
    init {
        reportEvent("paymentInstructionsForm_viewed")
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                if (countDownTimer == null) countDownRestart?.invoke()
            }
            override fun onViewDetachedFromWindow(v: View) {
                countDownTimer?.cancel()
                countDownTimer = null
            }
        })
    }

    fun setUpView(actionCode: PaymentActionCode, onExpire: () -> Unit, onClose: () -> Unit) {
        this.setUpPinCode(actionCode)
        this.setUpCloseButton(onClose)

        this.actionCode = actionCode

        // The expiry is startDate plus expirationTime divided by 60, computed with the plus
        // extension. For example, expirationTime 3600 gives 60. A null expirationTime becomes 0. A
        // null startDate passes null, which makes the countdown show "0:00" at once.
        this.setUpCountDown(actionCode.startDate?.plus(actionCode.expirationTime.orZero().div(60)), onExpire)
        // Uses the same reference-or-code choice as setUpPinCode, so the copied text always
        // matches the text on screen.
        initListener(
            context,
            if (actionCode.reference.isNullOrEmpty()) actionCode.code else actionCode.reference
        )
        setUpQrCode(actionCode)

        // starRequestGooglePay, which creates paymentsClient, runs only for this provider; other
        // providers never get a client.
        if (actionCode.sdkProvider?.providerId == PAYMENT_TYPE_GOOGLE_PAY) {
            this.starRequestGooglePay(actionCode)
        }
    }

    private fun copyPaymentCode(
        context: Context,
        paymentCode: String
    ) {
        paymentCode.copyToClipboard(context, view, true)
    }

    private fun initButtonGooglePay(actionCode: PaymentActionCode) {
        // The allowed payment methods come from a JSON object built from the action code and
        // passed as its string form.
        val googlePayButtonoptions = ButtonOptions.newBuilder()
            .setButtonType(1)
            .setButtonTheme(9)
            .setAllowedPaymentMethods(
                PaymentsUtil.createApiButtonGooglePay(actionCode)
                    .toString()
            )
            .build()

        buttonGPay.initialize(googlePayButtonoptions)
    }

    private fun initListener(context: Context, paymentCode: String) {
        textViewPinCode.setOnClickListener {
            copyPaymentCode(context, paymentCode)
        }
        buttonGPay.setOnClickListener {
            startGooglePay()
        }
    }

    private fun setUpQrCode(actionCode: PaymentActionCode) {
        // A QR is generated from the code only when there is no image value and the code is
        // non-empty. Otherwise the action's type string picks the rendering, and one that names no
        // PaymentActionImageType gives Unknown.
        if (actionCode.imageValue.isNullOrEmpty() && actionCode.code.isNotEmpty()) {
            val qrBitmap = actionCode.code.generateQrCode("#FFFFFF")
            imageViewQrCode.setImageBitmap(qrBitmap)
        } else {
            val glide = Glide.with(context)
            val requestBuilder: RequestBuilder<Drawable>? = when (PaymentActionImageType.valueOf(actionCode.type)) {
                PaymentActionImageType.GenerateQr -> {
                    val qrBitmap = actionCode.imageValue.orEmpty().generateQrCode("#FFFFFF")
                    glide.load(qrBitmap)
                }
                PaymentActionImageType.GenerateBarcode -> {
                    val imageBitmap: Bitmap =
                        generateBarcode(context, actionCode.imageValue.orEmpty())
                    glide.load(imageBitmap)
                }
                PaymentActionImageType.Url -> glide
                    .load(actionCode.imageValue)
                PaymentActionImageType.Base64 -> {
                    val imageBytes = Base64.decode(actionCode.imageValue, Base64.DEFAULT)
                    glide.load(imageBytes)
                }
                // No request is built, so the image view keeps whatever the layout gave it.
                PaymentActionImageType.Unknown -> null
            }

            val futureTarget =
                requestBuilder?.apply(RequestOptions().override(700, 700))
            futureTarget?.into(imageViewQrCode)
        }
    }

    private fun setUpCountDown(date: Date?, onExpire: () -> Unit) {
        countDownRestart = { setUpCountDown(date, onExpire) }
        val dateMillis = date?.time.orZero()
        // Epoch milliseconds do not depend on the time zone, so this is plain current time. For
        // example, an expiry 90000 ms ahead gives diffCountDown 90000.
        val currentDateTimeMillis = Calendar.getInstance(TimeZone.getTimeZone("UTC")).time.time
        val diffCountDown = dateMillis - currentDateTimeMillis

        // A diff of zero or less shows "0:00" and never calls onExpire. Only a running timer
        // reports expiry.
        if (diffCountDown > 0) {
            startCountDown(diffCountDown, onExpire)
        } else {
            textViewCountDownTitle.text = "$textRemainingTime 0:00"
        }
    }

    private fun starRequestGooglePay(actionCode: PaymentActionCode) {
        // The cast requires the screen's context to be an Activity; startGooglePay makes the same
        // cast.
        paymentsClient = PaymentsUtil.createPaymentsClient(context as Activity)

        val isReadyToPayTask = paymentsClient.isReadyToPay(
            IsReadyToPayRequest.fromJson(
                PaymentsUtil.isReadyToPayRequest(true,
                    currency = actionCode.sdkProvider?.currency,
                    processingType = actionCode.sdkProvider?.paymentMethodType,
                    type = actionCode.sdkProvider?.paymentMethods?.first()
                )?.toString() ?: ""
            ),
        )
        initButtonGooglePay(actionCode)
        // getResult with ApiException rethrows a failed task's ApiException, which hides the
        // container. When Google Pay is not ready, the container is still shown in every
        // environment except production.
        isReadyToPayTask.addOnCompleteListener { task ->
            try {
            task.getResult(ApiException::class.java)?.let { result ->
                if (result) {
                    containerGPay.isVisible = true
                } else {
                    containerGPay.isVisible =
                        Yuno.getInstance(context).environment != EnvMode.production
                }
            }
            } catch (e: ApiException) {
                containerGPay.isVisible = false
            }
        }
    }

    private fun startCountDown(diffCountDown: Long, onExpire: () -> Unit) {
        // Ticks every 1000 ms. Each tick rewrites the label with the remaining milliseconds
        // formatted by toHourFormat, and onFinish hands expiry to the caller.
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(diffCountDown, 1000) {
            override fun onFinish() {
                onExpire.invoke()
            }
            override fun onTick(millisUntilFinished: Long) {
                val time = "$textRemainingTime   ${millisUntilFinished.toHourFormat()}"
                textViewCountDownTitle.text = time
            }
        }.start()
    }

    private fun setUpPinCode(actionCode: PaymentActionCode) {
        // Prefers the reference and falls back to the code when the reference is null or empty.
        val codeToShow = if (actionCode.reference.isNullOrEmpty()) actionCode.code else actionCode.reference
        textViewPinCode.text = codeToShow
        textViewPinCode.isSelected = true
    }

    private fun setUpCloseButton(onClose: () -> Unit) {
        view.findViewById<ImageView>(R.id.imageView_close).setOnClickListener {
            // The close event is reported with "close_button" as its cancel value, before the
            // caller's onClose runs.
            reportEvent("paymentInstructionsForm_closed", "close_button")
            onClose.invoke()
        }
    }

    private fun reportEvent(event: String, cancelValue: String? = null) {
        // The safe call turns reporting into a no-op when no YunoEventReporter was injected.
        eventReporter?.reportEventWithCheckoutModel(
            EventDTO(
                eventType = event,
                params = ParamsDTO(cancelValue = cancelValue),
            ),
            context,
            checkoutModel
        )
    }

    private fun startGooglePay() {
        // All values come from the stored actionCode. If setUpView was never called, each one
        // becomes null or an empty string, and only the country code comes from checkoutModel.
        val paymentDataRequestJson = PaymentsUtil.getPixPaymentDataRequest(
            totalPrice = actionCode?.sdkProvider?.amount,
            currency = actionCode?.sdkProvider?.currency.orEmpty(),
            countryCode = checkoutModel.countryCode,
            processingType = actionCode?.sdkProvider?.paymentMethodType.orEmpty(),
            type = actionCode?.sdkProvider?.paymentMethods?.first(),
            merchantName = actionCode?.sdkProvider?.merchantId,
            dynamicQrCode = actionCode?.code
        )
        val request = PaymentDataRequest.fromJson(paymentDataRequestJson.toString())
        // The container is hidden before the payment sheet opens, so the button cannot start a
        // second request while this one is pending.
        containerGPay.isVisible = false

        // The result is delivered to the activity with request code 990
        AutoResolveHelper.resolveTask(
            paymentsClient.loadPaymentData(request),
            context as Activity,
            990
        )
    }
}
