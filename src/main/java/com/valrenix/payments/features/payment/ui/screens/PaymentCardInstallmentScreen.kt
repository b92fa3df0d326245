/*
 * Builds the installment-selection step of a card payment: it inflates a layout, resolves a
 * checkout model and an optional event reporter from the injector, and reports view, close and
 * submit events. Callers must call setUpView to supply the installments and both callbacks; until
 * then the back and submit clicks invoke nothing. Choosing an installment enables the submit
 * button, and submitting passes only that installment, with null card and payer data, to the
 * completion callback.
 */
package com.valrenix.payments.features.payment.ui.screens

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.valrenix.payments.R
import com.valrenix.payments.base.extensions.ui.getYunoTag
import com.valrenix.payments.core.useCases.YunoEventReporter
import com.valrenix.payments.di.getInjector
import com.valrenix.payments.features.base.ui.views.ListItem
import com.valrenix.payments.features.payment.models.CheckoutModel
import com.valrenix.payments.features.payment.models.CustomerPayer
import com.valrenix.payments.features.payment.models.InstallmentsInformation
import com.valrenix.payments.features.payment.models.PaymentCardInformation
import com.valrenix.payments.features.payment.ui.views.InstallmentMethodListView
import com.valrenix.payments.network.services.cardIIn.models.InstallmentsModel
import com.valrenix.payments.network.services.core.models.EventDTO
import com.valrenix.payments.network.services.core.models.ParamsDTO

internal class PaymentCardInstallmentScreen(private val context: Context) {

    // Resolved lazily; stays null when no reporter was registered with the injector
    private val eventReporter: YunoEventReporter? by lazy {
        val injector = getInjector(context)
        val name = YunoEventReporter::class.java.name
        // Lookup order is instances, then creators, then factories; a creator's result is cached
        // in instances so later lookups share it, while a factory builds a new object on every
        // lookup.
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

    private var onClose: (() -> Unit)? = null
    private var onCompleteForm: ((PaymentCardInformation?, CustomerPayer?, InstallmentsInformation?, Context) -> Unit)? = null

    val view: View = View.inflate(context, R.layout.screen_payment_card_installment, null)
    private val button = view.findViewById<Button>(R.id.button_complete_form)
    private val textViewSecurePayment: TextView = view.findViewById(R.id.textView_secure_payment)
    private val scrollView = view.findViewById<NestedScrollView>(R.id.scrollView_InstallmentListContainer)
    private val installmentListView = InstallmentMethodListView(context)

    /**
     * Resolved eagerly with the same lookup order, so constructing the screen throws when no
     * CheckoutModel is registered.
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
            else -> throw Exception("Object not injected " + CheckoutModel::class.java.name)
        }
    }


    /**
     * Runs after all property initializers above it, so checkoutModel and the views are already
     * set when the first event is reported.
     */
    init {
        reportEvent("installmentsForm_viewed")
        // Stays disabled until the list reports a selection.
        button.isEnabled = false
        view.findViewById<ImageView>(R.id.imageView_back).setOnClickListener {
            reportEvent("installmentsForm_closed", "close_button")
            onClose?.invoke()
        }
        button.setOnClickListener { getInformation() }
        setUpText()
    }

    private fun getInformation() {
        reportEvent("installmentsForm_submitted")
        onCompleteForm?.invoke(
            null,
            null,
            getInstallments(installmentListView.installmentSelected),
            context
        )
    }

    /**
     * Returns null when nothing is selected; a missing id becomes an empty string.
     */
    private fun getInstallments(item: ListItem?): InstallmentsInformation? {
        return item?.let {
            InstallmentsInformation(
                item.code.toInt(),
                item.id.orEmpty()
            )
        }
    }

    /**
     * Does nothing when no reporter was resolved; every event uses the same flow and step, and
     * only the close event carries a button name.
     */
    private fun reportEvent(eventName: String, buttonName: String? = null) {
        eventReporter?.reportEventWithCheckoutModel(
            context = context,
            checkoutModel = checkoutModel,
            event = EventDTO(
                action = eventName,
                paramsJson = ParamsDTO(
                    flow = "one_step",
                    step = "step_one",
                    buttonPressed = buttonName
                )
            )
        )
    }

    private fun setInstallmentListView(model: InstallmentsModel?) {
        // Every row gets the same placeholder text, its installment count as code and the model's
        // code as id, so a selected row's id is the model's plan code rather than the row's own.
        val list: List<ListItem>? = model?.installment?.map {
            ListItem(
                it.installment,
                context.getString(R.string.installments_placeholder),
                false,
                model.code,
                 null,
                null,
                null
            )
        }
        // Clearing first lets setUpView be called again: the same list view is re-added, which
        // would fail while it still had a parent, and a NestedScrollView accepts only one direct
        // child.
        scrollView.removeAllViews()
        // With a null model the scroll area stays empty and the button stays disabled.
        model?.let {
            installmentListView.setUpView(list ?: listOf())
            installmentListView.setOnSelectedEvent {
                // Deselecting disables submit again.
                button.isEnabled = it
            }
            scrollView.addView(installmentListView)
        }
    }

    private fun setUpText() {
        textViewSecurePayment.text = getYunoTag(context)
    }

    internal fun setUpView(
        model: InstallmentsModel?,
        onClose: () -> Unit,
        onCompleteForm: (PaymentCardInformation?, CustomerPayer?, InstallmentsInformation?, Context) -> Unit
    ) {
        // Callbacks are stored before the list is built, so they are in place before the list can
        // be shown and used.
        this.onClose = onClose
        this.onCompleteForm = onCompleteForm
        setInstallmentListView(model)
    }
}
