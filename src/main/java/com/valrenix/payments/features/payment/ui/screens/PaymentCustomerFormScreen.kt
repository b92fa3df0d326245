/*
 * Builds the payer form used during payment, adding installment selection, benefit type and card
 * type on top of the shared customer form. The view model is created lazily from the injector and
 * observed only while the view is attached. Each emitted state toggles the submit button and fills
 * the installment spinner. For the PIX parcelado type, changes to the terms checkbox, document or
 * email hide the installment views and may request installments again. On submit, a valid form
 * passes the selected bank, payer data, wallet, ticket and installment choices to the callback
 * given to setUpView.
 */
package com.valrenix.payments.features.payment.ui.screens

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.valrenix.payments.R
import com.valrenix.payments.core.useCases.GetInstallmentsInformationUseCase
import com.valrenix.payments.di.getInjector
import com.valrenix.payments.features.base.ui.screens.CustomerFormScreen
import com.valrenix.payments.features.base.ui.screens.InstallmentStatus
import com.valrenix.payments.features.base.ui.views.ListItem
import com.valrenix.payments.features.enrollment.viewModels.PaymentActionForm
import com.valrenix.payments.features.payment.PAYMENT_TYPE_PIX_PARCELADO
import com.valrenix.payments.features.payment.models.CardData
import com.valrenix.payments.features.payment.models.CheckoutModel
import com.valrenix.payments.features.payment.models.CustomerPayer
import com.valrenix.payments.features.payment.models.InstallmentsInformation
import com.valrenix.payments.features.payment.models.TicketInfo
import com.valrenix.payments.features.payment.models.WalletInformation
import com.valrenix.payments.features.payment.viewModels.PaymentCustomerFormViewModel
import com.valrenix.payments.network.services.cardIIn.models.Installment
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

internal class PaymentCustomerFormScreen(val context: Context, lifecycleOwner: LifecycleOwner) : CustomerFormScreen(context, lifecycleOwner) {
    /**
     * Built on first access, which happens once the view is attached or when installments are
     * requested, so the injector must hold both dependencies by then or an exception is thrown.
     */
    private val viewModel: PaymentCustomerFormViewModel by lazy {
        // Resolve each dependency from the injector: cached instance, then creator (cached), then factory
        val injector = getInjector(context)
        val checkoutModelName = CheckoutModel::class.java.name
        val checkoutModel = when {
            injector.instances.containsKey(checkoutModelName) ->
                injector.instances[checkoutModelName] as CheckoutModel
            injector.creators.containsKey(checkoutModelName) -> {
                // A creator's result is stored in instances, so later lookups return that same
                // object through the first branch.
                val instance = (injector.creators[checkoutModelName] as () -> Any?).invoke()
                injector.instances[checkoutModelName] = instance
                instance as CheckoutModel
            }
            // A factory result is not stored, so each resolution through this branch builds a new
            // object.
            injector.factories.containsKey(checkoutModelName) ->
                (injector.factories[checkoutModelName] as () -> Any?).invoke() as CheckoutModel
            else -> throw Exception("Object not injected ${CheckoutModel::class.java.name}")
        }

        val useCaseInjector = getInjector(context)
        val useCaseName = GetInstallmentsInformationUseCase::class.java.name
        val installmentsUseCase = when {
            useCaseInjector.instances.containsKey(useCaseName) ->
                useCaseInjector.instances[useCaseName] as GetInstallmentsInformationUseCase
            useCaseInjector.creators.containsKey(useCaseName) -> {
                val instance = (useCaseInjector.creators[useCaseName] as () -> Any?).invoke()
                useCaseInjector.instances[useCaseName] = instance
                instance as GetInstallmentsInformationUseCase
            }
            useCaseInjector.factories.containsKey(useCaseName) ->
                (useCaseInjector.factories[useCaseName] as () -> Any?).invoke() as GetInstallmentsInformationUseCase
            else -> throw Exception("Object not injected ${GetInstallmentsInformationUseCase::class.java.name}")
        }

        PaymentCustomerFormViewModel(
            checkoutModel,
            installmentsUseCase
        )
    }

    /**
     * Stays null until setUpView runs; the safe call in onCompleteFormClick means a submit before
     * setup does nothing.
     */
    private var onCompleteForm: ((String?, CustomerPayer, WalletInformation?, TicketInfo?, InstallmentsInformation?) -> Unit)? =
        null

    init {
        // Subscribing on attach and removing observers on detach keeps one active observer per
        // attachment, even if the view is attached again later.
        view.addOnAttachStateChangeListener(object :
            View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View?) {
                subscribeViewModel()
            }

            override fun onViewDetachedFromWindow(v: View?) {
                viewModel.state.removeObservers(this@PaymentCustomerFormScreen)
            }
        })
    }

    override fun onCompleteFormClick() {
        val customerPayerForm = getPayerInformation()
        // Read before validation, so the value passed on is the one present at click time.
        val banksSelected = banksSelected

        // The callback runs only when validation passes, and the submit event is reported only in
        // that case.
        if (validateForm()) {
            reportEvent("paymentMethodForm_submitted")
            onCompleteForm?.invoke(
                banksSelected,
                customerPayerForm,
                getWalletInformation(),
                getTicketInfo(),
                getInstallments()
            )
        }
    }

    private fun callInstallmentsService() {
        // The request is skipped unless the terms are accepted and both document and email pass
        // their regex checks, so partly filled input never reaches the view model.
        if (koinTermsCheckBox.isChecked && documentInfoView.validateRegexHasNotError && editTextEmail.validateRegexHasNotError) {
            viewModel.getInstallmentsInformationService(
                thirdPartySessionId,
                documentInformation?.documentNumber,
                documentInformation?.documentType,
                emailInformation
            )
        }
    }

    /**
     * Converts a UTC timestamp string into a year/month/day string for display.
     */
    private fun formatKoinDate(dateString: String): String {
        val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())
        inputFormat.timeZone = TimeZone.getTimeZone("UTC")

        // This format gets no time zone, so the output uses the device's default zone.
        val outputFormat = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())

        // SimpleDateFormat.parse throws ParseException on text that does not match the pattern, so
        // malformed input throws instead of reaching the empty-string branch.
        val date = inputFormat.parse(dateString)
        return if (date != null) {
            outputFormat.format(date)
        } else {
            ""
        }
    }

    /**
     * Returns null whenever the spinner is hidden, so installments are sent only after the service
     * has returned a non-empty list.
     */
    private fun getInstallments(): InstallmentsInformation? {
        return if (spinnerInstallments.visibility == View.VISIBLE) {
            val code = spinnerInstallments.selectedItemByCode?.code
            // The installment count comes from the selected item's code with its first character
            // removed and the rest parsed as an integer, so a code of C3 gives 3.
            InstallmentsInformation(
                installments = code?.drop(1).orEmpty().toInt(),
                rateId = spinnerInstallments.selectedItemByCode?.id.orEmpty()
            )
        } else null
    }

    /**
     * Builds the detail lines for one installment in a fixed order: rate, IOF, CET, first due
     * date, then total. Each part is added only when its value is non-null.
     */
    private fun getInstallmentsAdditionalData(installment: Installment): List<String> {
        val installmentsAdditionalInfoList = mutableListOf<String>()

        // Rate and CET values get a percent sign, and every line except the total ends with a
        // newline.
        if (installment.additionalData?.rate != null) {
            installmentsAdditionalInfoList.add(
                context.getString(R.string.koint_installment_rate) + " ${installment.additionalData?.rate}%\n"
            )
        }
        if (installment.additionalData?.iof != null) {
            installmentsAdditionalInfoList.add(
                context.getString(R.string.koin_installment_iof) + " ${installment.additionalData?.iof}\n"
            )
        }
        if (installment.additionalData?.cetAm != null) {
            installmentsAdditionalInfoList.add(
                context.getString(R.string.koin_installment_cetam) + " ${installment.additionalData?.cetAm}%\n"
            )
        }
        if (installment.additionalData?.firstDueDate != null) {
            installmentsAdditionalInfoList.add(
                context.getString(R.string.koin_installment_first_due_date) + " ${
                    formatKoinDate(
                        installment.additionalData?.firstDueDate.orEmpty()
                    )
                }\n"
            )
        }
        if (installment.amount?.totalValue != null) {
            installmentsAdditionalInfoList.add(
                context.getString(R.string.koin_installment_total) + " ${
                    installment.amount?.totalValue
                }"
            )
        }
        return installmentsAdditionalInfoList
    }

    /**
     * A benefit type is set only when the benefit switch is shown. Any checked text other than the
     * private option maps to JUNAEB.
     */
    private fun getTicketInfo(): TicketInfo {
        val ticketInfoModel = if (containerSwitchBenefit.visibility == View.VISIBLE) {
            if (switchBenefit.getCheckedText() == context.getString(R.string.benefit_type_private_option)) {
                "PRIVATE"
            } else {
                "JUNAEB"
            }
        } else null

        return TicketInfo(benefitType = ticketInfoModel)
    }

    /**
     * Card data is set only when the card type switch is shown. Any checked text other than the
     * credit option maps to DEBIT.
     */
    private fun getWalletInformation(): WalletInformation {
        val cardData = if (containerCardType.visibility == View.VISIBLE) {
            val walletInformationModel =
                if (switchCardType.getCheckedText() == context.getString(R.string.wallet_card_type_credit_option)) {
                    "CREDIT"
                } else {
                    "DEBIT"
                }

            CardData(type = walletInformationModel)
        } else null

        return WalletInformation(cardData = cardData)
    }

    fun setUpView(
        paymentActionForm: PaymentActionForm,
        thirdPartySessionId: String? = null,
        onClose: () -> Unit,
        onCompleteForm: (
            bankCode: String?,
            customerPayer: CustomerPayer,
            walletInformation: WalletInformation?,
            ticketInfo: TicketInfo?,
            installments: InstallmentsInformation?,
        ) -> Unit = { _, _, _, _, _ -> },
    ) {
        // These are stored before the base setup runs, so the handlers wired below read the
        // current session id and callbacks.
        this.thirdPartySessionId = thirdPartySessionId
        this.onClose = onClose
        this.onCompleteForm = onCompleteForm

        with(paymentActionForm) {
            setUpView(
                requiredFields,
                type,
                countryCode,
                if (autoCompleteData) customerData else null,
                banksList,
            )
            setUpViewComponents(name, icon)

            // The installment handlers are wired only for this payment type, so for other types
            // the installment service is never called.
            if (paymentActionForm.type == PAYMENT_TYPE_PIX_PARCELADO) {
                koinTermsCheckBox.setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked.not()) {
                        spinnerInstallments.visibility = View.GONE
                        approvedKoinTextView.visibility = View.GONE
                    }
                    callInstallmentsService()
                    isKoinTermsCheckboxValid()
                }
                // Each edit disables the submit button and hides stale installments. After the
                // debounce delay, the button is enabled again and installments are requested
                // again.
                documentInfoView.setOnDebounce(
                    onAfterTextChanged = {
                        button.isEnabled = false
                        spinnerInstallments.visibility = View.GONE
                        approvedKoinTextView.visibility = View.GONE
                    },
                    onDelay = {
                        button.isEnabled = true
                        callInstallmentsService()
                    }
                )
                editTextEmail.setOnDebounce(
                    beforeDebounce = {
                        button.isEnabled = false
                        spinnerInstallments.visibility = View.GONE
                        approvedKoinTextView.visibility = View.GONE
                    },
                    onDebounce = {
                        button.isEnabled = true
                        callInstallmentsService()
                    }
                )
            }
        }
    }

    /**
     * Maps the service response to spinner items. The label shows the installment number, a
     * placeholder string and the total value.
     */
    private fun setInstallments(state: InstallmentStatus) {
        shimmerInstallmentsVisibility(state.isLoading)
        val list = state.installments?.installment?.map {
            ListItem(
                text = "${it.installment} ${
                    context.getString(R.string.installments_placeholder)
                } x R$ ${it.amount?.totalValue}",
                code = "",
                id = it.id,
                additionalInformation = getInstallmentsAdditionalData(it)
            )
        }
        // When a list arrives, the first item is selected, so a visible spinner starts with a
        // choice.
        list?.let {
            spinnerInstallments.setOptionsByCode(it)
            spinnerInstallments.selectedItemByCode = it.firstOrNull()
        }
        // A null or empty list hides both the spinner and the approval text. A non-empty list
        // shows both.
        spinnerInstallments.setVisibility(
            if (list.isNullOrEmpty().not()) {
                View.VISIBLE
            } else View.GONE
        )
        approvedKoinTextView.setVisibility(
            if (list.isNullOrEmpty()) {
                View.GONE
            } else View.VISIBLE
        )
    }

    private fun shimmerInstallmentsVisibility(enabled: Boolean) {
        // While loading, a visible spinner is hidden so only the shimmer view shows.
        if (enabled) {
            if (spinnerInstallments.visibility == View.VISIBLE) spinnerInstallments.visibility = View.GONE
            shimmerInstallments.startShimmer()
            shimmerInstallments.visibility = View.VISIBLE
        } else {
            shimmerInstallments.stopShimmer()
            shimmerInstallments.visibility = View.GONE
        }
    }

    private fun subscribeViewModel() {
        // The submit button is disabled while a state is loading, and every emitted state
        // refreshes the installment views.
        viewModel.state.observe(this@PaymentCustomerFormScreen) { state ->
            button.isEnabled = state.isLoading.not()
            setInstallments(state)
        }
    }
}
