/*
 * Shows bank transfer instructions: setUpView puts the code from a PaymentActionCode into the CVU
 * text view, loads the icon and sets the method name, and a copy button puts the same code on the
 * clipboard. Construction inflates the layout, resolves the event reporter and checkout model
 * through the injector, and immediately reports a viewed event. The close button reports a closed
 * event with its reason and then calls the caller's onClose.
 */
package com.valrenix.payments.features.payment.ui.screens

import android.content.Context
import android.view.View
import android.widget.Button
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

internal class BankTransferARCodeScreen(private val context: Context) {
    /**
     * Inflated before the fields below, which find their views in it in declaration order.
     */
    val view: View = View.inflate(context, R.layout.screen_bank_transfer_ar, null)
    private val textViewType: TextView = view.findViewById(R.id.textView_bank_transfer)
    private val textViewCvuCode: TextView = view.findViewById(R.id.textView_cvu)
    private val imageViewIcon: ImageView = view.findViewById(R.id.imageView_logo)

    // Optional dependency: cached instance, then creator (cached), then factory, else null
    private val eventReporter: YunoEventReporter? by lazy {
        val injector = getInjector(context)
        val name = YunoEventReporter::class.java.name
        when {
            injector.instances.containsKey(name) -> injector.instances[name] as YunoEventReporter?
            injector.creators.containsKey(name) -> {
                val instance = injector.creators[name]!!.invoke()
                // Created objects are cached in instances so later lookups reuse them.
                // Factory-built ones are not, so each factory hit gives a new object.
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
        // Runs at construction, so a CheckoutModel missing from instances, creators and factories
        // makes the constructor throw.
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
     * Depends on checkoutModel being initialized above it. It also triggers the first, lazy
     * resolution of eventReporter.
     */
    init {
        reportEvent("paymentInstructionsForm_viewed")
    }

    fun setUpView(actionCode: PaymentActionCode, onClose: () -> Unit) {
        // Listeners and code text both read the same actionCode. The listeners capture it, so a
        // repeated call replaces them with ones bound to the new code.
        initListener(onClose, actionCode)
        setUpCode(actionCode)
        imageViewIcon.loadImageFromUrl(actionCode.icon ?: "")
        textViewType.text = actionCode.name
    }


    /**
     * The context parameter shadows the class field, and callers pass that field. The
     * snackbar-style feedback of copyToClipboard is anchored on this screen's view.
     */
    private fun copyPaymentCode(context: Context, text: String) {
        text.copyToClipboard(context, view, true)
    }

    private fun initListener(onClose: () -> Unit, code: PaymentActionCode) {
        // The close and copy views are looked up when the listeners are wired, not kept as fields.
        view.findViewById<View>(R.id.imageView_close).setOnClickListener {
            reportEvent(
                eventType = "paymentInstructionsForm_closed",
                reason = "close_button"
            )
            onClose()
        }
        view.findViewById<Button>(R.id.button_copy_cvu).setOnClickListener {
            copyPaymentCode(context, code.code)
        }
    }

    private fun reportEvent(eventType: String, reason: String? = null) {
        // Sends nothing when no reporter was resolved. The reason is null unless a caller passes
        // one, as the close listener does.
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

    private fun setUpCode(code: PaymentActionCode) {
        textViewCvuCode.text = code.code
    }
}
