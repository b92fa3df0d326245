/*
 * Builds a single-code payment-instructions view from a PaymentActionCode, with one copy button
 * and a close button. Construction inflates the layout, resolves the checkout model eagerly
 * (throwing if it is missing) and reports a viewed event, which is what first resolves the lazy
 * event reporter. setUpView then fills the code, title and icon and binds the listeners. Closing
 * reports a closed event and then hands control back through the caller's onClose.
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

class PagoFacilCodeScreen(
    private val context: Context,
) {
    val view: View = View.inflate(context, R.layout.screen_pago_facil_code, null)

    private val imageviewIcon = view.findViewById<ImageView>(R.id.imageView_pago_facil)
    private var textViewType = view.findViewById<TextView>(R.id.textView_pago_facil)
    private var textCode = view.findViewById<TextView>(R.id.textView_code_pago_facil)
    private val buttonCopyCode = view.findViewById<TextView>(R.id.button_copy_code_pago_facil)

    // Optional dependency: resolves to null when nothing is registered for it
    private val eventReporter by lazy {
        val injector = context.getInjector()
        val name = YunoEventReporter::class.java.name
        when {
            // The nullable cast lets a cached null entry resolve to no reporter.
            injector.instances.containsKey(name) -> injector.instances[name] as YunoEventReporter?
            injector.creators.containsKey(name) -> {
                // The creator's output is stored in instances so every later lookup shares this
                // object.
                val instance = injector.creators.getValue(name).invoke()
                injector.instances[name] = instance
                instance as YunoEventReporter?
            }
            // A factory builds a new object each call; lazy limits that to one call per screen.
            injector.factories.containsKey(name) ->
                injector.factories.getValue(name).invoke() as YunoEventReporter?
            else -> null
        }
    }

    // Required dependency: cached instance, then singleton creator, then factory
    private var checkoutModel: CheckoutModel = run {
        val injector = context.getInjector()
        val name = CheckoutModel::class.java.name
        // Evaluated while the screen is being built, so a missing CheckoutModel registration
        // aborts construction.
        when {
            // A null or wrongly typed stored value fails this non-null cast.
            injector.instances.containsKey(name) -> injector.instances[name] as CheckoutModel
            injector.creators.containsKey(name) -> {
                val instance = injector.creators.getValue(name).invoke()
                injector.instances[name] = instance
                instance as CheckoutModel
            }
            injector.factories.containsKey(name) ->
                injector.factories.getValue(name).invoke() as CheckoutModel
            else -> throw Exception("Object not injected ${CheckoutModel::class.java.name}")
        }
    }

    /**
     * Must stay below the checkoutModel declaration: initializers run top to bottom, and
     * reportEvent reads that property.
     */
    init {
        reportEvent("paymentInstructionsForm_viewed")
    }

    /**
     * Each call replaces the previous click listeners, so they always act on the actionCode from
     * the most recent setUpView.
     */
    private fun initListener(onClose: () -> Unit, actionCode: PaymentActionCode) {
        view.findViewById<ImageView>(R.id.imageView_close).setOnClickListener {
            // The event is reported before onClose runs.
            reportEvent("paymentInstructionsForm_closed", "close_button")
            onClose.invoke()
        }
        buttonCopyCode.setOnClickListener {
            // The trailing true is the same flag the other code screen passes when it copies its
            // main code.
            actionCode.code.copyToClipboard(context, view, true)
        }
    }

    /**
     * Does nothing when no reporter is registered; button is null unless a caller supplies one.
     */
    private fun reportEvent(eventName: String, button: String? = null) {
        eventReporter?.reportEventWithCheckoutModel(
            EventDTO(
                eventName = eventName,
                params = ParamsDTO(button = button),
            ),
            context,
            checkoutModel,
        )
    }

    fun setUpView(actionCode: PaymentActionCode, onClose: () -> Unit) {
        textCode.text = actionCode.code
        initListener(onClose, actionCode)

        // A missing icon becomes an empty string, so the loader is called even without a URL.
        imageviewIcon.loadImageFromUrl(actionCode.icon ?: "")
        textViewType.text = actionCode.name
    }
}
