/*
 * Builds the payment-instructions screen for a PaymentActionCode. It inflates one layout, looks up
 * its child views once, and fills them from the action's optional ui sections. setUpView is the
 * only entry point. It wires the header and close button first. It then fills the body in a fixed
 * order: image, copyable codes, countdown and instructions. It ends with the footer tag. A section
 * is skipped, or gets an empty text, when its part of ui is null. The countdown updates
 * textViewRemainingTime every second and calls the expire callback when it ends.
 */
package com.valrenix.payments.features.payment.ui.screens

import android.content.Context
import android.os.CountDownTimer
import android.util.Base64
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.valrenix.components.extensions.copyToClipboard
import com.valrenix.components.extensions.generateBarcode
import com.valrenix.components.extensions.generateQrCode
import com.valrenix.components.extensions.loadImageFromUrl
import com.valrenix.payments.R
import com.valrenix.payments.base.extensions.orZero
import com.valrenix.payments.base.extensions.plus
import com.valrenix.payments.base.extensions.toHourFormat
import com.valrenix.payments.base.extensions.ui.getYunoTag
import com.valrenix.payments.features.payment.models.PaymentActionCode
import com.valrenix.payments.features.payment.models.PaymentActionImageType
import com.valrenix.payments.features.payment.ui.views.DynamicInstructions
import com.valrenix.payments.features.payment.ui.views.DynamicPaymentCodes
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

class DynamicScreen @JvmOverloads constructor(
    val context: Context,
) {
    /**
     * Inflated with no parent, so the caller must attach view to a container. Every field below is
     * looked up from it once, at construction. Each id must exist in the layout, or assigning the
     * null result to a non-null property fails.
     */
    internal val view: View = View.inflate(context, R.layout.dynamic_screen, null)
    private val closeButton: View = view.findViewById(R.id.imageView_close)
    private val paymentName: TextView = view.findViewById(R.id.textView_payment_type)
    private val imageViewPaymentMethod: ImageView = view.findViewById(R.id.imageView_payment_method)
    private val textViewTitleCode: TextView = view.findViewById(R.id.textView_code_container_title)
    private val imageViewCodeQR: ImageView = view.findViewById(R.id.imageView_code_QR)
    private val frameLayoutCode: FrameLayout = view.findViewById(R.id.frameLayout_code_QR)
    private val dynamicPaymentCodes: DynamicPaymentCodes = view.findViewById(R.id.dynamicPaymentCode)
    private val containerRemainingTime: ConstraintLayout =
        view.findViewById(R.id.layout_remaining_time)
    private val textTitleRemainTime: TextView = view.findViewById(R.id.textView_title_remaining_time)
    private val textMessageRemain: TextView = view.findViewById(R.id.textView_description_remaining_time)
    internal val textViewRemainingTime: TextView = view.findViewById(R.id.textView_timer)
    private val dynamicInstructions: DynamicInstructions =
        view.findViewById(R.id.layout_instructions)
    private val textViewSecurePayment: TextView = view.findViewById(R.id.textView_secure_payment)
    private var countDownTimer: CountDownTimer? = null

    private fun configureInstructions(actionCode: PaymentActionCode) {
        actionCode.ui?.instructions?.let {
            dynamicInstructions.bindInstructions(it)
        }
    }

    private fun configurePaymentCode(actionCode: PaymentActionCode) {
        textViewTitleCode.text = actionCode.ui?.action?.title ?: ""
        // A missing copyCode list binds an empty list rather than skipping the bind. A tapped code
        // is copied through copyPaymentCode.
        val paymentCodes = actionCode.ui?.action?.copyCode ?: listOf()
        dynamicPaymentCodes.bindPaymentCodes(paymentCodes) { copyPaymentCode(context, it) }
    }

    private fun configureTimer(actionCode: PaymentActionCode, onCountdownEnd: () -> Unit) {
        // The remaining-time block is shown only when ui carries a timer. Otherwise it keeps its
        // layout visibility and no countdown starts.
        actionCode.ui?.timer?.let { timer ->
            containerRemainingTime.visibility = View.VISIBLE
            textTitleRemainTime.text = timer.title
            textMessageRemain.text = timer.subtitle
            // The expiration time is divided by 60 before the plus extension adds it to startDate,
            // so 1800 becomes 30. With no startDate, endDate is null and setUpCountDown falls back
            // to the static label.
            val endDate = actionCode.startDate?.plus(
                (timer.expirationTime.orZero() / 60)
            )
            setUpCountDown(endDate, onCountdownEnd)
        }
    }

    private fun copyPaymentCode(context: Context, code: String) {
        code.copyToClipboard(context, view, true)
    }

    private fun setUpBody(actionCode: PaymentActionCode, onCountdownEnd: () -> Unit) {
        setUpQrCode(actionCode)
        configurePaymentCode(actionCode)
        configureTimer(actionCode, onCountdownEnd)
        configureInstructions(actionCode)
    }

    private fun setUpCountDown(date: Date?, onCountdownEnd: () -> Unit) {
        // orZero turns a null end date into zero, which makes diff negative and takes the
        // static-label branch.
        val endTime = date?.time.orZero()
        // Date.time is epoch milliseconds whatever the time zone, so this is the current instant
        // in the same units as endTime.
        val startTime = Calendar.getInstance(TimeZone.getTimeZone("UTC")).time.time
        val diff = endTime - startTime
        // Example: an endTime 90,000 ms after now gives diff 90000 and a countdown of about 90
        // one-second ticks. An end at or before now shows payment_remaining_time instead.
        if (diff > 0) {
            startCountDown(diff, onCountdownEnd)
        } else {
            textViewRemainingTime.text = context.getString(R.string.payment_remaining_time)
        }
    }

    private fun setUpHeader(actionCode: PaymentActionCode, onCloseCallback: () -> Unit) {
        closeButton.setOnClickListener {
            countDownTimer?.cancel()
            countDownTimer = null
            onCloseCallback()
        }
        paymentName.text = actionCode.ui?.header?.name ?: ""
        actionCode.ui?.header?.icon?.let {
            imageViewPaymentMethod.loadImageFromUrl(it)
        }
    }

    private fun setUpQrCode(actionCode: PaymentActionCode) {
        // The code frame is made visible only when the image value is non-empty. It is never
        // hidden here, so otherwise it keeps its layout visibility.
        if (actionCode.ui?.action?.image?.value.isNullOrEmpty().not()) {
            frameLayoutCode.visibility = View.VISIBLE
        }

        val glide = Glide.with(context)
        // Inside run, this is the ImageView. That is why the barcode call names the screen's
        // context explicitly, and why into(this) targets imageViewCodeQR.
        imageViewCodeQR.run {
            // Each branch builds a Glide request from image.value. Unknown yields null, so the
            // safe call skips into and the image view stays unloaded.
            when (PaymentActionImageType.valueOf(actionCode.ui?.action?.image?.type)) {
                PaymentActionImageType.GenerateQr -> glide
                    .load(
                        generateQrCode(
                            actionCode.ui?.action?.image?.value.orEmpty(),
                            "#FFFFFF"
                        )
                    )
                PaymentActionImageType.GenerateBarcode -> glide.load(
                    generateBarcode(
                        this@DynamicScreen.context,
                        actionCode.ui?.action?.image?.value.orEmpty()
                    )
                )
                PaymentActionImageType.Url -> glide
                    .load(actionCode.ui?.action?.image?.value)
                // Base64.decode with DEFAULT turns the value into raw bytes, which Glide then
                // decodes as an image.
                PaymentActionImageType.Base64 -> glide.load(
                    Base64.decode(actionCode.ui?.action?.image?.value, Base64.DEFAULT)
                )
                PaymentActionImageType.Unknown -> null
            }?.into(this)
        }
    }

    private fun startCountDown(diff: Long, onCountdownEnd: () -> Unit) {
        // The timer is started and kept so closing the screen can cancel it. Ticks arrive every
        // 1000 ms with the milliseconds left, which toHourFormat formats for the label.
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(diff, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                textViewRemainingTime.text = millisUntilFinished.toHourFormat()
            }

            override fun onFinish() {
                onCountdownEnd()
            }
        }.start()
    }

    /**
     * Call once after construction. onExpire goes to the countdown's onFinish, and onClose goes to
     * the close button.
     */
    fun setUpView(
        actionCode: PaymentActionCode,
        onExpire: () -> Unit,
        onClose: () -> Unit,
    ) {
        setUpHeader(actionCode, onClose)
        setUpBody(actionCode, onExpire)
        textViewSecurePayment.text = context.getYunoTag()
    }


}
