/*
 * Runs a card-payment form on top of CardFormScreen, adding installment selection, analytics
 * events and delivery of the entered card and payer data to a caller-supplied callback. setUpView
 * should be called before the user can submit, because until then completion goes to a no-op
 * lambda and closing does nothing beyond reporting an event. Whenever the base screen passes a
 * CardScreenStatus to setUpEditText, the status is stored and installments are requested from the
 * view model; toggling the card-type switch repeats that request from the stored status.
 * setInstallments fills the spinner from each InstallmentStatus, and on submit the validated
 * fields become PaymentCardInformation, CustomerPayer and optional InstallmentsInformation.
 */
package com.valrenix.payments.features.payment.ui.screens

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import com.valrenix.components.extensions.cleanAndUpperCase
import com.valrenix.payments.R
import com.valrenix.payments.core.Yuno
import com.valrenix.payments.core.useCases.YunoEventReporter
import com.valrenix.payments.di.getInjector
import com.valrenix.payments.features.base.ui.screens.CardFormScreen
import com.valrenix.payments.features.base.ui.screens.CardScreenStatus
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

class PaymentCardFormScreen(
    context: Context,
    lifecycleOwner: LifecycleOwner,
) : CardFormScreen(context, lifecycleOwner) {

    private var onClose: (() -> Unit)? = null
    /**
     * Last status received by setUpEditText; while it is null, toggling the switch requests no
     * installments.
     */
    private var currentStatus: CardScreenStatus? = null
    /**
     * Stays a no-op until setUpView replaces it, so a submit before that does nothing visible.
     */
    private var onCompleteForm: (
        paymentInformation: PaymentCardInformation,
        customerPayer: CustomerPayer,
        installmentsInformation: InstallmentsInformation?,
    ) -> Unit = { _, _, _ -> }

    // Looked up as a cached instance, then a creator (cached once built), then a factory.
    private val checkoutModel: CheckoutModel = getInjector(context).let { injector ->
        val name = CheckoutModel::class.java.name
        // Only the creators branch caches its result, so later lookups take the instances branch;
        // a factory yields a new object on every lookup. The lookup runs during construction, so
        // an unregistered CheckoutModel makes the constructor throw.
        when {
            injector.instances.containsKey(name) -> injector.instances[name] as CheckoutModel
            injector.creators.containsKey(name) -> {
                val created = injector.creators[name]!!.invoke()
                injector.instances[name] = created
                created as CheckoutModel
            }
            injector.factories.containsKey(name) -> injector.factories[name]!!.invoke() as CheckoutModel
            else -> throw Exception("Object not injected ${CheckoutModel::class.java.name}")
        }
    }

    // Same lookup as above, but yields null when nothing is registered.
    private val eventReporter: YunoEventReporter? by lazy {
        val injector = getInjector(context)
        val name = YunoEventReporter::class.java.name
        // Because this is lazy, the lookup first runs on the first reportEvent; a null result
        // makes every event report a silent no-op.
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

    /**
     * Property initializers above run first, so checkoutModel is resolved before the viewed event
     * is reported; listeners are attached once per instance.
     */
    init {
        reportEvent("paymentMethodForm_viewed")
        listener()
    }
    /**
     * Only a visible spinner contributes installments, so a hidden spinner means submit sends
     * null. Example: a selected item with code "3" and id "abc" gives installments 3 and id "abc".
     */
    private fun getInstallments() : InstallmentsInformation? {
        return if (this.spinnerInstallments.visibility == View.VISIBLE) {
            InstallmentsInformation(installments = (this.spinnerInstallments.selectedItemByCode?.code ?: "").toInt(), id = this.spinnerInstallments.selectedItemByCode?.id ?: "")
        } else {
            null
        }
    }

    private fun listener() {
        this.switchCardType.setOnCheckedChangeListener { isChecked, _ ->

            if(isChecked && this.switchCardType.visibility == View.VISIBLE && cardType != "VOUCHER"){
                this.currentStatus?.let {
                    this.viewModel.getInstallmentsInformationAndCardInfo(
                        iin = it.iin ?: "",
                        cardType = it.cardType ?: "",
                        checkoutSession = this.checkoutModel.checkoutSession,
                        changeCardType = true,
                        issuerName = it.issuerName ?: "",
                        issuerCode = it.issuerCode ?: "",
                    )
                }
            }
            // Visibility follows the switch whether or not a request was made: switched on with
            // two loaded options shows the spinner, switched on with none hides it.
            this.spinnerInstallments.visibility = if (isChecked && this.spinnerInstallments.optionsByCode.isNotEmpty()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
        }
        this.button.setOnClickListener {
            this.onCompleteFormClick()
        }
        // Reports the closed event with action "close_button" and then calls onClose only if
        // setUpView has set it.
        view.findViewById<ImageView>(R.id.imageView_close).setOnClickListener {
            this.reportEvent("paymentMethodForm_closed", "close_button")
            if (this.onClose != null) {
                this.onClose!!()
            }
        }
    }

    private fun onCompleteFormClick() {
        // Nothing happens when validation fails: no event and no callback.
        if (validateForm()) {
            // The expiration text is split at "/": "08/27" gives month 8 and year 27, while a
            // missing part becomes null rather than failing.
            val dateSelected = this.cardDataStackView.textFieldExpirationDate.text.split("/")
            val month = dateSelected.getOrElse(0) { "" }
            val year = dateSelected.getOrElse(1) { "" }
            this.reportEvent("paymentMethodForm_submitted")
            val paymentInformation =
                    PaymentCardInformation(
                        holderName = this.textFieldName.text.cleanAndUpperCase(),
                        cardNumber = this.textFieldNumber.text.replace(" ", ""),
                        firstSixDigits = this.cardIin,
                        cardType = if (this.switchCardType.visibility == View.VISIBLE) this.cardTypeValue else this.cardType,
                        expirationMonth = if(month.isNotEmpty()) month.toInt() else null,
                        expirationYear = if(year.isNotEmpty()) year.toInt() else null,
                        securityCode = this.securityCode,
                        saveCard =
                                if (Yuno.getInstance(context).config.saveCardEnabled)
                                        this.saveCardCheckBox.isChecked
                                else false,
                        cardBrand = this.cardBrand,
                        issuerName = this.issuerName,
                        issuerCode = this.issuerCode
                )

            // A document is sent only when a document number exists; its type code is attached as
            // is.
            val document = this.documentNumber?.let { Document(it, this.documentTypeCode) }

            onCompleteForm(
                    paymentInformation,
                    CustomerPayer(
                            documents = document,
                            email = this.emailInformation,
                            phone = this.phoneInformation,
                            billingAddress = this.addressInformation,
                            deviceFingerPrint = this.viewModel.getFraudDeviceFingerPrint(checkoutModel, context)
                    ),
                    this.getInstallments()
            )
        }
    }

    /**
     * Every event from this screen carries flow "one_step" and step "step_one"; action is null
     * except for close events.
     */
    private fun reportEvent(eventName: String, action: String? = null) {
        eventReporter?.reportEventWithCheckoutModel(
                event = EventDTO(
                        name = eventName,
                        params =
                                ParamsDTO(
                                        flow = "one_step",
                                        step = "step_one",
                                        action = action
                                )
                ),
                checkoutModel = this.checkoutModel,
                context = context,
        )
    }

    private fun shimmerInstallmentsVisibility(shimmerVisibility: Boolean) {
        // While loading, the spinner is hidden and the shimmer shown; the spinner is not restored
        // here, since setInstallments sets its visibility right after this call.
        if (shimmerVisibility) {
            if (this.spinnerInstallments.getVisibility() == View.VISIBLE) {
                this.spinnerInstallments.setVisibility(View.GONE)
            }
            this.shimmerInstallments.startShimmer()
            this.shimmerInstallments.setVisibility(View.VISIBLE)
        } else {
            this.shimmerInstallments.stopShimmer()
            this.shimmerInstallments.setVisibility(View.GONE)
        }
    }

    /**
     * Only reports the same close event as the close button; onClose is not called here.
     */
    fun onBackPressedEvent() {
        reportEvent("paymentMethodForm_closed", "close_button")
    }

    override fun setInstallments(status: InstallmentStatus) {
        shimmerInstallmentsVisibility(status.isLoading)
        // Each installment entry becomes a ListItem with the same placeholder description, its
        // installment as code and the parent code as id.
        val installments =
                status.installments?.let { installmentsInformation ->
                    installmentsInformation.installment?.map {
                        ListItem(
                                code = it.installment,
                                description = context.getString(R.string.installments_placeholder),
                                id = installmentsInformation.code
                        )
                    }
                }
        if (installments != null) {
            val installmentsList =
                    installments.map {
                        ListItem(code = it.code, description = it.description, id = it.id)
                    }
            this.spinnerInstallments.optionsByCode = installmentsList

            // The first option is preselected, so getInstallments has a value without user input;
            // an empty list preselects null.
            this.spinnerInstallments.selectedItemByCode = installmentsList.firstOrNull()
        }

        // A null or empty result hides the spinner; when installments are null the previous
        // options are not replaced, only hidden.
        this.spinnerInstallments.visibility =
                if (installments != null && installments.isNotEmpty()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
    }

    override fun setUpEditText(status: CardScreenStatus) {
        super.setUpEditText(status)
        // Stored so the card-type switch can request installments again with the same IIN and
        // issuer data.
        this.currentStatus = status
        this.switchCardType.setCurrentType(status.cardType ?: "")
        // Installments are requested only when requiredFields marks them as required and the card
        // type is not VOUCHER.
        if (this.requiredFields?.installments == true && cardType != "VOUCHER") {
            this.viewModel.getInstallmentsInformationAndCardInfo(
                    iin = status.iin ?: "",
                    cardType = status.cardType ?: "",
                    checkoutSession = this.checkoutModel.checkoutSession,
                    issuerName = status.issuerName ?: "",
                    issuerCode = status.issuerCode ?: "",
            )

            // A non-empty IIN shorter than 12 characters hides the spinner, e.g. "411111" (6
            // characters) hides it while an empty IIN leaves it unchanged.
            status.iin?.let { iin ->
                if (iin.isNotEmpty() && iin.length < 12) {
                    this.spinnerInstallments.visibility = View.GONE
                }
            }
        }
    }

    fun setUpView(
            paymentActionForm: PaymentActionForm,
            onClose: () -> Unit,
            onCompleteForm: (
                paymentInformation: PaymentCardInformation,
                customerPayer: CustomerPayer,
                InstallmentsInformation?
            ) -> Unit,
    ) {
        // The callbacks are stored before the base setup runs, so they are already in place when
        // it returns.
        this.onClose = onClose
        this.onCompleteForm = onCompleteForm
        setUpView(
                requiredFields = paymentActionForm.requiredFields,
                countryCode = paymentActionForm.countryCode,
                customerData = paymentActionForm.customerData,
                viewTitle = paymentActionForm.name,
                endIconUrl = paymentActionForm.icon,
        )
        // Set after the base setUpView call, so this label is what the button shows once setup
        // finishes.
        this.button.text = this.context.getString(R.string.card_complete_button)
    }
}
