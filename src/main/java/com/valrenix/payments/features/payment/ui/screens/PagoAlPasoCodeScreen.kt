/*
 * Builds a payment-instructions view that shows a code and a merchant reference from a
 * PaymentActionCode, with copy buttons for both and a close button. Constructing it inflates the
 * layout, resolves the checkout model at once (throwing if it cannot be found) and reports a
 * viewed event. The event reporter is resolved lazily, on the first report, which is the one sent
 * from init. Callers then call setUpView to fill the texts and icon and to bind listeners. The
 * close listener reports a closed event before running the caller's callback.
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

class PagoAlPasoCodeScreen(
    private val context: Context,
) {
    val view: View = View.inflate(context, R.layout.screen_pago_al_paso, null)

    private var textCode = view.findViewById<TextView>(R.id.textView_code)
    private val textViewType = view.findViewById<TextView>(R.id.textView_title)
    private val imageViewIcon = view.findViewById<ImageView>(R.id.imageView_pago_al_paso)
    private var textCodeMerchant = view.findViewById<TextView>(R.id.textView_code_merchant)
    private val buttonCopyCode = view.findViewById<TextView>(R.id.button_copy_code)
    private val buttonCopyCodeMerchant = view.findViewById<TextView>(R.id.button_copy_code_merchant)

    // Optional dependency: resolves to null when nothing is registered for it
    private val eventReporter by lazy {
        val injector = context.getInjector()
        val name = YunoEventReporter::class.java.name
        when {
            // The cast is nullable, so a cached entry is used even when its stored value is null.
            injector.instances.containsKey(name) -> injector.instances[name] as YunoEventReporter?
            injector.creators.containsKey(name) -> {
                // The creator's result is written back to instances, so later lookups anywhere
                // reuse this object instead of creating another.
                val instance = injector.creators.getValue(name).invoke()
                injector.instances[name] = instance
                instance as YunoEventReporter?
            }
            // Factory results are not cached; being inside lazy, this runs at most once per
            // screen.
            injector.factories.containsKey(name) ->
                injector.factories.getValue(name).invoke() as YunoEventReporter?
            else -> null
        }
    }

    // Required dependency: cached instance, then singleton creator, then factory
    private var checkoutModel: CheckoutModel = run {
        val injector = context.getInjector()
        val name = CheckoutModel::class.java.name
        // This runs during construction, so building the screen fails when CheckoutModel is not
        // registered in any of the three maps.
        when {
            // The non-null cast throws if the stored value is null or of another type.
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
     * Kotlin runs initializers in declaration order, so this block must stay below checkoutModel,
     * which reportEvent reads.
     */
    init {
        reportEvent("paymentInstructionsForm_viewed")
    }

    /**
     * setOnClickListener replaces earlier listeners, so a second setUpView call rebinds every
     * button to the newest actionCode.
     */
    private fun initListener(onClose: () -> Unit, actionCode: PaymentActionCode) {
        view.findViewById<ImageView>(R.id.imageView_close)
            .setOnClickListener {
                // The closed event is sent before onClose runs.
                reportEvent("paymentInstructionsForm_closed", "close_button")
                onClose.invoke()
            }
        buttonCopyCode.setOnClickListener {
            // The trailing flag is true here and false for the merchant reference, so
            // copyToClipboard receives different arguments for the two copies.
            actionCode.code.copyToClipboard(
                context,
                view,
                true
            )
        }

        buttonCopyCodeMerchant.setOnClickListener {
            // When reference is null, tapping this button does nothing.
            actionCode.reference?.let {
                it.copyToClipboard(
                    context,
                    view,
                    false
                )
            }
        }
    }

    /**
     * Sends nothing when no reporter was resolved; button stays null for events that carry none,
     * such as the viewed event.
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
        // A null reference is passed straight to the TextView, which then shows no text.
        textCodeMerchant.text = actionCode.reference

        initListener(onClose, actionCode)
        // A null icon is replaced by an empty string, so loadImageFromUrl is always called.
        imageViewIcon.loadImageFromUrl(actionCode.icon ?: "")
        textViewType.text = actionCode.name
    }
}
