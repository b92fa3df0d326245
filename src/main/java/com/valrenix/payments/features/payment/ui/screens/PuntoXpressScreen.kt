/*
 * Shows the payment instructions for a Punto Xpress code in a single view. The constructor
 * inflates the layout, looks up its widgets, obtains the checkout model from the injector and
 * reports a viewed event. setUpView then fills the code, icon and name from a PaymentActionCode
 * and connects the close and copy buttons. The caller adds the view returned by getView to its own
 * hierarchy.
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

class PuntoXpressScreen(private val context: Context) {
    internal val view: View
    private val imageviewIcon: ImageView
    private val textViewType: TextView
    private val textCode: TextView
    private val buttonCopyCode: TextView

    private val checkoutModel: CheckoutModel
    /**
     * This lookup is lazy, so it first runs on the viewed event in init. A reporter missing from
     * the injector leaves it null and silences all events without failing the screen.
     */
    private val eventReporter: YunoEventReporter? by lazy {
        val injector = getInjector(context)
        val name = YunoEventReporter::class.java.name
        when {
            injector.instances.containsKey(name) -> injector.instances[name] as YunoEventReporter?
            injector.creators.containsKey(name) -> {
                val created = injector.creators[name]!!.invoke()
                injector.instances[name] = created
                created as YunoEventReporter?
            }
            injector.factories.containsKey(name) -> injector.factories[name]!!.invoke() as YunoEventReporter?
            else -> null
        }
    }
    init {
        // There is no parent, so the caller must attach the view from getView. The widget lookups
        // that follow rely on this layout's ids.
        view = View.inflate(context, R.layout.screen_punto_xpress_code, null)
        imageviewIcon = view.findViewById(R.id.imageView_punto_xpress)
        textViewType = view.findViewById(R.id.textView_punto_xpress)
        textCode = view.findViewById(R.id.textView_code_punto_xpress)
        buttonCopyCode = view.findViewById(R.id.button_copy_code_punto_xpress)
        val injector = getInjector(context)
        val name = CheckoutModel::class.java.name
        // Cached instance first, then a creator (result is cached), then a factory
        checkoutModel = when {
            injector.instances.containsKey(name) -> injector.instances[name] as CheckoutModel
            injector.creators.containsKey(name) -> {
                val created = injector.creators[name]!!.invoke()
                injector.instances[name] = created
                created as CheckoutModel
            }
            // Factory results are not cached, so each screen built this way gets a fresh
            // CheckoutModel. If nothing is registered, the throw aborts construction.
            injector.factories.containsKey(name) -> injector.factories[name]!!.invoke() as CheckoutModel
            else -> throw Exception("Object not injected ${CheckoutModel::class.java.name}")
        }
        // This stays after checkoutModel is assigned, since reportEvent sends the model with every
        // event.
        reportEvent("paymentInstructionsForm_viewed")
    }
    private fun reportEvent(eventName: String, buttonType: String? = null) {
        eventReporter?.reportEventWithCheckoutModel(
            EventDTO(
                eventName = eventName,
                params = ParamsDTO(buttonType = buttonType),
            ),
            context,
            checkoutModel,
        )
    }
    /**
     * Only the code has a copy button here, and it copies with the flag true.
     */
    private fun initListener(onClose: () -> Unit, code: PaymentActionCode) {
        view.findViewById<ImageView>(R.id.imageView_close).setOnClickListener {
            // Reporting happens before onClose, so the event is sent before the caller reacts.
            reportEvent("paymentInstructionsForm_closed", "close_button")
            onClose()
        }
        buttonCopyCode.setOnClickListener {
            code.code.copyToClipboard(context, view, true)
        }
    }

    fun setUpView(actionCode: PaymentActionCode, onClose: () -> Unit) {
        textCode.text = actionCode.code
        // Because setOnClickListener replaces any previous listener, a second setUpView call
        // rebinds both buttons rather than adding handlers.
        initListener(onClose, actionCode)
        imageviewIcon.loadImageFromUrl(actionCode.icon ?: "")
        textViewType.text = actionCode.name
    }

    fun getView(): View {
        return view
    }
}
