/*
 * Runs the step-by-step card enrollment form on top of the shared card step screen, and reports an
 * analytics event when the user moves between steps or submits. The caller must call setUpView
 * before the user acts. It stores the close and completion callbacks; until then the close button
 * and submit only validate and report. On a valid submit, the field values are reshaped into an
 * EnrollmentCardInformation and an EnrollmentCustomerPayer and passed to the completion callback.
 * The customer model and the event reporter both come from the injector of the given context.
 */
package com.valrenix.payments.features.enrollment.ui.screens

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import com.valrenix.components.extensions.cleanAndUpperCase
import com.valrenix.components.extensions.orTrue
import com.valrenix.payments.R
import com.valrenix.payments.core.useCases.YunoEventReporter
import com.valrenix.payments.di.getInjector
import com.valrenix.payments.features.base.ui.screens.CardScreenStatus
import com.valrenix.payments.features.base.ui.screens.CardStepScreen
import com.valrenix.payments.features.base.ui.screens.CardSteps
import com.valrenix.payments.features.enrollment.models.EnrollmentCardInformation
import com.valrenix.payments.features.enrollment.models.EnrollmentCustomerPayer
import com.valrenix.payments.features.enrollment.viewModels.EnrolledActionForm
import com.valrenix.payments.features.payment.models.CustomerModel
import com.valrenix.payments.network.services.core.models.EventDTO
import com.valrenix.payments.network.services.core.models.EventMetaDataDTO
import com.valrenix.payments.network.services.core.models.ParamsDTO
import com.valrenix.payments.network.services.payments.models.Document

internal class EnrollmentCardStepScreen(
    private val context: Context,
    lifecycleOwner: LifecycleOwner
): CardStepScreen(context, lifecycleOwner) {

    // Resolved from the injector: cached instance, then creator (cached), then factory; null if not registered
    private val eventReporter: YunoEventReporter? by lazy {
        val injector = getInjector(context)
        val name = YunoEventReporter::class.java.name
        when {
            injector.instances.containsKey(name) -> injector.instances[name] as YunoEventReporter?
            injector.creators.containsKey(name) -> {
                // A creator's result is written back into instances so that later lookups reuse
                // it. A factory result is not stored, but the lazy delegate still resolves the
                // reporter only once per screen.
                val instance = injector.creators[name]!!.invoke()
                injector.instances[name] = instance
                instance as YunoEventReporter?
            }
            injector.factories.containsKey(name) -> injector.factories[name]!!.invoke() as YunoEventReporter?
            else -> null
        }
    }

    /**
     * Required: init throws if no CustomerModel is registered, so the screen cannot be built
     * without one. Every event takes its session id and country code from this model.
     */
    private var customerModel: CustomerModel

    private var countryCode: String? = null

    private var onClose: (() -> Unit)? = null

    private var onCompleteForm: ((cardInformation: EnrollmentCardInformation, customerInfo: EnrollmentCustomerPayer) -> Unit)? = null

    init {
        val injector = getInjector(context)
        val name = CustomerModel::class.java.name
        // Uses the same lookup order as eventReporter (instance, then creator, then factory), but
        // fails hard instead of yielding null.
        customerModel = when {
            injector.instances.containsKey(name) -> injector.instances[name] as CustomerModel
            injector.creators.containsKey(name) -> {
                val instance = injector.creators[name]!!.invoke()
                injector.instances[name] = instance
                instance as CustomerModel
            }
            injector.factories.containsKey(name) -> injector.factories[name]!!.invoke() as CustomerModel
            else -> throw Exception("Object not injected ${CustomerModel::class.java.name}")
        }

        // Routes the base screen's completion action into this class's validation and callback
        // path.
        setOnComplete {
            onCompleteFormClick()
        }

        view.findViewById<ImageView>(R.id.imageView_close).setOnClickListener {
            onClose?.let {
                it()
            }
        }

        // Records the choice only while the switch is shown. If it is never set,
        // switchSelectedCardType stays null and the submit falls back to the detected cardType.
        switchCardType.setOnCheckedChangeListener { checked, _ ->
            if (switchCardType.isVisible) {
                switchSelectedCardType = if (checked) "CREDIT" else "DEBIT"
            }
        }
    }

    private fun onCompleteFormClick() {
        if (validateForm()) {
            // The text is split on the slash, so "07/27" gives month 7 and year 27. A missing part
            // becomes an empty string and is then sent as null.
            val expirationDate = cardDataStackView.textFieldExpirationDate.text.split("/")
            val expirationMonth = expirationDate.getOrElse(0) { "" }
            val expirationYear = expirationDate.getOrElse(1) { "" }

            // The submit event is reported before the completion callback runs, and only when
            // validation passes.
            eventReporter?.reportEvent(
                event = EventDTO(
                    screen = "enrollPaymentMethodForm_submitted",
                    sdkSessionId = customerModel.customerSession,
                    metaData = EventMetaDataDTO(countryCode = customerModel.countryCode)
                ),
                context = context
            )

            // The name is cleaned and upper-cased, and spaces are stripped from the number, so
            // "4111 1111" becomes "41111111". A Document is attached only when documentNumber is
            // non-null.
            onCompleteForm?.let {
                it(
                    EnrollmentCardInformation(
                        textFieldName.getText().cleanAndUpperCase(),
                        textFieldNumber.getText().replace(" ", ""),
                        if (expirationMonth.isNotEmpty()) expirationMonth.toInt() else null,
                        if (expirationYear.isNotEmpty()) expirationYear.toInt() else null,
                        securityCode,
                        true,
                        switchSelectedCardType ?: cardType
                    ),
                    EnrollmentCustomerPayer(
                        document = documentNumber?.let { number ->
                            Document(
                                documentNumber = number,
                                documentType = documentTypeCode
                            )
                        }
                    )
                )
            }
        }
    }

    /**
     * Shows the card data view and keeps the save-card checkbox hidden on this step.
     */
    override fun cardExpDateAndCodeStep() {
        super.cardExpDateAndCodeStep()
        cardDataStackView.setVisibility(View.VISIBLE)
        saveCardCheckBox.setVisibility(View.GONE)
    }

    /**
     * The phone view is always hidden here. The document view is shown unless requiredFields marks
     * the document as false; a null requiredFields or a null document counts as required, through
     * orTrue.
     */
    override fun cardHolderNameStep() {
        super.cardHolderNameStep()
        phoneInformationView.setVisibility(View.GONE)
        documentInfoView.setVisibility(
            if (requiredFields?.document.orTrue()) View.VISIBLE else View.GONE
        )
    }

    override fun nextStep() {
        super.nextStep()

        // super.nextStep has already advanced, so currentStep is the new step and this maps it
        // back to the step just left. For example, arriving at NAME reports NUMBER.
        // ADDITIONAL_INFO reports itself, and any other step gives null.
        val previousEventName = when (currentStep) {
            CardSteps.NAME -> {
                CardSteps.NUMBER.eventName
            }

            CardSteps.EXPIRATION_DATE_AND_CODE -> {
                CardSteps.NAME.eventName
            }

            CardSteps.ADDITIONAL_INFO -> {
                CardSteps.ADDITIONAL_INFO.eventName
            }

            else -> {
                null
            }
        }

        eventReporter?.reportEvent(
            event = EventDTO(
                screen = "enrollPaymentMethodForm_clickedNext",
                sdkSessionId = customerModel.customerSession,
                metaData = EventMetaDataDTO(countryCode = customerModel.countryCode),
                params = ParamsDTO(
                    componentType = "step_by_step",
                    stepName = currentStep.eventName,
                    currentStep = currentStep.eventName,
                    previousStep = previousEventName,
                )
            ),
            context = context
        )
    }

    override fun previousStep() {
        super.previousStep()

        // After super.previousStep, currentStep is the step returned to. Returning to NAME means
        // the user left EXPIRATION_DATE_AND_CODE. Because this when has no else yet yields a
        // value, these four branches cover every CardSteps value.
        val previousEventName = when (currentStep) {
            CardSteps.EXPIRATION_DATE_AND_CODE -> {
                null
            }

            CardSteps.NAME -> {
                CardSteps.EXPIRATION_DATE_AND_CODE.eventName
            }

            CardSteps.NUMBER -> {
                CardSteps.NAME.eventName
            }

            CardSteps.ADDITIONAL_INFO -> {
                CardSteps.ADDITIONAL_INFO.eventName
            }
        }

        eventReporter?.reportEvent(
            event = EventDTO(
                screen = "enrollPaymentMethodForm_clickedPrevious",
                sdkSessionId = customerModel.customerSession,
                metaData = EventMetaDataDTO(countryCode = customerModel.countryCode),
                params = ParamsDTO(
                    componentType = "step_by_step",
                    stepName = currentStep.eventName,
                    currentStep = currentStep.eventName,
                    previousStep = previousEventName,
                )
            ),
            context = context
        )
    }

    override fun setUpCardBrand(status: CardScreenStatus) {
        super.setUpCardBrand(status)

        // Runs after the base brand setup; a null card type is passed to the switch as an empty
        // string.
        switchCardType.setCurrentType(status.cardType ?: "")
    }

    internal fun setUpView(
        countryCode: String?,
        onClose: () -> Unit,
        onCompleteForm: ((EnrollmentCardInformation, EnrollmentCustomerPayer) -> Unit),
        enrolledActionForm: EnrolledActionForm?,
    ) {
        this.onClose = onClose
        this.onCompleteForm = onCompleteForm
        this.countryCode = countryCode

        // A null enrolledActionForm configures the base screen with null fields and an empty
        // scheme name and icon.
        setUpView(
            requiredFields = enrolledActionForm?.requiredFields,
            countryCode = countryCode,
            customerData = enrolledActionForm?.customerData,
            schemeName = enrolledActionForm?.name.orEmpty(),
            schemeIcon = enrolledActionForm?.icon.orEmpty()
        )

        // Set after the base setup, so any value that the base setUpView left in it is overridden.
        hasToAutoComplete = false
    }
}
