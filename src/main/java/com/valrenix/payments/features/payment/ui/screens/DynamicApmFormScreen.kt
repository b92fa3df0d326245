/*
 * Hosts a payment-method form whose layout and actions arrive from the server. A lazily built view
 * model, created from an injected checkout model and form use case, emits screen states; each
 * state is drawn into a container through ScreenView, and each action is routed to close, submit
 * or analytics handling. Callers install callbacks with setUpView before the view is attached.
 * Attaching subscribes to the view model and reports on-viewed analytics. Detaching reports
 * on-closed analytics with the last close reason and clears the view model. On submit, the form
 * state map is read by key into payer, bank, wallet and ticket data, which go to the completion
 * callback.
 */
package com.valrenix.payments.features.payment.ui.screens

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import com.valrenix.components.extensions.getStateValue
import com.valrenix.components.mappers.EventTrigger
import com.valrenix.components.models.ScreenModelView
import com.valrenix.components.models.base.ActionModel
import com.valrenix.components.models.base.ActionType
import com.valrenix.components.models.base.DynamicEventSettings
import com.valrenix.components.ui.ScreenView
import com.valrenix.payments.R
import com.valrenix.payments.core.useCases.YunoEventReporter
import com.valrenix.payments.di.getInjector
import com.valrenix.payments.features.payment.models.CardData
import com.valrenix.payments.features.payment.models.CheckoutModel
import com.valrenix.payments.features.payment.models.CustomerPayer
import com.valrenix.payments.features.payment.models.TicketInfo
import com.valrenix.payments.features.payment.models.WalletInformation
import com.valrenix.payments.features.payment.useCases.GetDynamicFormUseCase
import com.valrenix.payments.features.payment.viewModels.DynamicApmFormViewModel
import com.valrenix.payments.features.payment.viewModels.DynamicFormScreenState
import com.valrenix.payments.network.services.core.models.EventDTO
import com.valrenix.payments.network.services.core.models.ParamsDTO
import com.valrenix.payments.network.services.payments.models.Address
import com.valrenix.payments.network.services.payments.models.Document
import com.valrenix.payments.network.services.payments.models.Phone

/**
 * Keeps the inflated view, the caller's callbacks and the last rendered screen model. When
 * eventReporter is null, reportDynamicEvent sends nothing because of its safe call.
 */
internal class DynamicApmFormScreen(
    private val context: Context,
    private val lifecycle: Lifecycle,
    private val paymentMethodType: String,
    private val eventReporter: YunoEventReporter? = null,
) {
    /**
     * Inflated with a null root, so the view stays detached until the caller adds it. Attach and
     * detach then drive the whole lifecycle through the listener set up in init.
     */
    val view: View = View.inflate(context, R.layout.dynamic_form, null)
    private var container: LinearLayout =
        view.findViewById(R.id.linearLayout_dynamic_container)

    // Dependencies are resolved from the injector: cached instance first, then creator (cached), then factory
    private val viewModel by lazy {
        // Resolution runs on the first use of viewModel, such as the subscribe on attach or an
        // analytics report. It throws when none of instances, creators or factories holds the
        // checkout model.
        val injector = getInjector(context)
        val checkoutModelName = CheckoutModel::class.java.name
        val checkoutModel = if (injector.instances.containsKey(checkoutModelName)) {
            injector.instances[checkoutModelName] as CheckoutModel
        } else if (injector.creators.containsKey(checkoutModelName)) {
            // A creator's result is stored in instances, so later lookups reuse it. A factory's
            // result is not stored, so each resolution that reaches that branch gets a new object.
            val created = injector.creators[checkoutModelName]!!()
            injector.instances[checkoutModelName] = created
            created as CheckoutModel
        } else {
            if (!injector.factories.containsKey(checkoutModelName)) {
                throw Exception("Object not injected ${CheckoutModel::class.java.name}")
            }
            injector.factories[checkoutModelName]!!() as CheckoutModel
        }

        // The same three-step lookup is used for the form use case. A missing registration throws
        // with the use case class name.
        val useCaseInjector = getInjector(context)
        val useCaseName = GetDynamicFormUseCase::class.java.name
        val getDynamicFormUseCase = if (useCaseInjector.instances.containsKey(useCaseName)) {
            useCaseInjector.instances[useCaseName] as GetDynamicFormUseCase
        } else if (useCaseInjector.creators.containsKey(useCaseName)) {
            val created = useCaseInjector.creators[useCaseName]!!()
            useCaseInjector.instances[useCaseName] = created
            created as GetDynamicFormUseCase
        } else {
            if (!useCaseInjector.factories.containsKey(useCaseName)) {
                throw Exception("Object not injected ${GetDynamicFormUseCase::class.java.name}")
            }
            useCaseInjector.factories[useCaseName]!!() as GetDynamicFormUseCase
        }

        // paymentMethodType is passed through, so the view model loads the form for this payment
        // method.
        DynamicApmFormViewModel(
            checkoutModel,
            getDynamicFormUseCase,
            paymentMethodType
        )
    }

    /**
     * These callbacks are no-ops until setUpView replaces them, so states that arrive earlier only
     * update the container.
     */
    private var onClose : () -> Unit = {}
    private var onError : () -> Unit = {}
    private var isLoading: (Boolean) -> Unit = {}
    private var onCompleteForm :  ((String?, CustomerPayer, WalletInformation?, TicketInfo?) -> Unit)? = null
    private var screenModelView : ScreenModelView? = null
    /**
     * Set only by submitForm and read on detach. If the form was never submitted, the on-closed
     * events carry a null reason.
     */
    private var closeEventReason : String? = null
    /**
     * Holds the actions of the last rendered screen and stays null until a state with a screen
     * model arrives, so detaching before that reports no close events.
     */
    private var eventsList : List<ActionModel>? = null

    private fun getBanksSelected(map: Map<String, *>): String? {
        return map.getStateValue("select_bank.key") as String?
    }

    private fun getPayerInformation(map: Map<String, *>): CustomerPayer {
        val firstName = map.getStateValue("first_name") as? String
        val lastName = map.getStateValue("last_name") as? String
        val phone = Phone(
            number = map.getStateValue("phone_number") as? String ?: "",
            countryCode = map.getStateValue("selected_prefix.key") as? String ?: ""
        )
        val email = map.getStateValue("email") as? String
        val documentType = map.getStateValue("selected_document_type.key") as? String
        val documentNumber = map.getStateValue("document_number") as? String

        val address = Address(
            addressLine1 = map.getStateValue("billing_address.address_line_1") as? String ?: "",
            addressLine2 = map.getStateValue("billing_address.address_line_2") as? String,
            country = map.getStateValue("billing_address.country.key") as? String ?: "",
            city = map.getStateValue("billing_address.city") as? String ?: "",
            state = map.getStateValue("billing_address.state") as? String,
            zipCode = map.getStateValue("billing_address.zip_code") as? String
        )

        val document = Document(documentNumber = documentNumber, documentType = documentType)
        return CustomerPayer(
            firstName = firstName,
            lastName = lastName,
            email = email,
            document = document,
            phone = phone,
            address = address
        )
    }

    private fun getTicketInfo(map: Map<String, *>): TicketInfo {
        return TicketInfo(
            map.getStateValue("benefit_type") as? String
        )
    }

    /**
     * Always returns a wallet object, even when card_type is absent, in which case the card type
     * is null.
     */
    private fun getWalletInformation(map: Map<String, *>): WalletInformation? {
        return WalletInformation(cardData = CardData(
            map.getStateValue("card_type") as? String
        ))
    }

    /**
     * Types other than CLOSE_VIEW, SUBMIT_FORM and ANALYTIC_EVENT are ignored.
     */
    private fun onActionComplete(actionModel: ActionModel) {
        when (actionModel.actionType) {
            ActionType.CLOSE_VIEW -> {
                onClose()
            }
            ActionType.SUBMIT_FORM -> {
                // A missing or non-Boolean click_submit counts as false, so the form is submitted
                // only when the state explicitly holds true.
                val isValid = screenModelView?.state?.value?.getStateValue("click_submit") as? Boolean ?: false
                if (isValid) {
                    submitForm(screenModelView?.state?.value as Map<String, *>)
                }
            }

            ActionType.ANALYTIC_EVENT -> {
                val eventSettings = actionModel.eventSettings
                eventSettings?.forEach { dynamicEventSettings ->
                    reportDynamicEvent(dynamicEventSettings)
                }
            }

            else -> {
            }
        }
    }

    /**
     * The closeEventReason parameter shadows the field; only the detach handler passes it. Each
     * event is sent with is_v2_flow set to true and value_flow taken from the form type. Reading
     * getCheckoutModel forces the lazy view model to be resolved.
     */
    private fun reportDynamicEvent(dynamicEventSettings: DynamicEventSettings?, closeEventReason: String? = null){
        Log.i("Dyn/Yuno", "reportDynamicEvent: $dynamicEventSettings")
        eventReporter?.reportEventWithCheckoutModel(
              event = EventDTO(event_name = dynamicEventSettings?.eventName,
                               params = ParamsDTO(is_v2_flow = true,
                                                  value_flow = dynamicEventSettings?.eventParams?.formType,
                                                  reason = closeEventReason ))
                      , context = context
                      , checkoutModel = viewModel.checkoutModel)
    }

    /**
     * The loading callback always fires first. A loading state or an error then returns before
     * anything is drawn, so an error keeps the previous screen. A state without a screen model
     * changes nothing.
     */
    private fun setUpForm(result: DynamicFormScreenState) {
        isLoading(result.isLoading)

        if (result.isLoading) return
        if (result.errorModel != null) {
            onError()
            return
        }

        result.screenModelView?.let { screenModel ->
            this.screenModelView = screenModel
            eventsList = screenModel.actions
            // Analytics actions marked ON_VIEWED are reported as soon as a screen is rendered, in
            // addition to the attach-time reports.
            screenModel.actions?.forEach { actionModel  ->
                if (actionModel.analyticEventTrigger == EventTrigger.ON_VIEWED && actionModel.actionType == ActionType.ANALYTIC_EVENT) {
                    val eventSettings = actionModel.eventSettings
                    eventSettings?.forEach { dynamicEventSettings ->
                        reportDynamicEvent(dynamicEventSettings)
                    }
                    Log.e("DynamicApmFormScreen", "screenModelView: ${screenModel.state?.value}")
                }
                // Every action gets its own subscription to the state's click_submit value. Each
                // time that value is true, the action is pushed into its onActionComplete stream,
                // which is how the view model can then emit it back to onActionComplete here.
                screenModel.state?.map { it["click_submit"] as? Boolean ?: false }?.subscribe { isValid ->
                    if (isValid == true) {
                        actionModel.onActionComplete?.onNext(actionModel)
                    }
                }
            }
            // Clearing first makes each new screen replace the previous one rather than stack
            // under it.
            container.removeAllViews()
            val screenView = ScreenView(
                context,
                lifecycle,
                screenModel,
                eventReporter = eventReporter
            )
            container.addView(
                screenView.view,
                ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.MATCH_PARENT
                )
            )
        }
    }

    private fun submitForm(map: Map<String, *>) {
        // The reason is stored before the callback runs, so a detach caused by that callback
        // already reports it.
        closeEventReason = map.getStateValue("close_event_reason") as String?
        val payer = getPayerInformation(map)
        val bankSelected = getBanksSelected(map)
        val walletInformation = getWalletInformation(map)
        val ticketInformation = getTicketInfo(map)
        onCompleteForm?.let { it(bankSelected, payer, walletInformation, ticketInformation) }
    }

    private fun subscribeViewModel() {
        // Subscriptions are made on attach, so states are not observed until the view is on
        // screen.
        viewModel.onScreenChange.subscribe { setUpForm(it) }

        viewModel.onActionComplete.subscribe { actionModel ->
            onActionComplete(actionModel)
        }
    }

    init {
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View?) {
                subscribeViewModel()
                // This loop covers an attach that happens after a screen was already rendered; for
                // the first render, setUpForm reports these events.
                eventsList?.forEach { actionModel ->
                    if (actionModel.analyticEventTrigger == EventTrigger.ON_VIEWED && actionModel.actionType == ActionType.ANALYTIC_EVENT) {
                        val eventSettings = actionModel.eventSettings
                        eventSettings?.forEach { dynamicEventSettings ->
                            reportDynamicEvent(dynamicEventSettings)
                        }
                    }
                }
            }

            override fun onViewDetachedFromWindow(v: View?) {
                eventsList?.forEach { actionModel ->
                    if (actionModel.analyticEventTrigger == EventTrigger.ON_CLOSED && actionModel.actionType == ActionType.ANALYTIC_EVENT) {
                        val eventSettings = actionModel.eventSettings
                        eventSettings?.forEach { dynamicEventSettings ->
                            reportDynamicEvent(dynamicEventSettings, closeEventReason)
                        }
                    }
                }
                // The view model is cleared only after the close events are reported, because
                // reportDynamicEvent reads its checkout model.
                viewModel.onCleared()
            }
        })
    }

    /**
     * Call this before the view is attached so that loading, error and completion reach the
     * caller. onCompleteForm defaults to a no-op, so a caller can omit it.
     */
    internal fun setUpView(
        onClose: () -> Unit,
        isLoading: (Boolean) -> Unit,
        onCompleteForm: ((String?, CustomerPayer, WalletInformation?, TicketInfo?) -> Unit) = { _, _, _, _ ->},
        onError: () -> Unit,
    ) {
        this.onClose = onClose
        this.onError = onError
        this.isLoading = isLoading
        this.onCompleteForm = onCompleteForm
    }
}
