/*
 * Drives the payment flavour of the step-by-step card form on top of CardStepScreen. Construction
 * resolves the CheckoutModel and an optional event reporter from the injector, reports a view
 * event and wires the close, complete and card-type listeners. Step overrides show or hide fields
 * according to requiredFields, and a recognised card brand triggers an installments request whose
 * answer fills the installments spinner. On completion the form data is packed into
 * PaymentCardInformation, CustomerPayer and optional installments and handed to the callback given
 * to setUpView, so setUpView must run before close or submit has any effect.
 */
package com.valrenix.payments.features.payment.ui.screens

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import com.valrenix.components.extensions.cleanAndUpperCase
import com.valrenix.payments.R
import com.valrenix.payments.core.Yuno
import com.valrenix.payments.core.useCases.YunoEventReporter
import com.valrenix.payments.di.getInjector
import com.valrenix.payments.features.base.ui.screens.CardScreenStatus
import com.valrenix.payments.features.base.ui.screens.CardStepScreen
import com.valrenix.payments.features.base.ui.screens.CardSteps
import com.valrenix.payments.features.base.ui.screens.InstallmentStatus
import com.valrenix.payments.features.base.ui.views.ListItem
import com.valrenix.payments.features.enrollment.viewModels.PaymentActionForm
import com.valrenix.payments.features.payment.models.CheckoutModel
import com.valrenix.payments.features.payment.models.CustomerPayer
import com.valrenix.payments.features.payment.models.InstallmentsInformation
import com.valrenix.payments.features.payment.models.PaymentCardInformation
import com.valrenix.payments.network.services.core.models.EventDTO
import com.valrenix.payments.network.services.core.models.ParamsDTO
import com.valrenix.payments.network.services.payments.models.Document

class PaymentCardStepScreen(
    val context: Context,
    lifecycleOwner: LifecycleOwner,
) : CardStepScreen(context, lifecycleOwner) {
    private var checkoutModel: CheckoutModel

    /**
     * Same lookup order as the CheckoutModel in init: a cached instance, then a creator whose
     * result is cached, then a factory that builds a new object per call. If none is registered
     * the value is null and every reportEvent call does nothing.
     */
    private val eventReporter: YunoEventReporter? by lazy {
        // Looks up the reporter in the injector; null when it was never registered
        val injector = getInjector(context)
        val name = YunoEventReporter::class.java.name
        when {
            injector.instances.containsKey(name) -> injector.instances[name] as YunoEventReporter?
            injector.creators.containsKey(name) -> {
                // The created object is stored in instances so that later lookups reuse it instead
                // of calling the creator again.
                val created = (injector.creators[name] as () -> Any?).invoke()
                injector.instances[name] = created
                created as YunoEventReporter?
            }
            injector.factories.containsKey(name) ->
                (injector.factories[name] as () -> Any?).invoke() as YunoEventReporter?
            else -> null
        }
    }

    private var currentStatus: CardScreenStatus? = null
    private var onClose: (() -> Unit)? = null
    private var onCompleteForm:
        ((PaymentCardInformation, CustomerPayer, InstallmentsInformation?) -> Unit)? = null

    init {
        val injector = getInjector(context)
        val name = CheckoutModel::class.java.name
        // Unlike the reporter, the CheckoutModel is mandatory: if it is not registered,
        // construction fails with an exception.
        checkoutModel = when {
            injector.instances.containsKey(name) -> injector.instances[name] as CheckoutModel
            injector.creators.containsKey(name) -> {
                val created = (injector.creators[name] as () -> Any?).invoke()
                injector.instances[name] = created
                created as CheckoutModel
            }
            injector.factories.containsKey(name) ->
                (injector.factories[name] as () -> Any?).invoke() as CheckoutModel
            else -> throw Exception("Object not injected ${CheckoutModel::class.java.name}")
        }

        // Must come after checkoutModel is assigned, because reportEvent passes checkoutModel to
        // the reporter.
        reportEvent("paymentMethodForm_viewed", currentStep.eventName)

        listener()
    }

    /**
     * With no card type chosen on the switch (null or empty), the card counts as credit. Otherwise
     * the switch's checked label is compared with the localised credit option text.
     */
    private fun cardIsCredit(): Boolean {
        return if (!switchSelectedCardType.isNullOrEmpty()) {
            switchCardType.checkedText == context.getString(R.string.wallet_card_type_credit_option)
        } else {
            true
        }
    }

    /**
     * Installments are sent only while the spinner is visible. The selected item's code becomes
     * the installment count and its id the installment plan id.
     */
    private fun getInstallments(): InstallmentsInformation? {
        return if (spinnerInstallments.isVisible) {
            InstallmentsInformation(
                installments = spinnerInstallments.selectedItemByCode?.code.orEmpty().toInt(),
                installmentId = spinnerInstallments.selectedItemByCode?.id.orEmpty()
            )
        } else {
            null
        }
    }

    private fun handleInstallmentsVisibility(iin: String) {
        // An IIN shorter than 12 characters hides the spinner and drops its options, so stale
        // installments from an earlier number are not offered. For example, an 8-character IIN
        // clears the options.
        if (iin.length < 12) {
            spinnerInstallments.isVisible = false
            spinnerInstallments.optionsByCode = emptyList()
        }
    }

    /**
     * This only ever shows the spinner; hiding is done by handleInstallmentsVisibility.
     * Installments must be required, options must be loaded and the card must count as credit.
     */
    private fun hasToShowInstallmentsComponent() {
        if (requiredFields?.installments == true &&
            spinnerInstallments.optionsByCode.isNotEmpty() &&
            cardIsCredit()
        ) {
            spinnerInstallments.isVisible = true
        }
    }

    private fun onCloseClicked(paymentCardStepScreen: PaymentCardStepScreen, view: View) {
        paymentCardStepScreen.reportEvent(
            "paymentMethodForm_closed",
            paymentCardStepScreen.currentStep.eventName,
            action = "close_button"
        )
        onClose?.invoke()
    }

    private fun listener() {
        // Replaces the base class completion hook so that finishing the last step builds and
        // submits the payment data.
        super.onComplete = {
            onCompleteFormClick()
        }

        view.findViewById<ImageView>(R.id.imageView_close).setOnClickListener { view ->
            onCloseClicked(this, view)
        }

        // Switching to credit on the number step requests installments again for the last brand
        // status, flagged as a card type change. Without a received status (currentStatus null)
        // nothing is fetched.
        switchCardType.onCheckedChangeListener = { isCredit, _ ->
            if (currentStep == CardSteps.NUMBER && isCredit) {
                currentStatus?.let {
                    this.viewModel.getInstallmentsInformationAndCardInfo(
                        iin = it.iin.orEmpty(),
                        cardType = it.cardType.orEmpty(),
                        cardIssuerName = it.issuerName.orEmpty(),
                        cardIssuerCode = it.issuerCode.orEmpty(),
                        checkoutSession = checkoutModel.checkoutSession,
                        cardTypeChanged = true
                    )
                }
            }

            if (switchCardType.isVisible) {
                // The chosen type is recorded only while the switch is shown, so a hidden switch
                // leaves the detected card type in use.
                switchSelectedCardType = if (isCredit) "CREDIT" else "DEBIT"
            }
        }
    }

    private fun onCompleteFormClick() {
        if (validateForm()) {
            // Splits "MM/YY" on the slash. For "07/27", index 0 gives month "07" and later 7, and
            // index 1 gives year "27" and later 27. A missing part stays empty and becomes null.
            val expirationDate = cardDataStackView.textFieldExpirationDate.text.split("/")
            var expirationMonth = ""
            var expirationYear = ""

            expirationDate.forEachIndexed { index, value ->
                if (index == 0) {
                    expirationMonth = value
                }

                if (index == 1) {
                    expirationYear = value
                }
            }

            reportEvent("paymentMethodForm_submitted", currentStep.eventName)

            onCompleteForm?.invoke(
                PaymentCardInformation(
                    holderName = textFieldName.text.cleanAndUpperCase(),
                    number = textFieldNumber.text.replace(" ", ""),
                    cardIin = cardIin,
                    cardType = switchSelectedCardType ?: cardType,
                    expirationMonth = if (expirationMonth.isNotEmpty()) { expirationMonth.toInt() } else {
                        null
                    },
                    expirationYear = if (expirationYear.isNotEmpty()) { expirationYear.toInt() } else {
                        null
                    },
                    cvv = securityCode,
                    vaultOnSuccess = if (Yuno.getInstance(context).config.saveCardEnabled) {
                        saveCardCheckBox.isChecked
                    } else {
                        false
                    },
                    brand = cardBrand,
                    issuerName = cardIssuerName,
                    issuerCode = cardIssuerCode
                ),
                CustomerPayer(
                    email = emailInformation,
                    document = documentNumber?.let {
                        // A Document is built only when a document number exists; otherwise
                        // document is null.
                        Document(
                            documentNumber = it,
                            documentType = documentTypeCode
                        )
                    },
                    phone = phoneInformation,
                    billingAddress = addressInformation,
                    merchantFraudDeviceFingerPrint = viewModel.getFraudDeviceFingerPrint(
                        checkoutModel = checkoutModel,
                        context = context
                    )
                ),
                getInstallments()
            )
        }
    }

    // METHOD ONLY FOR REPORTING
    private fun reportEvent(
        eventName: String,
        step: String? = null,
        clickedElement: String? = null,
        clickedElementNext: String? = null,
        action: String? = null
    ) {
        // Every event is tagged with the "step_by_step" flow. The step, action and clicked
        // elements are passed through unchanged and may be null.
        eventReporter?.reportEventWithCheckoutModel(
            EventDTO(
                params = ParamsDTO(
                    flow = "step_by_step",
                    step = step,
                    userAction = action,
                    clickedElement = clickedElement,
                    clickedElementNext = clickedElementNext
                ),
                name = eventName
            ),
            context,
            checkoutModel
        )
    }

    /**
     * True when any of phone, email, billing address or gender is required. A null requiredFields
     * yields false.
     */
    private fun validateAdditionalInfo(): Boolean {
        return requiredFields?.phone == true || requiredFields?.email == true ||
            requiredFields?.billingAddress == true ||
            requiredFields?.gender == true
    }

    override fun cardAdditionalInfoStep() {
        super.cardAdditionalInfoStep()

        // The five address fields share one flag, so they always appear or hide together.
        val visibility = (requiredFields?.billingAddress == true)

        arrayOf(
            textFieldAddress,
            spinnerCountry,
            textFieldCity,
            textFieldZipCode,
            textFieldState
        ).forEach { view ->
            view.isVisible = visibility
        }

        textFieldEmail.isVisible = requiredFields?.email == true
        phoneInformationView.isVisible = requiredFields?.phone == true

        // Focus goes first to the address, then to phone, then to email. When only gender is
        // required, no field is focused.
        when {
            requiredFields?.billingAddress == true ->
                textFieldAddress.requestFocus()

            requiredFields?.phone == true ->
                phoneInformationView.requestFocus()

            requiredFields?.email == true ->
                textFieldEmail.requestFocus()
        }
    }

    override fun cardExpDateAndCodeStep() {
        super.cardExpDateAndCodeStep()
        // Installments may already be loaded by the time this step is reached, so visibility is
        // checked again here.
        hasToShowInstallmentsComponent()
    }

    override fun cardHolderNameStep() {
        super.cardHolderNameStep()

        // The document view is hidden only when document is explicitly false; a null
        // requiredFields keeps it visible.
        documentInfoView.visibility =
            if (requiredFields?.document == false) View.GONE else View.VISIBLE
    }

    override fun cardNumberStep() {
        super.cardNumberStep()

        // The back button on the number step leads to the additional-info step, so it is shown
        // only when that step has fields.
        previousStepButton.visibility =
            if (validateAdditionalInfo()) View.VISIBLE else View.GONE
    }

    override fun nextStep() {
        super.nextStep()
        // After super.nextStep, currentStep is already the new step. Its successor's event name is
        // reported, and NUMBER has none.
        val clickedElementNext = when (currentStep) {
            CardSteps.ADDITIONAL_INFO -> CardSteps.EXPIRATION_DATE_AND_CODE.eventName
            CardSteps.EXPIRATION_DATE_AND_CODE -> CardSteps.NAME.eventName
            CardSteps.NAME -> CardSteps.NUMBER.eventName
            CardSteps.NUMBER -> null
        }

        reportEvent(
            "paymentMethodForm_clickedNext",
            currentStep.eventName,
            currentStep.eventName,
            clickedElementNext
        )
    }

    /**
     * Only reports the close event. It reuses the close-button action and does not invoke onClose.
     */
    fun onBackPressedEvent() {
        reportEvent("paymentMethodForm_closed", currentStep.eventName, action = "close_button")
    }

    override fun previousStep() {
        super.previousStep()

        // As in nextStep, currentStep is read after the move, and the value reported follows this
        // fixed step-to-name table.
        val clickedElementNext = when (currentStep) {
            CardSteps.ADDITIONAL_INFO -> CardSteps.EXPIRATION_DATE_AND_CODE.eventName
            CardSteps.EXPIRATION_DATE_AND_CODE -> null
            CardSteps.NAME -> CardSteps.EXPIRATION_DATE_AND_CODE.eventName
            CardSteps.NUMBER -> CardSteps.NAME.eventName
        }

        reportEvent(
            "paymentMethodForm_clickedPrevious",
            currentStep.eventName,
            currentStep.eventName,
            clickedElementNext
        )
    }

    override fun setInstallments(status: InstallmentStatus) {
        // Each installment option becomes an item whose code is the installment count and whose id
        // is the plan's code, all with the same placeholder text. The first option is preselected.
        // A null installments payload clears the options.
        status.installments?.installment?.map {
            ListItem(
                code = it.installment,
                description = context.getString(R.string.installments_placeholder),
                id = status.installments?.code
            )
        }?.let { listOfInstallments ->
            val options = listOfInstallments.map {
                ListItem(
                    code = it.code,
                    description = it.description,
                    id = it.id
                )
            }
            spinnerInstallments.optionsByCode = options
            spinnerInstallments.selectedItemByCode = options.firstOrNull()
        } ?: run {
            spinnerInstallments.optionsByCode = emptyList()
        }

        // Outside the expiration step, visibility is settled later when cardExpDateAndCodeStep
        // runs.
        if (currentStep == CardSteps.EXPIRATION_DATE_AND_CODE) {
            hasToShowInstallmentsComponent()
        }
    }

    override fun setUpCardBrand(status: CardScreenStatus) {
        super.setUpCardBrand(status)

        // Kept so that a later card-type switch can request installments again with the same IIN
        // and issuer data.
        currentStatus = status
        switchCardType.currentType = status.cardType ?: ""

        if (requiredFields?.installments == true) {
            viewModel.getInstallmentsInformationAndCardInfo(
                iin = status.iin.orEmpty(),
                cardType = status.cardType.orEmpty(),
                cardIssuerName = status.issuerName.orEmpty(),
                cardIssuerCode = status.issuerCode.orEmpty(),
                checkoutSession = checkoutModel.checkoutSession
            )
            // Runs right after the request, so a short IIN hides the spinner at once, whatever the
            // request later returns.
            handleInstallmentsVisibility(status.iin.orEmpty())
        }
    }

    internal fun setUpView(
        paymentActionForm: PaymentActionForm,
        onClose: () -> Unit,
        onCompleteForm: (PaymentCardInformation, CustomerPayer, InstallmentsInformation?) -> Unit
    ) {
        // The callbacks are stored before the base setup so that close and completion events have
        // a target from the start.
        this.onClose = onClose
        this.onCompleteForm = onCompleteForm
        super.setUpView(
            requiredFields = paymentActionForm.requiredFields,
            currencyCode = paymentActionForm.countryCode,
            customerPayer = paymentActionForm.customerData,
            checkoutName = paymentActionForm.name,
            checkoutIcon = paymentActionForm.icon
        )
        // When any additional information is required, the form opens on the additional-info step
        // instead of the base class's first step.
        if (validateAdditionalInfo()) cardAdditionalInfoStep()
    }
}
