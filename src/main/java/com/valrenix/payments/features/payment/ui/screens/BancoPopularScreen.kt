/*
 * Shows payment instructions for a single code: it fills a view with the code, the method name and
 * an icon from a PaymentActionCode, and offers a button that copies the code. Constructing the
 * screen inflates its layout, resolves the event reporter and checkout model from the injector,
 * and reports that the instructions were viewed. setUpView then fills the text and installs the
 * close and copy listeners, which report a closed event before calling back.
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

internal class BancoPopularScreen(private val context: Context) {
    /**
     * The layout must exist before the view lookups below, which run in declaration order against
     * it.
     */
    val view: View = View.inflate(context, R.layout.screen_banco_popular_code, null)
    private val textViewType: TextView = view.findViewById(R.id.textView_banco_popular)
    private val imageviewIcon: ImageView = view.findViewById(R.id.imageView_banco_popular)
    private var textCode: TextView = view.findViewById(R.id.textView_code_banco_popular)
    private val buttonCopyCode: TextView = view.findViewById(R.id.button_copy_code_banco_popular)

    // Optional dependency: cached instance, then creator (cached), then factory, else null
    private val eventReporter: YunoEventReporter? by lazy {
        val injector = getInjector(context)
        val name = YunoEventReporter::class.java.name
        when {
            injector.instances.containsKey(name) -> injector.instances[name] as YunoEventReporter?
            injector.creators.containsKey(name) -> {
                val instance = injector.creators[name]!!.invoke()
                // Caches the created object so the next lookup takes the instances branch. A
                // factory result is never cached.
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
        // Evaluated during construction, so the screen cannot be built unless CheckoutModel is
        // registered in one of the three maps.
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
     * Placed after checkoutModel so that field is already set when reportEvent sends it. The lazy
     * eventReporter is first resolved by this call.
     */
    init {
        reportEvent("paymentInstructionsForm_viewed")
    }

    fun setUpView(actionCode: PaymentActionCode, onClose: () -> Unit) {
        textCode.text = actionCode.code
        // Both listeners keep a reference to this actionCode. A later setUpView call overwrites
        // them with new ones.
        initListener(onClose, actionCode)
        imageviewIcon.loadImageFromUrl(actionCode.icon ?: "")
        textViewType.text = actionCode.name
    }

    private fun initListener(onClose: () -> Unit, code: PaymentActionCode) {
        view.findViewById<ImageView>(R.id.imageView_close).setOnClickListener {
            // The event is reported before onClose runs, tagged with the close_button reason.
            reportEvent(
                eventType = "paymentInstructionsForm_closed",
                reason = "close_button"
            )
            onClose()
        }
        buttonCopyCode.setOnClickListener {
            code.code.copyToClipboard(context, view, true)
        }
    }

    private fun reportEvent(eventType: String, reason: String? = null) {
        // Skipped entirely when the lazy lookup found no reporter. Otherwise each event carries
        // the current checkoutModel.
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
