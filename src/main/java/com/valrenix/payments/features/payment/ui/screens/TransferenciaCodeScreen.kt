/*
 * Shows a payment code as text and a QR image that the user can copy. Constructing the screen
 * inflates its layout, resolves the checkout model and reports a viewed event straight away. The
 * caller must then call setUpView to fill in the texts and images and to attach the copy and close
 * listeners. Closing reports a closed event before the callback runs. The event reporter is
 * resolved lazily and may be null, in which case no events are sent.
 */
package com.valrenix.payments.features.payment.ui.screens

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.valrenix.components.extensions.copyToClipboard
import com.valrenix.components.extensions.loadImageFromUrl
import com.valrenix.payments.R
import com.valrenix.payments.core.useCases.YunoEventReporter
import com.valrenix.payments.di.getInjector
import com.valrenix.payments.features.payment.models.CheckoutModel
import com.valrenix.payments.features.payment.models.PaymentActionCode
import com.valrenix.payments.network.services.core.models.EventDTO
import com.valrenix.payments.network.services.core.models.ParamsDTO

class TransferenciaCodeScreen(private val context: Context) {

    /**
     * The layout is inflated with no parent, so the caller must attach view. Every findViewById
     * below searches this tree.
     */
    val view: View = View.inflate(context, R.layout.screen_transferencia_30, null)

    private val textViewType: TextView = view.findViewById(R.id.textView_transferencia_30)
    private val imageViewIcon: ImageView = view.findViewById(R.id.imageView_logo)
    private val imageQr: ImageView = view.findViewById(R.id.imageView_code_QR)
    private val textCode: TextView = view.findViewById(R.id.textView_pin_code)

    // Resolved from the injector: cached instance, then a creator (cached), then a factory.
    private var checkoutModel: CheckoutModel = getInjector(context).let { injector ->
        val name = CheckoutModel::class.java.name
        // If no entry is registered under the class name, the constructor throws, so this screen
        // cannot exist without a checkout model.
        when {
            injector.instances.containsKey(name) -> injector.instances[name] as CheckoutModel
            injector.creators.containsKey(name) -> {
                val created = (injector.creators[name] as () -> Any).invoke()
                injector.instances[name] = created
                created as CheckoutModel
            }
            injector.factories.containsKey(name) ->
                (injector.factories[name] as () -> Any).invoke() as CheckoutModel
            else -> throw Exception("Object not injected " + CheckoutModel::class.java.simpleName)
        }
    }

    /**
     * Unlike checkoutModel, a missing registration gives null here instead of an exception.
     * Because the property is lazy, the first report resolves it.
     */
    private val eventReporter by lazy {
        val injector = getInjector(context)
        val name = YunoEventReporter::class.java.name
        when {
            injector.instances.containsKey(name) -> injector.instances[name] as YunoEventReporter?
            injector.creators.containsKey(name) -> {
                val created = (injector.creators[name] as () -> Any).invoke()
                injector.instances[name] = created
                created as YunoEventReporter?
            }
            injector.factories.containsKey(name) ->
                (injector.factories[name] as () -> Any).invoke() as YunoEventReporter?
            else -> null
        }
    }

    private fun copyPaymentCode(context: Context, code: String) {
        code.copyToClipboard(context, view, true)
    }

    private fun initListener(onClose: () -> Unit, actionCode: String) {
        val closeButton = view.findViewById<View>(R.id.imageView_close)
        closeButton.setOnClickListener {
            reportEvent("paymentInstructionsForm_closed", "close_button")
            onClose.invoke()
        }
        val buttonCopyCode: ImageView = view.findViewById(R.id.button_transferencia_copy_code)
        buttonCopyCode.setOnClickListener {
            copyPaymentCode(context, actionCode)
        }
    }

    /**
     * The optional action is sent as orderStatus in the params. When eventReporter is null the
     * call does nothing.
     */
    private fun reportEvent(eventName: String, action: String? = null) {
        eventReporter?.reportEventWithCheckoutModel(
            EventDTO(
                type = eventName,
                paramsDTO = ParamsDTO(orderStatus = action)
            ),
            context,
            checkoutModel
        )
    }

    /**
     * This block comes after the property declarations, so checkoutModel is already set when the
     * viewed event is reported.
     */
    init {
        reportEvent("paymentInstructionsForm_viewed")
    }

    private fun setUpCode(code: PaymentActionCode) {
        textCode.text = code.code
        // Glide resizes the loaded image to 700 by 700 pixels before showing it in imageQr.
        Glide.with(context).load(code.imageValue).apply(
            RequestOptions().override(700, 700)
        ).into(imageQr)
    }

    /**
     * The copy button copies the same code string shown in textCode. A null icon is passed on as
     * an empty URL.
     */
    fun setUpView(actionCode: PaymentActionCode, onClose: () -> Unit) {
        initListener(onClose, actionCode.code)
        setUpCode(actionCode)
        imageViewIcon.loadImageFromUrl(actionCode.icon.orEmpty())
        textViewType.text = actionCode.name
    }
}
