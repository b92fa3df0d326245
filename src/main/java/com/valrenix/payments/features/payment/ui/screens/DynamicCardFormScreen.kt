/*
 * Shows a card form whose layout comes from a screen model, and redraws it each time the view
 * model emits a new screen state. Callers register their callbacks through setUpView. When the
 * view is attached to a window, the screen subscribes to the view model's screen and action
 * streams. When it is detached, it reports close analytics and clears the view model. Each state
 * either reports loading or error to the caller, or replaces the container's content with a
 * ScreenView. A submit action turns the form's state map into card, payer and installment objects
 * and passes them to the completion callback.
 */
package com.valrenix.payments.features.payment.ui.screens

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import com.valrenix.components.extensions.getStateValue
import com.valrenix.components.extensions.getValueFromStateOrThis
import com.valrenix.components.mappers.EventTrigger
import com.valrenix.components.models.ScreenModelView
import com.valrenix.components.models.base.ActionModel
import com.valrenix.components.models.base.ActionType
import com.valrenix.components.models.base.DynamicEventSettings
import com.valrenix.components.ui.ScreenView
import com.valrenix.payments.R
import com.valrenix.payments.base.extensions.removeSpaces
import com.valrenix.payments.core.Yuno
import com.valrenix.payments.core.repositories.ParamsRepositoryFraud
import com.valrenix.payments.core.repositories.ParamsRepositoryPayment
import com.valrenix.payments.core.useCases.YunoEventReporter
import com.valrenix.payments.di.Injector
import com.valrenix.payments.di.getInjector
import com.valrenix.payments.features.payment.models.CheckoutModel
import com.valrenix.payments.features.payment.models.CustomerPayer
import com.valrenix.payments.features.payment.models.InstallmentsInformation
import com.valrenix.payments.features.payment.models.PaymentCardInformation
import com.valrenix.payments.features.payment.useCases.GetDynamicFormUseCase
import com.valrenix.payments.features.payment.viewModels.DynamicCardFormScreenState
import com.valrenix.payments.features.payment.viewModels.DynamicCardFormViewModel
import com.valrenix.payments.network.services.core.models.EventDTO
import com.valrenix.payments.network.services.core.models.ParamsDTO
import com.valrenix.payments.network.services.payments.models.Address
import com.valrenix.payments.network.services.payments.models.Document
import com.valrenix.payments.network.services.payments.models.Phone

class DynamicCardFormScreen(
    private val context: Context,
    private val lifecycle: Lifecycle,
    private val eventReporter: YunoEventReporter? = null
) {

    /**
     * The layout is inflated without a parent, and the container field below is looked up inside
     * it when the object is built.
     */
    val view: View = View.inflate(context, R.layout.dynamic_form, null)
    /**
     * Dependencies are resolved only on first access, which happens on subscribe, detach or a
     * reported event. The card flow name from the Yuno config is passed as the last constructor
     * argument.
     */
    private val viewModel by lazy {
        val checkoutModel = resolve<CheckoutModel>(getInjector(context))
        val getDynamicFormUseCase = resolve<GetDynamicFormUseCase>(getInjector(context))
        val paramsRepositoryPayment = resolve<ParamsRepositoryPayment>(getInjector(context))
        val paramsRepositoryFraud = resolve<ParamsRepositoryFraud>(getInjector(context))
        DynamicCardFormViewModel(
            checkoutModel,
            getDynamicFormUseCase,
            paramsRepositoryFraud,
            paramsRepositoryPayment,
            Yuno.getInstance(context).config.cardFlow.name
        )
    }
    private var container: LinearLayout = view.findViewById(R.id.linearLayout_dynamic_container)

    /**
     * eventsList and screenModelView are set only in setUpForm. Until a state that is neither
     * loading nor an error arrives, they stay null and the attach and detach analytics loops do
     * nothing.
     */
    private var eventsList: List<ActionModel>? = null
    private var screenModelView: ScreenModelView? = null
    /**
     * Set only by submitForm, and read when ON_CLOSED events are reported on detach.
     */
    private var closeEventReason: String? = null
    /**
     * The defaults are no-ops, so states or actions that arrive before setUpView do not fail;
     * onCompleteForm is nullable and is called through a safe call.
     */
    private var onClose: () -> Unit = {}
    private var onError: () -> Unit = {}
    private var isLoading: (Boolean) -> Unit = {}
    private var onCompleteForm: ((PaymentCardInformation, CustomerPayer, InstallmentsInformation?) -> Unit)? = null

    init {
        this.view.addOnAttachStateChangeListener(
            object : View.OnAttachStateChangeListener {
                // On attach, the screen subscribes and re-reports the ON_VIEWED analytic events of
                // any screen model that is already loaded.
                override fun onViewAttachedToWindow(v: View?) {
                    subscribeViewModel()
                    this@DynamicCardFormScreen.eventsList?.forEach() { action ->
                        if (action.analyticEventTrigger == EventTrigger.ON_VIEWED && action.actionType == ActionType.ANALYTIC_EVENT) {
                            action.eventSettings?.forEach { event ->
                                reportDynamicEvent(event)
                            }
                        }
                    }
                }

                // ON_CLOSED events carry the reason recorded by the last submit, or null if
                // nothing was submitted; the view model is cleared after they are reported.
                override fun onViewDetachedFromWindow(v: View?) {
                    this@DynamicCardFormScreen.eventsList?.forEach() { action ->
                        if (action.analyticEventTrigger == EventTrigger.ON_CLOSED && action.actionType == ActionType.ANALYTIC_EVENT) {
                            action.eventSettings?.forEach { event ->
                                reportDynamicEvent(
                                    eventSettings = event,
                                    closeEventReason = closeEventReason
                                )
                            }
                        }
                    }
                    viewModel.onCleared()
                }
            }
        )
    }

    // Looks up a dependency: cached instance first, then a creator (cached), then a factory.
    private inline fun <reified T : Any> resolve(injector: Injector): T {
        // The key is the fully qualified class name, so a dependency is found only under the exact
        // type it was registered as.
        val name = T::class.java.name
        return when {
            injector.instances.containsKey(name) -> injector.instances[name] as T
            // A creator's result is stored in instances, so later lookups of the same type return
            // that object instead of calling the creator again.
            injector.creators.containsKey(name) -> {
                @Suppress("UNCHECKED_CAST")
                val created = (injector.creators[name] as () -> Any?).invoke()
                injector.instances[name] = created
                created as T
            }
            // Factory results are not cached, so every lookup builds a new object.
            injector.factories.containsKey(name) -> {
                @Suppress("UNCHECKED_CAST")
                (injector.factories[name] as () -> Any?).invoke() as T
            }
            else -> throw Exception("Object not injected ${T::class.java.name}")
        }
    }

    /**
     * Replaces all four callbacks; when onCompleteForm is not given, the default discards the
     * submitted data.
     */
    internal fun setUpView(
        onClose: () -> Unit,
        isLoading: (Boolean) -> Unit,
        onCompleteForm: (PaymentCardInformation, CustomerPayer, InstallmentsInformation?) -> Unit = { _, _, _ -> },
        onError: () -> Unit
    ) {
        this.onClose = onClose
        this.onError = onError
        this.isLoading = isLoading
        this.onCompleteForm = onCompleteForm
    }

    /**
     * Handles each action the view model emits on onActionComplete; action types not listed here
     * are ignored.
     */
    private fun onActionComplete(actionComplete: ActionModel){
        when(actionComplete.actionType){
            ActionType.CLOSE_VIEW -> {
                onClose()
            }
            // Submits only when the state map holds true under "click_submit". A missing or
            // non-Boolean value, or a null state, means nothing happens; for example
            // {"click_submit": false} does not submit.
            ActionType.SUBMIT_FORM ->
                if(screenModelView?.state?.value?.let { getStateValue(it, "click_submit") as? Boolean } == true){
                    submitForm(screenModelView?.state?.value as Map<String, *>)
                }
            ActionType.ANALYTIC_EVENT ->
                actionComplete.eventSettings?.forEach { event ->
                    reportDynamicEvent(
                        eventSettings = event
                    )
                }
            else -> Unit
        }
    }

    /**
     * Returns at once when there is no reporter, so the lazy view model is not touched on that
     * path. Otherwise it builds an EventDTO from the settings and the current form state.
     */
    private fun reportDynamicEvent(
        eventSettings: DynamicEventSettings?,
        closeEventReason: String? = null
    ){
        if (eventReporter == null) return
        val eventName: String? = eventSettings?.eventName
        @Suppress("UNCHECKED_CAST")
        val map = screenModelView?.state?.value as? Map<String, Any>
        val currentStep = eventSettings?.eventParams?.currentStep?.getValueFromStateOrThis(map)
        val previousStep = eventSettings?.eventParams?.previousStep?.getValueFromStateOrThis(map)
        val formType: String? = eventSettings?.eventParams?.formType

        // hideCvv is always true, whatever the settings hold.
        val analyticParams = ParamsDTO(
            hideCvv = true,
            formType = formType,
            closeEventReason = closeEventReason,
            currentStep = currentStep,
            previousStep = previousStep
        )
        val eventDto = EventDTO(
            type = eventName,
            params = analyticParams
        )
        val checkoutModel = viewModel.checkoutModel

        eventReporter.reportEventWithCheckoutModel(
            event = eventDto,
            context = context,
            checkoutModel = checkoutModel
        )
    }

    /**
     * The loading callback runs first. An error stops the method before anything is drawn, and a
     * loading state stops it before the content is replaced, so the previous form stays visible
     * while loading.
     */
    private fun setUpForm(screenState: DynamicCardFormScreenState) {
        isLoading(screenState.isLoading)
        if (screenState.errorModel != null) {
            onError()
            return
        }
        if (screenState.isLoading) return

        // A state with no screen model changes nothing beyond the callbacks above.
        screenState.screenModelView?.let { screenModel ->
            this.screenModelView = screenModel
            this.eventsList = screenModel.actions
            // ON_VIEWED events are reported here as well as on attach, so a screen model that
            // arrives while the view is attached is reported too.
            this.eventsList?.forEach() { action ->
                if (action.analyticEventTrigger == EventTrigger.ON_VIEWED && action.actionType == ActionType.ANALYTIC_EVENT) {
                    action.eventSettings?.forEach { event ->
                        reportDynamicEvent(event)
                    }
                }
            }
            // Clearing first keeps at most one ScreenView in the container.
            container.removeAllViews()
            container.addView(
                ScreenView(
                    context = context,
                    lifecycle = lifecycle,
                    model = screenModel,
                    eventReporter = eventReporter
                ).view,
                ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            )
        }
    }

    /**
     * Each field comes from a key in the state map, and any missing or wrongly typed value becomes
     * null. The card number is passed through removeSpaces, the expiry's month and year (text, as
     * the expiration date field writes them) are read as numbers, and the security code goes
     * through getSecurityCode.
     */
    private fun getCardInformation(state: Map<String, *>): PaymentCardInformation =
        PaymentCardInformation(
            cardHolderName = getStateValue(state, "holder_name") as? String,
            cardNumber = (getStateValue(state, "number") as? String)?.removeSpaces(),
            binIin = getStateValue(state, "data.card_iin.iin") as? String,
            cardType = getStateValue(state, "card_type") as? String,
            expirationMonth = (getStateValue(state, "expiration_month") as? String)?.toIntOrNull(),
            expirationYear = (getStateValue(state, "expiration_year") as? String)?.toIntOrNull(),
            securityCode = getSecurityCode(state),
            vaultCard = getStateValue(state, "vault_on_success") as? Boolean,
            cardBrand = getStateValue(state, "data.card_iin.brand") as? String,
            cardIssuerName = getStateValue(state, "data.card_iin.issuer_name") as? String,
            cardIssuerCode = getStateValue(state, "data.card_iin.issuer_code") as? String
        )


    private fun getPayerInformation(state: Map<String, *>): CustomerPayer =
        CustomerPayer(
            firstName = getStateValue(state, "first_name") as? String,
            lastName = getStateValue(state, "last_name") as? String,
            email = getStateValue(state, "email") as? String,
            document = Document(
                documentNumber = getStateValue(state, "document_number") as? String,
                documentType = getStateValue(state, "selected_document_type.key") as? String
            ),
            phone = Phone(
                number = getStateValue(state, "phone_number") as? String ?: "",
                countryCode = getStateValue(state, "selected_prefix.key") as? String ?: ""
            ),
            address = Address(
                addressLine1 = getStateValue(state, "billing_address.address_line_1") as? String
                    ?: "",
                addressLine2 = getStateValue(state, "billing_address.address_line_2") as? String,
                country = getStateValue(state, "billing_address.country.key") as? String ?: "",
                state = getStateValue(state, "billing_address.state") as? String,
                city = getStateValue(state, "billing_address.city") as? String ?: "",
                zipCode = getStateValue(state, "billing_address.zip_code") as? String
            )
        )

    /**
     * The quantity is parsed from the "installments.description" string, so "3" gives 3. A missing
     * or non-numeric description gives 0, and a missing code gives an empty planId.
     */
    private fun getCardInstallmentsInformation(state: Map<String, *>): InstallmentsInformation =
        InstallmentsInformation(
            quantity = (getStateValue(state, "installments.description") as? String)?.toIntOrNull() ?: 0,
            planId = getStateValue(state, "installments_code") as? String ?: ""
        )

    /**
     * Both a missing code and an empty string come out as null.
     */
    private fun getSecurityCode(state: Map<String, *>): String? {
        val code = getStateValue(state, "security_code") as? String
        return if (code.isNullOrEmpty()) null else code
    }

    private fun submitForm(screenState: Map<String, *>) {
        // The close reason is recorded before the callback runs, so a later detach reports it with
        // the ON_CLOSED events.
        this.closeEventReason = getStateValue(screenState, "close_event_reason") as String?

        val payerInformation = getPayerInformation(screenState)
        val cardInformation = getCardInformation(screenState)
        val installmentsInformation = getCardInstallmentsInformation(screenState)

        // The callback always receives a non-null installments object, even though its type allows
        // null.
        onCompleteForm?.invoke(
            cardInformation,
            payerInformation,
            installmentsInformation
        )
    }

    /**
     * Called on every attach; screen states go to setUpForm and actions go to onActionComplete.
     */
    private fun subscribeViewModel() {
        viewModel.onScreenChange.subscribe { onScreenStateChange ->
            this.setUpForm(onScreenStateChange)
        }
        viewModel.onActionComplete.subscribe {
            onActionComplete(it)
        }
    }
}
