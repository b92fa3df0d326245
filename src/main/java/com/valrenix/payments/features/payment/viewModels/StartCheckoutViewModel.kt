/*
 * Runs the start of a checkout payment: view intents arrive through handleIntent and set off
 * chains of remote calls, made with RxJava or with coroutines in viewModelScope, whose progress
 * and results are pushed as PaymentViewState values into one BehaviorSubject that the view
 * observes on the main thread. For card payments the order is session config, then device session
 * id collection, then either a vaulted payment-method lookup or a direct start-payment call. 3DS
 * setup runs beside the lookup, and payment calls that depend on it poll
 * checkoutModel.is3DsCompleted before going on. A start-payment result is either a
 * PaymentMethodModel, which is shown as a form, or a OneTimeToken, which either creates the
 * payment or is handed back to the view. checkoutModel is shared mutable state: deviceSessionId
 * and is3DsCompleted are written here and read by later calls.
 */
package com.valrenix.payments.features.payment.viewModels

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.valrenix.components.extensions.getYunoOpenPayDeviceID
import com.valrenix.components.extensions.mapListProviderFraud
import com.valrenix.components.extensions.mpCollectDeviceId
import com.valrenix.domain.GetCheckoutSessionConfigUseCase
import com.valrenix.domain.GetCountryDataUseCase
import com.valrenix.domain.GetSettingsUseCase
import com.valrenix.payments.base.usesCases.ObjectNotifier
import com.valrenix.payments.base.viewModels.ErrorModelView
import com.valrenix.payments.base.viewModels.InitPayment
import com.valrenix.payments.base.viewModels.MviViewModel
import com.valrenix.payments.base.viewModels.OnTryAgainAction
import com.valrenix.payments.base.viewModels.StartCheckoutViewIntent
import com.valrenix.payments.base.viewModels.UpdateCardInformation
import com.valrenix.payments.base.viewModels.UpdatePayerInformation
import com.valrenix.payments.core.repositories.ParamsRepositoryFraud
import com.valrenix.payments.core.repositories.ParamsRepositoryPayment
import com.valrenix.payments.core.repositories.TreeDSecureSetupRepository
import com.valrenix.payments.core.useCases.GetInstallmentsInformationUseCase
import com.valrenix.payments.core.useCases.GetThreeDSecureSetupUseCase
import com.valrenix.payments.core.useCases.YunoLogReporter
import com.valrenix.payments.features.enrollment.viewModels.PaymentActionEnrolledCard
import com.valrenix.payments.features.enrollment.viewModels.PaymentActionForm
import com.valrenix.payments.features.payment.PAYMENT_TYPE_GOOGLE_PAY
import com.valrenix.payments.features.payment.models.BrowserInfo
import com.valrenix.payments.features.payment.models.CheckoutModel
import com.valrenix.payments.features.payment.models.CustomerPayer
import com.valrenix.payments.features.payment.models.InstallmentsInformation
import com.valrenix.payments.features.payment.models.OneTimeToken
import com.valrenix.payments.features.payment.models.PaymentCardInformation
import com.valrenix.payments.features.payment.models.PaymentMethodModel
import com.valrenix.payments.features.payment.models.PseBankModel
import com.valrenix.payments.features.payment.models.ThreeDSecureSetup
import com.valrenix.payments.features.payment.models.TicketInfo
import com.valrenix.payments.features.payment.models.WalletInformation
import com.valrenix.payments.features.payment.ui.views.CardDeployedInformation
import com.valrenix.payments.features.payment.useCases.CreatePaymentUseCase
import com.valrenix.payments.features.payment.useCases.GetPaymentInformationUseCase
import com.valrenix.payments.features.payment.useCases.GetPseBanksUseCase
import com.valrenix.payments.features.payment.useCases.StartPaymentUseCase
import com.valrenix.payments.network.services.core.models.CardInformationThreeDSecureDTO
import com.valrenix.payments.network.services.core.models.CardThreeDSecureDTO
import com.valrenix.payments.network.services.core.models.EventDTO
import com.valrenix.payments.network.services.core.models.EventMetaDataDTO
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.launch
import java.util.UUID

/**
 * The constructor arguments are injected as they stand; language goes unchanged into every
 * start-payment call, and deviceFingerCyberSource is returned as the fraud fingerprint when the
 * first fraud-provider check matches. As a DefaultLifecycleObserver it disposes its subscriptions
 * in onDestroy as well as in onCleared.
 */
internal class StartCheckoutViewModel(
    internal val checkoutModel: CheckoutModel,
    private val cardDeployedInformation: CardDeployedInformation,
    private val startPaymentUseCase: StartPaymentUseCase,
    private val getPseBanksUseCase: GetPseBanksUseCase,
    private val getPaymentInformationUseCase: GetPaymentInformationUseCase,
    private val getCountryDataUseCase: GetCountryDataUseCase,
    private val getCheckoutSessionConfigUseCase: GetCheckoutSessionConfigUseCase,
    private val getSettingsUseCase: GetSettingsUseCase,
    private val paramsRepositoryFraud: ParamsRepositoryFraud,
    private val getInstallmentsInformationUseCase: GetInstallmentsInformationUseCase,
    private val getThreeDSecureSetupUseCase: GetThreeDSecureSetupUseCase,
    private val language: String,
    private val deviceFingerCyberSource: String,
    internal val threeDSecureSetupRepository: TreeDSecureSetupRepository,
    private val createPaymentUseCase: CreatePaymentUseCase,
    private val paramsRepositoryPayment: ParamsRepositoryPayment,
    private val logsReporter: YunoLogReporter?
) : MviViewModel<PaymentViewState, StartCheckoutViewIntent>(PaymentViewState()), DefaultLifecycleObserver {
    /**
     * Stays null until an InitPayment intent sets it, and is then forwarded to every start-payment
     * call made afterwards.
     */
    private var browserInfo: BrowserInfo? = null
    /**
     * Holds the Rx subscriptions started by this class so that onCleared can cancel them together.
     */
    private val disposables = CompositeDisposable()
    /**
     * Created with a default value, so statusView.value is never null here and the many
     * statusView.value!!.copy calls can rely on it. Emissions built from a new PaymentViewState
     * reset every other field, while copy emissions keep the previous action and error.
     */
    private val statusView: BehaviorSubject<PaymentViewState> = BehaviorSubject.createDefault(PaymentViewState())
    /**
     * Has no default, so subscribers receive nothing until the first installments result; after
     * that, new subscribers get the latest one replayed.
     */
    private val installmentStatus: BehaviorSubject<PaymentActionEnrolledCard> = BehaviorSubject.create()
    /**
     * Emits true each time a 3DS setup request succeeds.
     */
    private val threeDsStatus: BehaviorSubject<Boolean> = BehaviorSubject.create()
    /**
     * The exposed streams switch to the main thread, so the view gets updates there even when they
     * are emitted from background schedulers or coroutines.
     */
    private val onStatusViewChange: Observable<PaymentViewState> = statusView.observeOn(AndroidSchedulers.mainThread())
    private val onInstallmentStatus: Observable<PaymentActionEnrolledCard> = installmentStatus.observeOn(AndroidSchedulers.mainThread())
    private val on3DsChange: Observable<Boolean> = threeDsStatus.observeOn(AndroidSchedulers.mainThread())

    /**
     * Routes each intent to its flow. OnTryAgainAction re-runs only validateStartPaymentFlow, so
     * it does not fetch session config or the device session id again.
     */
    override fun handleIntent(intent: StartCheckoutViewIntent) {
        when (intent) {
            is InitPayment -> initPayment(intent.context, intent.browserInfo)
            is UpdatePayerInformation -> {
                // run brings the intent's properties into scope, so the arguments below are its
                // fields. The payer goes in as given and gets no fraud fingerprint added here.
                intent.run {
                    invokeStartPayment(
                        payer = customerInformation,
                        issuerId = issuerId,
                        installment = installment,
                        walletInformation = walletInformation,
                        info = ticketInfo
                    )
                }
            }

            is UpdateCardInformation -> {
                intent.run {
                    updateCardInformation(
                        paymentCardInformation,
                        customerInformation,
                        installment,
                        walletInformation
                    )
                }
            }

            is OnTryAgainAction -> validateStartPaymentFlow()
        }
    }

    /**
     * The DTO takes the card fields by position in the order number, expiration month, expiration
     * year, security code.
     */
    private fun createCardThreeDSecureDTO(information: PaymentCardInformation) =
        CardThreeDSecureDTO(
            information.number,
            information.expirationMonth,
            information.expirationYear,
            information.securityCode
        )

    /**
     * Only the listed categories produce a form. Any other category yields null, and
     * updateStatusView then emits a state whose action is null.
     */
    private fun createFormAction(model: PaymentMethodModel): PaymentActionForm? {
        return when (model.category) {
            "TICKET", "WALLET", "BUY_NOW_PAY_LATER", "BANK_TRANSFER", "CARD", "PAYMENT_LINK" -> PaymentActionForm(
                type = model.type,
                name = model.name,
                icon = model.urlImage,
                countryCode = checkoutModel.countryCode,
                requiredFields = model.requiredFields,
                customerData = model.customerData,
                autoCompleteData = model.autoCompleteData,
                isC2pEnabled = model.isC2pEnabled
            )

            else -> null
        }
    }

    /**
     * State goes from loading to isActionCompleted under the "createPayment" request action. A
     * failure is reported through validateState.
     */
    private fun createPayments(ott: String, idempotencyKey: String) {
        val disposable = createPaymentUseCase(
            sessionCheckout = checkoutModel.checkoutSession,
            ott = ott,
            idempotencyKey = idempotencyKey
        )
            .doOnSubscribe {
                // doOnSubscribe emits the loading state before the request is sent.
                statusView.onNext(
                    PaymentViewState(
                        requestAction = "createPayment",
                        loading = true
                    )
                )
            }
            .subscribe(
                {
                    statusView.onNext(
                        PaymentViewState(
                            requestAction = "createPayment",
                            isActionCompleted = true,
                            loading = false
                        )
                    )
                },
                { validateState(Throwable("createPayment")) }
            )
        // Registered so that onCleared can cancel the request.
        disposables.add(disposable)
    }

    /**
     * Acts only as a gate: the fetched config is not read here, and onComplete runs only when the
     * result has data and no error. A failure clears loading on the current state and then reports
     * the error through validateState.
     */
    internal fun getConfigCheckoutSession(onComplete: () -> Unit) {
        statusView.onNext(
            PaymentViewState(
                requestAction = "getConfigCheckoutSession",
                loading = true
            )
        )
        // The coroutine is tied to viewModelScope, so it is cancelled with the view model and
        // onComplete will not run after that.
        viewModelScope.launch {
            val data = getCheckoutSessionConfigUseCase(
                checkoutModel.checkoutSession,
                checkoutModel.paymentSelected.paymentMethodType
            )
            if (data.error != null || data.data == null) {
                statusView.onNext(
                    statusView.value!!.copy(
                        requestAction = "getConfigCheckoutSession",
                        loading = false
                    )
                )
                // When the use case returns no data and no error, a Throwable named after the
                // request stands in, and its message becomes ErrorModelView.message.
                validateState(data.error ?: Throwable("getConfigCheckoutSession"))
                return@launch
            }
            onComplete.invoke()
        }
    }

    /**
     * Chooses the fingerprint in priority order. If any configured fraud provider has the first
     * checked id, the constructor's fingerprint string is used. Otherwise merchantSessionId is
     * used when it is non-empty and mapListProviderFraud returns true for the list of provider
     * ids. In every other case, including an empty or absent provider list, the result is null.
     */
    internal fun getFraudDeviceFingerPrint(model: CheckoutModel?): String? {
        val providersFraud = paramsRepositoryFraud.getValue()
        return when {
            providersFraud?.any { it.providerId == "CYBERSOURCE" } == true -> deviceFingerCyberSource
            model?.merchantSessionId.isNullOrEmpty().not() && providersFraud?.map { it.providerId }
                ?.mapListProviderFraud() == true -> model?.merchantSessionId

            else -> null
        }
    }

    /**
     * Fills checkoutModel.deviceSessionId, which invokeStartPayment copies into payers that have
     * no third-party session id. The first branch assigns it synchronously. The second assigns it
     * only when the collection observable emits, which can be after this method returns. If
     * neither provider id is present, nothing changes.
     */
    private fun getPaymentPartySessionId(context: Context) {
        val providersPayment = paramsRepositoryPayment.getValue()
        when {
            providersPayment?.any { it.providerId == "OPENPAY" } == true -> checkoutModel.deviceSessionId =
                getYunoOpenPayDeviceID(paramsRepositoryPayment, context)

            providersPayment?.any { it.providerId == "MERCADO_PAGO" } == true -> {
                // Takes the first payment provider with a non-null sleepMs. For example, providers
                // with sleepMs null and 500 give 500, and if none has a value the wait is 300 ms.
                val sleepMs =
                    providersPayment.firstOrNull { it.sleepMs != null }?.sleepMs ?: 300L
                mpCollectDeviceId(context, sleepMs).subscribe(
                    {
                        checkoutModel.deviceSessionId = it
                    },
                    {
                        // On failure only a log event is sent, and deviceSessionId keeps its
                        // previous value.
                        reportErrorLog(
                            null,
                            "MpCollectDeviceId",
                            "getPaymentPartySessionId",
                            "StartCheckoutActivity",
                            context
                        )
                    }
                )
            }
        }
    }

    /**
     * Fetches the PSE bank list for the given form and hands the result, along with the form, to
     * onPseBanksNotified.
     */
    private fun getPseBanksList(form: PaymentActionForm) {
        val disposable = getPseBanksUseCase(checkoutModel.checkoutSession)
            .doOnSubscribe {
                statusView.onNext(
                    PaymentViewState(
                        requestAction = "getPseBanksList",
                        loading = true
                    )
                )
            }
            .subscribe(
                {
                    onPseBanksNotified(it, form)
                },
                {
                    // The original error is dropped and replaced by one named after the request.
                    validateState(Throwable("getPseBanksList"))
                }
            )
        disposables.add(disposable)
    }

    /**
     * Like getConfigCheckoutSession, this only gates onComplete on the country-data call
     * succeeding for checkoutModel.countryCode; the data itself is not read.
     */
    internal fun getSdkConfig(onComplete: () -> Unit) {
        statusView.onNext(
            PaymentViewState(
                requestAction = "get_country_data",
                loading = true
            )
        )
        viewModelScope.launch {
            val data = getCountryDataUseCase(checkoutModel.countryCode)
            if (data.error != null || data.data == null) {
                statusView.onNext(
                    statusView.value!!.copy(
                        requestAction = "get_country_data",
                        loading = false
                    )
                )
                validateState(data.error ?: Throwable("get_country_data"))
                return@launch
            }
            onComplete.invoke()
        }
    }

    /**
     * Gates onComplete on the settings call for the checkout session succeeding; the settings data
     * is not read here.
     */
    private fun getSdkSettings(onComplete: () -> Unit) {
        statusView.onNext(
            PaymentViewState(
                requestAction = "getSdkSettings",
                loading = true
            )
        )
        viewModelScope.launch {
            val data = getSettingsUseCase(checkoutModel.checkoutSession)
            if (data.error != null || data.data == null) {
                statusView.onNext(
                    statusView.value!!.copy(
                        requestAction = "getSdkSettings",
                        loading = false
                    )
                )
                validateState(data.error ?: Throwable("getSdkSettings"))
                return@launch
            }
            onComplete.invoke()
        }
    }

    /**
     * The success value is ignored. Later steps read the setup id from
     * threeDSecureSetupRepository, and onComplete runs only on success. A failure reports a
     * generic "get_3ds_setup" error.
     */
    private fun getThreeDSecureSetup(dto: CardInformationThreeDSecureDTO, onComplete: () -> Unit) {
        val disposable = getThreeDSecureSetupUseCase(checkoutModel.checkoutSession, dto)
            .doOnSubscribe {
                statusView.onNext(
                    PaymentViewState(
                        requestAction = "get_3ds_setup",
                        loading = true
                    )
                )
            }
            .subscribe(
                {
                    onComplete.invoke()
                },
                {
                    validateState(Throwable("get_3ds_setup"))
                }
            )
        disposables.add(disposable)
    }

    /**
     * If the enrolled method still needs any input, the form is shown. Otherwise the payment
     * starts right away after the 3DS wait, with a payer holding only the fraud fingerprint and
     * the setup id if the repository has one.
     */
    private fun handlePaymentMethodEnrolled(model: PaymentMethodModel) {
        when {
            hasRequiredFields(model) -> showEnrolledCardForm(model)
            else -> {
                waitFor3Ds {
                    invokeStartPayment(
                        payer = createCustomerPayer(),
                        setup = threeDSecureSetupRepository.getValue()?.threeDSecureSetupId?.let {
                            ThreeDSecureSetup(
                                id = it
                            )
                        }
                    )
                }
            }
        }
    }

    /**
     * True if any one input is needed. For example, needCvv false, needDocument false, needPhone
     * true gives true, and so does a non-debit card that requires installments.
     */
    private fun hasRequiredFields(model: PaymentMethodModel): Boolean {
        return model.needCvv || model.needDocument || validateInstallments(model) || model.needPhone
    }

    /**
     * Card payments first need session config. After that come device-id collection and the
     * start-payment decision, in that order. Any other payment type starts the payment at once
     * with no payer or card data.
     */
    private fun initPayment(context: Context, browserInfo: BrowserInfo? = null) {
        this.browserInfo = browserInfo
        if (checkoutModel.paymentSelected.paymentMethodType == "CARD") {
            getConfigCheckoutSession {
                getPaymentPartySessionId(context)
                validateStartPaymentFlow()
            }
        } else
            invokeStartPayment()
    }

    /**
     * Starts a payment with whatever inputs the caller has. When the selected payment uses the
     * deployed card form, the payer, card and installments from cardDeployedInformation replace
     * the arguments passed in. issuerId is sent as the token and referenceId as savePayerInfo.
     */
    internal fun invokeStartPayment(
        payer: CustomerPayer? = null,
        information: PaymentCardInformation? = null,
        issuerId: String? = null,
        referenceId: String? = null,
        installment: InstallmentsInformation? = null,
        walletInformation: WalletInformation? = null,
        setup: ThreeDSecureSetup? = null,
        info: TicketInfo? = null
    ) {
        val chamPayer = if (checkoutModel.paymentSelected.isCardDeployedForm) cardDeployedInformation.customerPayer else payer
        val chamInformation = if (checkoutModel.paymentSelected.isCardDeployedForm) cardDeployedInformation.paymentCardInformation else information
        val chamInstallments = if (checkoutModel.paymentSelected.isCardDeployedForm) cardDeployedInformation.installmentsInformation else installment
        val disposable = startPaymentUseCase(
            sessionCheckout = checkoutModel.checkoutSession,
            paymentSelected = checkoutModel.paymentSelected,
            payer = if (chamPayer?.thirdPartySessionId.isNullOrBlank() || chamPayer == null) chamPayer?.copy(deviceSessionId = checkoutModel.deviceSessionId) else chamPayer,
            card = chamInformation,
            token = issuerId,
            savePayerInfo = referenceId,
            installments = chamInstallments,
            additionalData = walletInformation,
            ticketInfo = info,
            threeDSecureSetup = setup,
            countryCode = checkoutModel.countryCode,
            language = language,
            browserInfo = browserInfo
        )
            .doOnSubscribe {
                statusView.onNext(
                    PaymentViewState(
                        requestAction = "startPaymentUseCase",
                        loading = true
                    )
                )
            }
            .subscribe(
                {
                    // What comes back decides the next step: a form, a token step, or an error.
                    onPaymentFlowNotified(it)
                },
                {
                    // Only the request name reaches the view; the original exception is dropped.
                    validateState(Throwable("startPaymentUseCase"))
                }
            )
        disposables.add(disposable)
    }

    /**
     * True only for the payment type named by PAYMENT_TYPE_GOOGLE_PAY; that type needs session
     * config fetched before the token step.
     */
    private fun needCheckoutByPayment(model: CheckoutModel) = model.paymentSelected.paymentMethodType == PAYMENT_TYPE_GOOGLE_PAY

    /**
     * A PaymentMethodModel leads to the customer form and a OneTimeToken to the token step. Data
     * of any other type emits nothing, so the loading state stays. Without data, loading is
     * cleared, and an error, if present, is reported as is.
     */
    internal fun onPaymentFlowNotified(notifier: ObjectNotifier<*>) {
        if (notifier.data != null) {
            when (notifier.data) {
                is PaymentMethodModel -> showCustomerForm(notifier.data as PaymentMethodModel)
                is OneTimeToken -> {
                    if (needCheckoutByPayment(checkoutModel)) {
                        getConfigCheckoutSession {
                            nextStepAfterOtt(notifier.data as OneTimeToken)
                        }
                    } else {
                        nextStepAfterOtt(notifier.data as OneTimeToken)
                    }
                }
            }
        } else {
            statusView.onNext(
                statusView.value!!.copy(
                    requestAction = "startPaymentUseCase",
                    loading = false
                )
            )
            notifier.error?.let {
                validateState(it)
            }
        }
    }

    /**
     * Emits twice. The first emission clears loading. The second, made only when banks arrive,
     * copies the form with pseBanks set and makes it the action. If there is neither data nor
     * error, only loading is cleared.
     */
    private fun onPseBanksNotified(
        notifier: ObjectNotifier<List<PseBankModel>>,
        form: PaymentActionForm
    ) {
        statusView.onNext(
            statusView.value!!.copy(
                requestAction = "getPseBanksList",
                loading = false
            )
        )
        notifier.data?.let { data ->
            statusView.onNext(
                statusView.value!!.copy(
                    action = form.copy(banksList = data),
                    requestAction = "getPseBanksList",
                    loading = false
                )
            )
        } ?: notifier.error?.let {
            validateState(Throwable("getPseBanksList"))
        }
    }

    /**
     * Sends nothing when logsReporter is null. The arguments map onto event fields as errorName to
     * severity, methodName to errorCode and classPath to errorType, with the event type fixed to
     * "ERROR".
     */
    private fun reportErrorLog(
        message: String? = null,
        errorName: String,
        methodName: String,
        classPath: String,
        context: Context
    ) {
        logsReporter?.reportLog(
            EventDTO(
                sessionCheckout = checkoutModel.checkoutSession,
                eventType = "ERROR",
                metaData = EventMetaDataDTO(countryCode = checkoutModel.countryCode),
                severity = errorName,
                errorCode = methodName,
                errorType = classPath,
                message = message
            ),
            context
        )
    }

    /**
     * Emits a new state rather than a copy, so loading and requestAction go back to their
     * defaults, and the token itself becomes the action for the view.
     */
    private fun returnActionByCode(token: OneTimeToken) =
        statusView.onNext(
            PaymentViewState(
                action = token,
                eventsLogsConfig = token.eventsLogsConfig
            )
        )

    /**
     * The customer form is emitted only after the SDK settings call succeeds and then what
     * ShowCustomerFormAction loads for its type (the session config, whose payment providers the
     * form's third-party session id rests on, and the country data).
     */
    private fun showCustomerForm(model: PaymentMethodModel) {
        getSdkSettings(ShowCustomerFormAction(model, this))
    }

    /**
     * Waits for country data, then emits a new enrolled-card state. Missing card data gives "" for
     * iin, issuerName and issuerCode, and null for the other card fields.
     */
    private fun showEnrolledCardForm(model: PaymentMethodModel) {
        getSdkConfig {
            statusView.onNext(
                PaymentViewState(
                    action = PaymentActionEnrolledCard(
                        brand = model.cardData?.brand,
                        iin = model.cardData?.iin ?: "",
                        type = model.cardData?.type,
                        issuerName = model.cardData?.issuerName ?: "",
                        issuerCode = model.cardData?.issuerCode ?: "",
                        lastFourthDigits = model.cardData?.lastFourthDigits,
                        name = model.cardData?.name,
                        icon = model.urlImage,
                        countryCode = checkoutModel.countryCode,
                        requiredFields = model.requiredFields,
                        customerData = model.customerData
                    ),
                    eventsLogsConfig = model.eventsLogsConfig,
                    requestAction = "startPaymentUseCase - showEnrolledCardForm",
                    loading = false
                )
            )
        }
    }

    /**
     * When a 3DS provider with either checked id is configured, a setup is requested and
     * threeDsStatus emits true on success. In this class is3DsCompleted is set to true only in the
     * no-provider branch, so in the provider case waitFor3Ds goes on when the flag turns true or
     * when its retry limit runs out.
     */
    private fun start3DsSetup(information: PaymentCardInformation? = null) {
        val providersFraud = paramsRepositoryFraud.getValue()
        when {
            providersFraud?.any { it.providerId == "CYBERSOURCE_3DS" || it.providerId == "NETCETERA_3DS" } == true -> {
                getThreeDSecureSetup(
                    CardInformationThreeDSecureDTO(
                        checkoutModel.paymentSelected.vaultedToken?.takeIf { token ->
                            token.isEmpty().not()
                        }?.let {
                            checkoutModel.paymentSelected.vaultedToken
                        },
                        if (checkoutModel.paymentSelected.vaultedToken.isNullOrEmpty() && information != null) {
                            createCardThreeDSecureDTO(information)
                        } else {
                            null
                        }
                    )
                ) {
                    threeDsStatus.onNext(true)
                }
            }

            else -> {
                checkoutModel.is3DsCompleted = true
            }
        }
    }

    /**
     * start3DsSetup must run first, because in the no-provider case it sets is3DsCompleted
     * synchronously and that is what the check below reads. Both branches make the same call, but
     * the first waits for 3DS, so the setup id is read from the repository after the wait.
     */
    private fun updateCardInformation(
        paymentCardInformation: PaymentCardInformation,
        customerInformation: CustomerPayer? = null,
        installment: InstallmentsInformation? = null,
        walletInformation: WalletInformation? = null
    ) {
        start3DsSetup(paymentCardInformation)
        if (checkoutModel.is3DsCompleted.not()) {
            waitFor3Ds {
                invokeStartPayment(
                    payer = customerInformation,
                    information = paymentCardInformation,
                    installment = installment,
                    walletInformation = walletInformation,
                    setup = threeDSecureSetupRepository.getValue()?.threeDSecureSetupId?.let {
                        ThreeDSecureSetup(
                            id = it
                        )
                    }
                )
            }
        } else {
            invokeStartPayment(
                payer = customerInformation,
                information = paymentCardInformation,
                installment = installment,
                walletInformation = walletInformation,
                setup = threeDSecureSetupRepository.getValue()?.threeDSecureSetupId?.let {
                    ThreeDSecureSetup(
                        id = it
                    )
                }
            )
        }
    }

    /**
     * Copies the previous state, so fields not set here, such as an earlier error, carry over into
     * the form state.
     */
    internal fun updateStatusView(model: PaymentMethodModel) {
        statusView.onNext(
            statusView.value!!.copy(
                action = createFormAction(model),
                eventsLogsConfig = model.eventsLogsConfig,
                requestAction = "startPaymentUseCase - showCustomerForm",
                loading = false
            )
        )
    }

    // Installments apply only to cards that are not debit cards
    private fun validateInstallments(model: PaymentMethodModel): Boolean {
        // The debit check is case-sensitive. Type "CREDIT" with installments required gives true.
        // Type "DEBIT_CARD" gives false. A null type makes contains null, and null == false is
        // false, so the result is false.
        return model.requiredFields?.installments == true && model.cardData?.type?.contains(
            "DEBIT",
            false
        ) == false
    }

    /**
     * Starts a 3DS setup with no card data, so only the vaulted token can fill the DTO. At the
     * same time it looks up the vaulted payment method to see which fields it still needs.
     */
    private fun validatePaymentInformation() {
        start3DsSetup(null)
        val disposable = getPaymentInformationUseCase(
            checkoutModel.checkoutSession,
            checkoutModel.paymentSelected.paymentMethodType,
            checkoutModel.paymentSelected.vaultedToken
        )
            .doOnSubscribe {
                statusView.onNext(
                    PaymentViewState(
                        requestAction = "get_payment_method_by_checkout_session",
                        loading = true
                    )
                )
            }
            .subscribe(
                {
                    validateRequiredFields(it)
                },
                {
                    validateState(Throwable("get_payment_method_by_checkout_session"))
                }
            )
        disposables.add(disposable)
    }

    /**
     * Data that is not a PaymentMethodModel is ignored. An error is replaced by a generic one
     * named after the lookup request.
     */
    internal fun validateRequiredFields(notifier: ObjectNotifier<*>) {
        if (notifier.data != null) {
            if (notifier.data is PaymentMethodModel) {
                handlePaymentMethodEnrolled(notifier.data as PaymentMethodModel)
            }
        } else {
            notifier.error?.let {
                validateState(Throwable("get_payment_method_by_checkout_session"))
            }
        }
    }

    /**
     * A non-empty vaulted token means an enrolled method, which is checked for required fields
     * first. A null or empty token starts the payment with no arguments.
     */
    private fun validateStartPaymentFlow() {
        when {
            checkoutModel.paymentSelected.vaultedToken.isNullOrEmpty().not() -> validatePaymentInformation()
            else -> invokeStartPayment()
        }
    }

    /**
     * Copies the current state, so the action and requestAction on screen stay, with the error
     * added and loading cleared. It also clears the fraud parameter repository, which later
     * fingerprint lookups read.
     */
    private fun validateState(e: Throwable) {
        statusView.onNext(
            statusView.value!!.copy(
                error = ErrorModelView(message = e.message),
                loading = false
            )
        )
        clearFraudParamRepository()
    }

    // Polls every 50 ms, up to a fixed number of attempts, until the 3DS step has completed
    private fun waitFor3Ds(onComplete: () -> Unit) {
        // Emits a new loading state, which drops any action shown before.
        statusView.onNext(
            PaymentViewState(
                loading = true
            )
        )
        // At 50 ms per try and 120 tries, the wait lasts about 6000 ms at most. When the limit is
        // reached, onComplete runs even though 3DS has not completed.
        var retries = 0
        val maxRetries = 120
        // Tries run on the main looper, so onComplete, and the payment call inside it, starts on
        // the main thread.
        val handler = Handler(Looper.getMainLooper())
        val tryToGetData = object : Runnable {
            override fun run() {
                retries++
                when {
                    // retries is counted before the check, so the first check happens 50 ms after
                    // the wait starts and the 120th is the last one.
                    checkoutModel.is3DsCompleted || retries >= maxRetries -> onComplete.invoke()
                    else -> handler.postDelayed(this, 50)
                }
            }
        }
        handler.postDelayed(tryToGetData, 50)
    }

    /**
     * Called from validateState on every reported error, and can also be called from outside.
     */
    fun clearFraudParamRepository() {
        paramsRepositoryFraud.clear()
    }

    /**
     * The context is used only as a switch. A non-null context adds the fraud fingerprint, and a
     * null context sends null. When payer is null, a new CustomerPayer holding only that
     * fingerprint is used. Both branches make the same call, but the first waits for 3DS.
     */
    fun continueEnrolledCardPayment(
        information: PaymentCardInformation? = null,
        payer: CustomerPayer? = null,
        installment: InstallmentsInformation? = null,
        context: Context? = null
    ) {
        when {
            checkoutModel.is3DsCompleted.not() -> waitFor3Ds {
                val isFraudEnabled = (context != null)
                invokeStartPayment(
                    payer = payer?.copy(fraudDeviceFingerPrint = if (isFraudEnabled) getFraudDeviceFingerPrint(checkoutModel) else null) ?: CustomerPayer(
                        fraudDeviceFingerPrint = if (isFraudEnabled) getFraudDeviceFingerPrint(checkoutModel) else null
                    ),
                    information = information,
                    installment = installment,
                    setup = threeDSecureSetupRepository.getValue()?.threeDSecureSetupId?.let {
                        ThreeDSecureSetup(
                            id = it
                        )
                    }
                )
            }
            else -> {
                val isFraudEnabled = (context != null)
                invokeStartPayment(
                    payer = payer?.copy(fraudDeviceFingerPrint = if (isFraudEnabled) getFraudDeviceFingerPrint(checkoutModel) else null) ?: CustomerPayer(
                        fraudDeviceFingerPrint = if (isFraudEnabled) getFraudDeviceFingerPrint(checkoutModel) else null
                    ),
                    information = information,
                    installment = installment,
                    setup = threeDSecureSetupRepository.getValue()?.threeDSecureSetupId?.let {
                        ThreeDSecureSetup(
                            id = it
                        )
                    }
                )
            }
        }
    }

    /**
     * Builds a payer that carries only the fraud fingerprint chosen by getFraudDeviceFingerPrint.
     */
    internal fun createCustomerPayer() =
        CustomerPayer(
            fraudDeviceFingerPrint = getFraudDeviceFingerPrint(checkoutModel)
        )

    /**
     * Returns the same mutable instance, so callers see, and can change, deviceSessionId and
     * is3DsCompleted.
     */
    fun getCheckoutModel(): CheckoutModel {
        return checkoutModel
    }

    /**
     * Returns the live container, so anything added to or disposed through it affects this view
     * model's subscriptions.
     */
    fun getDisposables(): CompositeDisposable {
        return disposables
    }

    /**
     * Null card fields are sent as "". On success, loading is cleared and the action model, with
     * installmentsCardIIN set from the result, is pushed to installmentStatus. A failure is
     * reported through validateState.
     */
    internal fun getInstallmentsInformationService(actionModel: PaymentActionEnrolledCard) {
        val disposable = getInstallmentsInformationUseCase(
            iin = actionModel.iin ?: "",
            checkoutSession = checkoutModel.checkoutSession,
            cardType = actionModel.type ?: "",
            issuerName = actionModel.issuerName ?: "",
            issuerCode = actionModel.issuerCode ?: ""
        )
            .doOnSubscribe {
                statusView.onNext(
                    PaymentViewState(
                        requestAction = "getInstallmentsInformationService",
                        loading = true
                    )
                )
            }.subscribe({ cardII ->
                statusView.onNext(
                    statusView.value!!.copy(
                        requestAction = "getInstallmentsInformationService",
                        loading = false
                    )
                )
                installmentStatus.onNext(
                    actionModel.copy(
                        installments = cardII.data
                    )
                )
            }, {
                validateState(Throwable("getInstallmentsInformationService"))
            })
        disposables.add(disposable)
    }

    /**
     * Emits true after each successful 3DS setup request, delivered on the main thread.
     */
    fun getOn3DsChange(): Observable<Boolean> {
        return on3DsChange
    }

    /**
     * Emits enrolled-card models with installment data, delivered on the main thread.
     */
    fun getOnInstallmentStatus(): Observable<PaymentActionEnrolledCard> {
        return onInstallmentStatus
    }

    /**
     * The main stream the view renders; it replays the latest state to a new subscriber.
     */
    fun getOnStatusViewChange(): Observable<PaymentViewState> {
        return onStatusViewChange
    }

    /**
     * Public entry point for loading PSE banks into a form action.
     */
    fun getPseBanks(actionForm: PaymentActionForm) {
        getPseBanksList(actionForm)
    }

    /**
     * In seamless mode the payment is created here, with a new random UUID as the idempotency key
     * on every call. Otherwise the token is returned to the view as an action.
     */
    internal fun nextStepAfterOtt(oneTimeToken: OneTimeToken) {
        if (checkoutModel.sdkSeamless) {
            createPayments(
                oneTimeToken.ott,
                UUID.randomUUID().toString()
            )
        } else {
            returnActionByCode(token = oneTimeToken)
        }
    }

    /**
     * Made public so that onDestroy can call it. CompositeDisposable.dispose can be called more
     * than once, and any disposable added after it is disposed right away.
     */
    public override fun onCleared() {
        disposables.dispose()
    }

    /**
     * The lifecycle callbacks other than onDestroy do nothing.
     */
    override fun onCreate(owner: LifecycleOwner) {}
    override fun onDestroy(owner: LifecycleOwner) {
        onCleared()
    }

    override fun onPause(owner: LifecycleOwner) {}
    override fun onResume(owner: LifecycleOwner) {}
    override fun onStart(owner: LifecycleOwner) {}
    override fun onStop(owner: LifecycleOwner) {}
}
