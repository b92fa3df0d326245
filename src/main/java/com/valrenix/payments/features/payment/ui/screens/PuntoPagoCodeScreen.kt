/*
 * Builds the payment-instructions view for a Punto Pago code. The constructor inflates the layout,
 * finds the widgets, resolves the checkout model from the injector and reports a viewed event. The
 * caller then passes a PaymentActionCode to setUpView, which fills in the code, merchant
 * reference, icon and name and wires up the buttons. The caller attaches the view returned by
 * getView.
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

class PuntoPagoCodeScreen(private val context: Context) {
    internal val view: View
    private val textCode: TextView
    private val textViewType: TextView
    private val imageviewIcon: ImageView
    private val textCodeMerchant: TextView
    private val buttonCopyCode: TextView
    private val buttonCopyCodeMerchant: TextView
    private val checkoutModel: CheckoutModel
    /**
     * This is resolved on first use, which is the viewed event in init. If the injector holds no
     * reporter, it stays null and every reportEvent call does nothing.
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
        // The view is inflated with no parent, so it stays unattached until the caller adds it.
        // Every findViewById below depends on this layout.
        view = View.inflate(context, R.layout.screen_punto_pago_code, null)
        textCode = view.findViewById(R.id.textView_code)
        textViewType = view.findViewById(R.id.textView_punto_pago)
        imageviewIcon = view.findViewById(R.id.imageView_punto_pago)
        textCodeMerchant = view.findViewById(R.id.textView_code_merchant)
        buttonCopyCode = view.findViewById(R.id.button_copy_code)
        buttonCopyCodeMerchant = view.findViewById(R.id.button_copy_code_merchant)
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
            // A factory result is not stored, so each screen built this way gets its own
            // CheckoutModel. If there is no entry at all, the constructor throws and no screen
            // exists.
            injector.factories.containsKey(name) -> injector.factories[name]!!.invoke() as CheckoutModel
            else -> throw Exception("Object not injected ${CheckoutModel::class.java.name}")
        }
        // This must come after checkoutModel is assigned, because reportEvent passes it along with
        // the event.
        reportEvent("paymentInstructionsForm_viewed")
    }
    private fun reportEvent(eventName: String, buttonType: String? = null) {
        // Only the close event sets a button type; the viewed event sends null.
        eventReporter?.reportEventWithCheckoutModel(
            EventDTO(
                eventName = eventName,
                params = ParamsDTO(buttonType = buttonType),
            ),
            context,
            checkoutModel,
        )
    }

    private fun initListener(onClose: () -> Unit, code: PaymentActionCode) {
        // The closed event is reported before onClose runs, so it goes out ahead of the caller's
        // close handling.
        view.findViewById<ImageView>(R.id.imageView_close).setOnClickListener {
            reportEvent("paymentInstructionsForm_closed", "close_button")
            onClose()
        }
        buttonCopyCode.setOnClickListener {
            // The code is copied with the flag true and the merchant reference with false; both
            // calls get the root view.
            code.code.copyToClipboard(context, view, true)
        }
        buttonCopyCodeMerchant.setOnClickListener {
            // A null reference leaves this button without effect.
            code.reference?.let {
                it.copyToClipboard(context, view, false)
            }
        }
    }

    fun setUpView(actionCode: PaymentActionCode, onClose: () -> Unit) {
        textCode.text = actionCode.code
        textCodeMerchant.text = actionCode.reference
        // setOnClickListener replaces earlier listeners, so calling setUpView again rebinds all
        // three buttons to the new action code.
        initListener(onClose, actionCode)
        imageviewIcon.loadImageFromUrl(actionCode.icon ?: "")
        textViewType.text = actionCode.name
    }

    fun getView(): View {
        return view
    }
}
