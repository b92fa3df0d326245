/*
 * Shows a cash-payment code and a merchant reference from a PaymentActionCode, with buttons that
 * copy each one to the clipboard. On construction it inflates its layout and resolves a
 * CheckoutModel from the injector, failing if none is registered. It then reports a viewed event.
 * setUpView fills the texts and icon and attaches the close and copy listeners. Events go through
 * an optional YunoEventReporter, resolved on the first report, which drops them when absent.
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

class EfectyCodeScreen @JvmOverloads constructor(
    private val context: Context,
) {
    /**
     * Inflated with no parent, so the caller has to attach it to a container.
     */
    val view: View = View.inflate(context, R.layout.screen_efecty_code, null)
    private var textCode: TextView = view.findViewById(R.id.textView_code)
    private val imageviewIcon: ImageView = view.findViewById(R.id.imageView_efecty)
    private val textViewType: TextView = view.findViewById(R.id.textView_efecty)
    private var textCodeMerchant: TextView = view.findViewById(R.id.textView_code_merchant)
    private val buttonCopyCode: TextView = view.findViewById(R.id.button_copy_code)
    private val buttonCopyCodeMerchant: TextView = view.findViewById(R.id.button_copy_code_merchant)

    // Resolved from cached instances, then creators (cached after use), then factories
    private var checkoutModel: CheckoutModel = getInjector(context).let { injector ->
        val name = CheckoutModel::class.java.name
        // This runs during construction, so a missing CheckoutModel throws from the constructor. A
        // creator's result is stored in instances, so later lookups return that same object. A
        // factory's result is neither stored nor reused.
        when {
            injector.instances.containsKey(name) -> injector.instances[name] as CheckoutModel
            injector.creators.containsKey(name) -> {
                val instance = (injector.creators[name] as () -> Any?)()
                injector.instances[name] = instance
                instance as CheckoutModel
            }
            injector.factories.containsKey(name) ->
                (injector.factories[name] as () -> Any?)() as CheckoutModel
            else -> throw Exception("Object not injected " + CheckoutModel::class.java.name)
        }
    }

    /**
     * Lazy, so the injector is read on the first report rather than at construction. Unlike
     * checkoutModel, an unregistered reporter yields null instead of throwing.
     */
    private val eventReporter: YunoEventReporter? by lazy {
        val injector = getInjector(context)
        val name = YunoEventReporter::class.java.name
        when {
            injector.instances.containsKey(name) -> injector.instances[name] as YunoEventReporter?
            injector.creators.containsKey(name) -> {
                val instance = (injector.creators[name] as () -> Any?)()
                injector.instances[name] = instance
                instance as YunoEventReporter?
            }
            injector.factories.containsKey(name) ->
                (injector.factories[name] as () -> Any?)() as YunoEventReporter?
            else -> null
        }
    }

    /**
     * This block runs after the property initializers declared above it, so checkoutModel is
     * already resolved when the event is built. Moving it above that declaration would read
     * checkoutModel before it is set.
     */
    init {
        reportEvent("paymentInstructionsForm_viewed")
    }

    private fun reportEvent(event: String, action: String? = null) {
        // With no reporter the whole call is skipped. action becomes userAction in the params and
        // stays null for the viewed event.
        eventReporter?.reportEventWithCheckoutModel(
            event = EventDTO(
                event = event,
                params = ParamsDTO(
                    userAction = action,
                ),
            ),
            context = context,
            checkoutModel = checkoutModel,
        )
    }

    private fun initListener(onCloseCallback: () -> Unit, actionCode: PaymentActionCode) {
        view.findViewById<ImageView>(R.id.imageView_close).setOnClickListener {
            reportEvent("paymentInstructionsForm_closed", "close_button")
            onCloseCallback()
        }
        buttonCopyCode.setOnClickListener {
            // The code copy and the reference copy pass different final flags to copyToClipboard.
            // A null reference makes its button do nothing.
            actionCode.code.copyToClipboard(context, view, true)
        }
        buttonCopyCodeMerchant.setOnClickListener {
            actionCode.reference?.let {
                it.copyToClipboard(context, view, false)
            }
        }
    }

    fun setUpView(actionCode: PaymentActionCode, onClose: () -> Unit) {
        textCode.text = actionCode.code
        textCodeMerchant.text = actionCode.reference
        initListener(onClose, actionCode)
        // A null icon is passed on as an empty URL instead of being skipped.
        imageviewIcon.loadImageFromUrl(actionCode.icon ?: "")
        textViewType.text = actionCode.name
    }
}
