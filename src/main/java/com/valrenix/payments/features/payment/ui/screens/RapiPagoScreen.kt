/*
 * Presents a Rapi Pago payment code with its icon, name, a copy button and a close button.
 * Building the object inflates the layout, binds the widgets, pulls the checkout model from the
 * injector and reports that the instructions were viewed. setUpView takes a PaymentActionCode and
 * a close callback, and then fills and wires the view. The caller then places the view from
 * getView on screen.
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

class RapiPagoScreen(private val context: Context) {
    internal val view: View
    private val imageviewIcon: ImageView
    private val textViewType: TextView
    private val textCode: TextView
    private val buttonCopyCode: TextView

    private val checkoutModel: CheckoutModel
    /**
     * The reporter is fetched lazily, so the first fetch happens during the viewed event in init.
     * When none is registered, the value is null and reportEvent quietly skips the report.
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
        // The layout is inflated without a parent and is only displayed once the caller attaches
        // it. The lookups below need its ids.
        view = View.inflate(context, R.layout.screen_rapi_pago_code, null)
        imageviewIcon = view.findViewById(R.id.imageView_rapi_pago)
        textViewType = view.findViewById(R.id.textView_rapi_pago)
        textCode = view.findViewById(R.id.textView_code_rapi_pago)
        buttonCopyCode = view.findViewById(R.id.button_copy_code_rapi_pago)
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
            // Each factory call creates a new CheckoutModel that is not kept. If no creator,
            // instance or factory exists, the exception stops the screen from being built.
            injector.factories.containsKey(name) -> injector.factories[name]!!.invoke() as CheckoutModel
            else -> throw Exception("Object not injected ${CheckoutModel::class.java.name}")
        }
        // This call needs checkoutModel already set, because reportEvent forwards the model with
        // the event.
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
    private fun initListener(onClose: () -> Unit, code: PaymentActionCode) {
        view.findViewById<ImageView>(R.id.imageView_close).setOnClickListener {
            // The close event carries the button type and is sent before onClose, so it precedes
            // the caller's handling.
            reportEvent("paymentInstructionsForm_closed", "close_button")
            onClose()
        }
        buttonCopyCode.setOnClickListener {
            code.code.copyToClipboard(context, view, true)
        }
    }

    fun setUpView(actionCode: PaymentActionCode, onClose: () -> Unit) {
        textCode.text = actionCode.code
        // setOnClickListener overwrites earlier listeners, so calling setUpView again points both
        // buttons at the new action code.
        initListener(onClose, actionCode)
        imageviewIcon.loadImageFromUrl(actionCode.icon ?: "")
        textViewType.text = actionCode.name
    }

    fun getView(): View {
        return view
    }
}
