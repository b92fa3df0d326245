/*
 * Builds the boleto payment-instructions screen. Construction inflates screen_boleto, resolves the
 * checkout model and an optional event reporter from the injector, and reports a viewed event
 * straight away. The caller then calls setUpView once with a PaymentActionCode. That call fills
 * the code text, the barcode image, the logo and the name, and wires the close and copy buttons.
 * The checkout model must resolve during construction or the constructor throws; the reporter may
 * be absent, and then every event is skipped without error.
 */
package com.valrenix.payments.features.payment.ui.screens

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.valrenix.components.extensions.copyToClipboard
import com.valrenix.components.extensions.generateBarcode
import com.valrenix.components.extensions.loadImageFromUrl
import com.valrenix.payments.R
import com.valrenix.payments.core.useCases.YunoEventReporter
import com.valrenix.payments.di.getInjector
import com.valrenix.payments.features.payment.models.CheckoutModel
import com.valrenix.payments.features.payment.models.PaymentActionCode
import com.valrenix.payments.network.services.core.models.EventDTO
import com.valrenix.payments.network.services.core.models.ParamsDTO

class BoletoCodeScreen(private val context: Context) {
    val view: View = View.inflate(context, R.layout.screen_boleto, null)
    private val textViewType = view.findViewById<TextView>(R.id.textView_boleto)
    private val imageViewIcon = view.findViewById<ImageView>(R.id.imageView_logo)
    private val imageQr = view.findViewById<ImageView>(R.id.imageView_code_QR)
    private val textCode = view.findViewById<TextView>(R.id.textView_pin_code)

    // Resolved from cached instances first, then one-time creators (cached), then factories.
    private var checkoutModel: CheckoutModel = run {
        val injector = getInjector(context)
        val name = CheckoutModel::class.java.name
        when {
            injector.instances.containsKey(name) -> injector.instances[name] as CheckoutModel
            injector.creators.containsKey(name) -> {
                val created = (injector.creators[name] as () -> Any?).invoke()
                injector.instances[name] = created
                created as CheckoutModel
            }
            injector.factories.containsKey(name) ->
                (injector.factories[name] as () -> Any?).invoke() as CheckoutModel
            else -> throw Exception("Object not injected ${CheckoutModel::class.java.name}")
        }
    }

    // Same lookup order as above, but yields null when nothing is registered.
    private val eventReporter: YunoEventReporter? by lazy {
        val injector = getInjector(context)
        val name = YunoEventReporter::class.java.name
        when {
            injector.instances.containsKey(name) -> injector.instances[name] as YunoEventReporter?
            injector.creators.containsKey(name) -> {
                val created = (injector.creators[name] as () -> Any?).invoke()
                injector.instances[name] = created
                created as YunoEventReporter?
            }
            injector.factories.containsKey(name) ->
                (injector.factories[name] as () -> Any?).invoke() as YunoEventReporter?
            else -> null
        }
    }

    /**
     * This runs after the property initializers above, so checkoutModel is already set when
     * reportEvent reads it; moving this block above that declaration would hand reportEvent an
     * unset field.
     */
    init {
        reportEvent("paymentInstructionsForm_viewed")
    }

    private fun copyPaymentCode(context: Context, input: String) {
        input.copyToClipboard(context, view, true)
    }

    private fun initListener(onClose: () -> Unit, code: String) {
        view.findViewById<View>(R.id.imageView_close).setOnClickListener {
            // The close button reports before closing, so the event is sent even if onClose tears
            // the screen down; the copy button reports nothing.
            reportEvent("paymentInstructionsForm_closed", buttonName = "close_button")
            onClose()
        }

        view.findViewById<ImageView>(R.id.button_boleto_copy_code).setOnClickListener {
            copyPaymentCode(context, code)
        }
    }

    /**
     * buttonName defaults to null, so the viewed event carries params with no button name, while
     * the close event names close_button.
     */
    private fun reportEvent(eventType: String, buttonName: String? = null) {
        eventReporter?.reportEventWithCheckoutModel(
            EventDTO(event = eventType, params = ParamsDTO(buttonName = buttonName)),
            context,
            checkoutModel,
        )
    }

    private fun setUpBarCode(code: PaymentActionCode) {
        // A null or empty imageValue falls back to a barcode drawn locally from code.code. Any
        // other value is treated as an image source and loaded by Glide, resized to 700 by 700,
        // into the same view.
        if (code.imageValue.isNullOrEmpty()) {
            val bitmap = generateBarcode(context, code.code)
            imageQr.setImageBitmap(bitmap)
        } else {
            Glide
                .with(context)
                .load(code.imageValue)
                .apply(RequestOptions().override(700, 700))
                .into(imageQr)
        }
    }

    private fun setUpCode(code: PaymentActionCode) {
        textCode.text = code.code
    }

    fun setUpView(
        actionCode: PaymentActionCode,
        onClose: () -> Unit,
    ) {
        // The listeners capture actionCode.code here, so the copy button always copies the code
        // passed to this call; calling setUpView again replaces both listeners.
        initListener(onClose, actionCode.code)
        setUpCode(actionCode)
        setUpBarCode(actionCode)
        imageViewIcon.loadImageFromUrl(actionCode.icon.orEmpty())
        textViewType.text = actionCode.name
    }
}
