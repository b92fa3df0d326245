/*
 * Shows payment instructions for a code-based payment method: a code, its name and icon, a close
 * button and a copy button. Building the object inflates the layout, resolves the checkout model
 * from the injector and reports a viewed event at once. The caller then calls setUpView with the
 * action code and a close callback to fill the views and attach listeners. Every event goes
 * through reportEvent, which pairs it with the checkout model and is skipped when no reporter is
 * registered.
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

internal class SencillitoScreen(
    private val context: Context
) {

    // Optional dependency: null when nothing is registered for it in the injector
    private val eventReporter: YunoEventReporter? by lazy {
        // Resolved on first use, which is the viewed event sent from init. Lookup checks cached
        // instances first, then a creator whose result is stored in instances so later lookups
        // reuse it, then a factory that builds a new object on each call.
        getInjector(context).let { injector ->
            val name = YunoEventReporter::class.java.name
            when {
                injector.instances.containsKey(name) -> injector.instances[name] as YunoEventReporter?
                injector.creators.containsKey(name) -> {
                    val instance = injector.creators[name]!!.invoke()
                    injector.instances[name] = instance
                    instance as YunoEventReporter?
                }
                injector.factories.containsKey(name) -> injector.factories[name]!!.invoke() as YunoEventReporter?
                else -> null
            }
        }
    }

    /**
     * Inflated before the findViewById fields below, because Kotlin runs property initializers in
     * declaration order and those fields read from this view.
     */
    val view: View = View.inflate(context, R.layout.screen_secillito_code,null)

    /**
     * Resolved eagerly, in the same lookup order as eventReporter, but a missing registration
     * throws, so the screen cannot be constructed without a checkout model.
     */
    private var checkoutModel: CheckoutModel = getInjector(context).let { injector ->
        val name = CheckoutModel::class.java.name
        when {
            injector.instances.containsKey(name) -> injector.instances[name] as CheckoutModel
            injector.creators.containsKey(name) -> {
                val instance = injector.creators[name]!!.invoke()
                injector.instances[name] = instance
                instance as CheckoutModel
            }
            injector.factories.containsKey(name) -> injector.factories[name]!!.invoke() as CheckoutModel
            else -> throw Exception("Object not injected ${CheckoutModel::class.java.simpleName}")
        }
    }

    private var textCode: TextView = view.findViewById(R.id.textView_code_sencillito)
    private val textViewType: TextView = view.findViewById(R.id.textView_sencillito)
    private val imageviewIcon: ImageView = view.findViewById(R.id.imageView_sencillito)
    private val buttonCopyCode: TextView = view.findViewById(R.id.button_copy_code_sencillito)


    /**
     * Sits after all fields, so reportEvent can already read checkoutModel when the viewed event
     * fires during construction.
     */
    init {
        reportEvent("paymentInstructionsForm_viewed")
    }

    /**
     * Closing reports the close event with close_button as its method and only then hands control
     * to onClose. Calling this again replaces both listeners rather than adding more.
     */
    private fun initListener(onClose: () -> Unit, actionCode: PaymentActionCode) {
        view.findViewById<ImageView>(R.id.imageView_close)
            .setOnClickListener { _ ->
                reportEvent("paymentInstructionsForm_closed", "close_button")
                onClose()
            }

        buttonCopyCode.setOnClickListener { _ ->
            actionCode.code.copyToClipboard(
                context,
                view,
                true
            )
        }
    }

    /**
     * closeMethod stays null for every event except the close one.
     */
    private fun reportEvent(
        eventName: String,
        closeMethod: String? = null
    ) {
        val params = ParamsDTO(
            close_method = closeMethod
        )
        val eventDTO = EventDTO(
            event = eventName,
            params = params
        )
        eventReporter?.reportEventWithCheckoutModel(
            event = eventDTO,
            context = context,
            checkoutModel = checkoutModel
        )
    }

    fun setUpView(actionCode: PaymentActionCode, onClose: () -> Unit) {
        textCode.text = actionCode.code
        initListener(onClose,actionCode)
        // A null icon becomes an empty URL for the image loader.
        imageviewIcon.loadImageFromUrl(actionCode.icon ?: "")
        textViewType.text = actionCode.name
    }
}
