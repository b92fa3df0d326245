/*
 * Shows payment instructions for a cash code: it fills a view with the code, a reference, a name
 * and an icon from a PaymentActionCode, and lets the user copy the code or the reference. Building
 * the screen inflates the layout, resolves dependencies from the injector and reports a viewed
 * event straight away. setUpView must then be called to fill the text and wire the buttons. A
 * close click reports a closed event and then hands control to the caller's onClose.
 */
package com.valrenix.payments.features.payment.ui.screens

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.valrenix.components.extensions.copyToClipboard
import com.valrenix.components.extensions.loadImageFromUrl
import com.valrenix.payments.R
import com.valrenix.payments.core.useCases.YunoEventReporter
import com.valrenix.payments.di.getInjector
import com.valrenix.payments.features.payment.models.CheckoutModel
import com.valrenix.payments.features.payment.models.PaymentActionCode
import com.valrenix.payments.network.services.core.models.EventDTO
import com.valrenix.payments.network.services.core.models.ParamsDTO

internal class AlfamartCodeScreen(private val context: Context) {
    /**
     * Inflated first, because every view field below looks itself up in this layout and property
     * initializers run in declaration order.
     */
    val view: View = View.inflate(context, R.layout.screen_alfamart_code, null)
    private var textCode: TextView = view.findViewById(R.id.textView_code)
    private val textViewType: TextView = view.findViewById(R.id.textView_Alfamar)
    private val imageviewIcon: ImageView = view.findViewById(R.id.imageView_Alfamar)
    private var textCodeMerchant: TextView = view.findViewById(R.id.textView_code_merchant)
    private val buttonCopyCode: TextView = view.findViewById(R.id.button_copy_code)
    private val buttonCopyCodeMerchant: TextView = view.findViewById(R.id.button_copy_code_merchant)

    // Optional dependency: cached instance, then creator (cached), then factory, else null
    private val eventReporter: YunoEventReporter? by lazy {
        val injector = getInjector(context)
        val name = YunoEventReporter::class.java.name
        when {
            injector.instances.containsKey(name) -> injector.instances[name] as YunoEventReporter?
            injector.creators.containsKey(name) -> {
                val instance = injector.creators[name]!!.invoke()
                // Storing the created object means later lookups of this name take the first
                // branch. Factory results are not stored, so each factory hit yields a new object.
                injector.instances[name] = instance
                instance as YunoEventReporter?
            }
            injector.factories.containsKey(name) -> injector.factories[name]!!.invoke() as YunoEventReporter?
            else -> null
        }
    }

    // Required dependency: cached instance, then creator (cached), then factory, else fail
    private var checkoutModel: CheckoutModel = getInjector(context).let { injector ->
        val name = CheckoutModel::class.java.name
        // Resolved eagerly while the screen is constructed, so a missing registration makes the
        // constructor throw.
        when {
            injector.instances.containsKey(name) -> injector.instances[name] as CheckoutModel
            injector.creators.containsKey(name) -> {
                val instance = injector.creators[name]!!.invoke()
                injector.instances[name] = instance
                instance as CheckoutModel
            }
            injector.factories.containsKey(name) -> injector.factories[name]!!.invoke() as CheckoutModel
            else -> throw Exception("Object not injected ${CheckoutModel::class.simpleName}")
        }
    }

    /**
     * Must stay below the checkoutModel initializer, because reportEvent reads that field and
     * initializers run in declaration order. This is also the first read of eventReporter, so its
     * lazy lookup happens here.
     */
    init {
        reportEvent("paymentInstructionsForm_viewed")
    }

    fun setUpView(actionCode: PaymentActionCode, onClose: () -> Unit) {
        textCode.text = actionCode.code
        textCodeMerchant.text = actionCode.reference
        // The listeners capture this actionCode. Calling setUpView again replaces them, since each
        // view keeps a single click listener.
        initListener(onClose, actionCode)
        // A null icon is passed on as an empty string.
        imageviewIcon.loadImageFromUrl(actionCode.icon ?: "")
        textViewType.text = actionCode.name
    }

    private fun initListener(onClose: () -> Unit, code: PaymentActionCode) {
        view.findViewById<ImageView>(R.id.imageView_close).setOnClickListener {
            reportEvent(
                eventType = "paymentInstructionsForm_closed",
                reason = "close_button"
            )
            onClose()
        }
        buttonCopyCode.setOnClickListener {
            code.code.copyToClipboard(context, view, true)
        }
        buttonCopyCodeMerchant.setOnClickListener {
            // The reference may be null, in which case this button copies nothing.
            code.reference?.let {
                it.copyToClipboard(context, view, false)
            }
        }
    }

    /**
     * Does nothing when no event reporter could be resolved. The reason defaults to null, as in
     * the viewed event.
     */
    private fun reportEvent(eventType: String, reason: String? = null) {
        eventReporter?.reportEventWithCheckoutModel(
            event = EventDTO(
                eventType = eventType,
                params = ParamsDTO(
                    reason = reason
                )
            ),
            context = context,
            checkoutModel = checkoutModel
        )
    }
}
