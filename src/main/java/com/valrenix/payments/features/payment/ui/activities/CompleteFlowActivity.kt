/*
 * Runs a whole payment in one activity: it starts the payment through StartCheckoutViewModel
 * (browser info first, then InitPayment), shows the form each PaymentViewState asks for (card,
 * step-by-step card, dynamic card or APM form, customer form, enrolled card CVV or installments,
 * Click to Pay), runs the 3-D Secure device profile when a setup arrives, and sends the user's input
 * back as intents. Once the payment exists (seamless flows create it from the one-time token; other
 * flows hand the token to the merchant's listener, which creates it) the payment's actions and
 * status run in ContinueCheckoutActivity, whose PAYMENT_STATE comes back with the TOKEN. Every exit
 * goes through finishWithResult. StartCheckoutActivity is this flow ending at the one-time token.
 */
package com.valrenix.payments.features.payment.ui.activities

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.valrenix.components.extensions.cyberSourceFraud
import com.valrenix.components.extensions.getYunoLanguage
import com.valrenix.components.extensions.threeDSecureProfile
import com.valrenix.domain.GetCheckoutSessionConfigUseCase
import com.valrenix.domain.GetCountryDataUseCase
import com.valrenix.domain.GetSettingsUseCase
import com.valrenix.payments.base.viewModels.InitPayment
import com.valrenix.payments.base.viewModels.OnTryAgainAction
import com.valrenix.payments.base.viewModels.UpdateCardInformation
import com.valrenix.payments.base.viewModels.UpdatePayerInformation
import com.valrenix.payments.core.Yuno
import com.valrenix.payments.core.repositories.ParamsRepositoryFraud
import com.valrenix.payments.core.repositories.ParamsRepositoryPayment
import com.valrenix.payments.core.repositories.SdkSettingsRepository
import com.valrenix.payments.core.repositories.TreeDSecureSetupRepository
import com.valrenix.payments.core.useCases.GetInstallmentsInformationUseCase
import com.valrenix.payments.core.useCases.GetThreeDSecureSetupUseCase
import com.valrenix.payments.core.useCases.YunoLogReporter
import com.valrenix.payments.di.getInjector
import com.valrenix.payments.features.base.ui.activities.BaseActivity
import com.valrenix.payments.features.base.ui.screens.CardFormType
import com.valrenix.payments.features.base.ui.views.MessageNotificationView
import com.valrenix.payments.features.base.ui.views.NotificationViewState
import com.valrenix.payments.features.base.ui.views.PaymentInternalErrorNotification
import com.valrenix.payments.features.enrollment.viewModels.PaymentActionEnrolledCard
import com.valrenix.payments.features.enrollment.viewModels.PaymentActionForm
import com.valrenix.payments.features.payment.PAYMENT_RESULT_DATA_STATE
import com.valrenix.payments.features.payment.PAYMENT_RESULT_DATA_TOKEN
import com.valrenix.payments.features.payment.PAYMENT_TYPE_CARD
import com.valrenix.payments.features.payment.PAYMENT_TYPE_CLICK_TO_PAY
import com.valrenix.payments.features.payment.models.BrowserInfo
import com.valrenix.payments.features.payment.models.CheckoutModel
import com.valrenix.payments.features.payment.models.CustomerPayer
import com.valrenix.payments.features.payment.models.InstallmentsInformation
import com.valrenix.payments.features.payment.models.OneTimeToken
import com.valrenix.payments.features.payment.models.PaymentCardInformation
import com.valrenix.payments.features.payment.models.PaymentStates
import com.valrenix.payments.features.payment.models.TicketInfo
import com.valrenix.payments.features.payment.models.WalletInformation
import com.valrenix.payments.features.payment.ui.screens.BrowserInfoWebView
import com.valrenix.payments.features.payment.ui.screens.ClickToPayWebView
import com.valrenix.payments.features.payment.ui.screens.DynamicApmFormScreen
import com.valrenix.payments.features.payment.ui.screens.DynamicCardFormScreen
import com.valrenix.payments.features.payment.ui.screens.PaymentCardCvvScreen
import com.valrenix.payments.features.payment.ui.screens.PaymentCardFormScreen
import com.valrenix.payments.features.payment.ui.screens.PaymentCardInstallmentScreen
import com.valrenix.payments.features.payment.ui.screens.PaymentCardStepScreen
import com.valrenix.payments.features.payment.ui.screens.PaymentCustomerFormScreen
import com.valrenix.payments.features.payment.ui.views.CardDeployedInformation
import com.valrenix.payments.features.payment.useCases.CreatePaymentUseCase
import com.valrenix.payments.features.payment.useCases.GetPaymentInformationUseCase
import com.valrenix.payments.features.payment.useCases.GetPseBanksUseCase
import com.valrenix.payments.features.payment.useCases.StartPaymentUseCase
import com.valrenix.payments.features.payment.viewModels.PaymentViewState
import com.valrenix.payments.features.payment.viewModels.StartCheckoutViewModel
import com.valrenix.payments.network.services.core.models.EventDTO
import com.valrenix.payments.network.services.core.models.EventMetaDataDTO
import com.valrenix.providers.Koin
import kotlinx.coroutines.launch

internal open class CompleteFlowActivity : BaseActivity() {

    /** Every screen, and the hidden browser-info page, is placed in this full-screen layout. */
    internal lateinit var container: LinearLayout

    /** Built on first use from the injector's registrations (onCreate's addObserver). */
    internal val startViewModel: StartCheckoutViewModel by lazy {
        StartCheckoutViewModel(
            resolveDependency<CheckoutModel>(),
            resolveDependency<CardDeployedInformation>(),
            resolveDependency<StartPaymentUseCase>(),
            resolveDependency<GetPseBanksUseCase>(),
            resolveDependency<GetPaymentInformationUseCase>(),
            resolveDependency<GetCountryDataUseCase>(),
            resolveDependency<GetCheckoutSessionConfigUseCase>(),
            resolveDependency<GetSettingsUseCase>(),
            resolveDependency<ParamsRepositoryFraud>(),
            resolveDependency<GetInstallmentsInformationUseCase>(),
            resolveDependency<GetThreeDSecureSetupUseCase>(),
            getYunoLanguage(this),
            cyberSourceFraud(this),
            resolveDependency<TreeDSecureSetupRepository>(),
            resolveDependency<CreatePaymentUseCase>(),
            resolveDependency<ParamsRepositoryPayment>(),
            resolveDependencyOrNull<YunoLogReporter>()
        )
    }

    /** The action whose screen is on display, so a repeated emission does not rebuild it. */
    private var shownAction: Any? = null

    /** The one-time token of this payment, returned with the final state. */
    private var oneTimeToken: String? = null

    /** The payment's actions and status run in ContinueCheckoutActivity; its state ends this flow. */
    private val continueLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        finishWithResult(result.resultCode, result.data?.getStringExtra(PAYMENT_RESULT_DATA_STATE) ?: "INTERNAL_ERROR")
    }

    private inline fun <reified T : Any> resolveDependency(): T =
        getInjector().getNullable<T>() ?: throw Exception("Object not injected ${T::class.java.name}")

    private inline fun <reified T : Any> resolveDependencyOrNull(): T? = getInjector().getNullable<T>()

    override fun onCreate(savedInstanceState: Bundle?) {
        metricsStateHolder?.state?.putState("Activity", javaClass.simpleName)
        super.onCreate(savedInstanceState)
        if (Build.VERSION.SDK_INT >= 29) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        container = LinearLayout(this)
        setContentView(container, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        addEnvLabel()
        lifecycle.addObserver(startViewModel)
        subscribeViewModel()
        showLoading(true)
        getBrowserInfo { browserInfo ->
            startViewModel.sendIntent(InitPayment(this, browserInfo))
        }
    }

    override fun onStop() {
        getPublishBatch()?.publishBatch(this)
        super.onStop()
    }

    override fun onBackPressed() {
        finishWithResult(Activity.RESULT_CANCELED, "CANCELED")
        super.onBackPressed()
    }

    override fun onLoaderTimeOut() {
        super.onLoaderTimeOut()
        showNotificationView(PaymentStates.INTERNAL_ERROR)
    }

    private fun subscribeViewModel() {
        disposables.addAll(
            startViewModel.getOnStatusViewChange().subscribe { validateState(it) },
            startViewModel.getOnInstallmentStatus().subscribe { showEnrolledCardForm(it, installmentsRequested = true) },
            startViewModel.getOn3DsChange().subscribe { if (it) launchThreeDSecureProfile() }
        )
    }

    /** The page's browser info starts the payment. */
    private fun getBrowserInfo(onCollected: (BrowserInfo?) -> Unit) {
        val webView = BrowserInfoWebView.newInstance(this)
        container.addView(webView, LinearLayout.LayoutParams(1, 1))
        BrowserInfoCollector(webView, this, onCollected).collect()
    }

    private fun validateState(state: PaymentViewState) {
        state.eventsLogsConfig?.let { registerEventsLogsConfig(it) }
        showLoading(state.isLoading, origin = state.requestAction.orEmpty())
        state.errorModel?.let {
            reportErrorLog(it.errorMessage, "sdk_error", state.requestAction.orEmpty(), javaClass.simpleName)
            showNotificationView(PaymentStates.INTERNAL_ERROR)
            return
        }
        if (state.isActionCompleted) {
            continuePayment()
            return
        }
        val action = state.actionModel ?: return
        if (action == shownAction) return
        when (action) {
            is PaymentActionForm -> showForm(action)
            is PaymentActionEnrolledCard -> showEnrolledCardForm(action)
            is OneTimeToken -> {
                shownAction = action
                oneTimeToken = action.ott
                onOneTimeToken(action)
            }
        }
    }

    /**
     * The merchant's listener creates the payment from the token, and the payment then continues
     * here. Without a listener the token is the result.
     */
    protected open fun onOneTimeToken(token: OneTimeToken) {
        val listener = startViewModel.checkoutModel.merchantListenerInfo
        if (listener == null) {
            finishWithResult(Activity.RESULT_OK, null)
            return
        }
        showLoading(true)
        lifecycleScope.launch {
            listener(token.ott)
            continuePayment()
        }
    }

    private fun continuePayment() {
        showLoading(false)
        continueLauncher.launch(
            Intent(this, ContinueCheckoutActivity::class.java).putExtra(
                ACTIVITY_PARAM_SHOW_STATUS, intent.getBooleanExtra(ACTIVITY_PARAM_SHOW_STATUS, true)
            )
        )
    }

    private fun showScreen(action: Any, view: View) {
        shownAction = action
        container.removeAllViews()
        container.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    private fun closeByUser() = finishWithResult(Activity.RESULT_CANCELED, "CANCELED")

    private fun showForm(action: PaymentActionForm) {
        val settings = resolveDependencyOrNull<SdkSettingsRepository>()?.getValue()?.sdkSettings?.dynamicSdk
        when {
            action.type == PAYMENT_TYPE_CLICK_TO_PAY -> {
                val clickToPay = ClickToPayWebView(this)
                clickToPay.setUpView(
                    onClose = ::closeByUser,
                    onCompleteForm = ClickToPayHandler(startViewModel),
                    onError = { showNotificationView(PaymentStates.INTERNAL_ERROR) }
                )
                showScreen(action, clickToPay)
            }

            action.type == PAYMENT_TYPE_CARD -> {
                val cardFlow = Yuno.getInstance(this).config.cardFlow
                val dynamicCardFlow = settings?.enableCardFlow?.let {
                    if (cardFlow == CardFormType.ONE_STEP) it.oneStepFlow else it.stepByStepFlow
                } == true
                when {
                    dynamicCardFlow -> {
                        val screen = DynamicCardFormScreen(this, lifecycle, getEventReporter())
                        screen.setUpView(
                            onClose = ::closeByUser,
                            isLoading = { showLoading(it) },
                            onCompleteForm = CardFormHandler(this),
                            onError = { showNotificationView(PaymentStates.INTERNAL_ERROR) }
                        )
                        showScreen(action, screen.view)
                    }

                    cardFlow == CardFormType.ONE_STEP -> {
                        val screen = PaymentCardFormScreen(this, this)
                        screen.setUpView(action, ::closeByUser, CardFormHandler(this))
                        showScreen(action, screen.view)
                    }

                    else -> {
                        val screen = PaymentCardStepScreen(this, this)
                        screen.setUpView(action, ::closeByUser, CardStepsHandler(this))
                        showScreen(action, screen.view)
                    }
                }
            }

            // Banks (issuers) are fetched first; the form comes back with them.
            action.requiredFields?.issuers == true && action.banksList == null -> {
                shownAction = action
                startViewModel.getPseBanks(action)
            }

            settings?.enableApmFlow == true -> {
                val screen = DynamicApmFormScreen(this, lifecycle, action.type, getEventReporter())
                screen.setUpView(
                    onClose = ::closeByUser,
                    isLoading = { showLoading(it) },
                    onCompleteForm = DynamicApmFormHandler(this),
                    onError = { showNotificationView(PaymentStates.INTERNAL_ERROR) }
                )
                showScreen(action, screen.view)
            }

            else -> {
                val screen = PaymentCustomerFormScreen(this, this)
                // A session whose payment providers list KOIN sends its fingerprint session as the third-party session id.
                val koin = resolveDependency<ParamsRepositoryPayment>().getValue()?.any { it.providerId == "KOIN" } == true
                screen.setUpView(action, if (koin) Koin(this).getThirdPartySessionId() else null, ::closeByUser, BankTransferFormHandler(this))
                showScreen(action, screen.view)
            }
        }
    }

    /**
     * An enrolled card that needs installments gets its plans first. With only installments to
     * choose the installment list is shown, otherwise the CVV form with whatever else it needs.
     */
    private fun showEnrolledCardForm(action: PaymentActionEnrolledCard, installmentsRequested: Boolean = false) {
        val fields = action.requiredFields
        if (fields?.installments == true && action.installments == null && !installmentsRequested) {
            shownAction = action
            startViewModel.getInstallmentsInformationService(action)
            return
        }
        val onlyInstallments = action.installments != null && fields?.securityCode != true &&
            fields?.document != true && fields?.phone != true && fields?.billingAddress != true && fields?.email != true
        if (onlyInstallments) {
            val screen = PaymentCardInstallmentScreen(this)
            screen.setUpView(action.installments, ::closeByUser, InstallmentScreenHandler(startViewModel))
            showScreen(action, screen.view)
        } else {
            val screen = PaymentCardCvvScreen(this, this)
            screen.setUpView(action, ::closeByUser, CardCvvFormHandler(startViewModel))
            showScreen(action, screen.view)
        }
    }

    /**
     * The device profile of the 3-D Secure setup runs in a hidden page; whatever it answers, the
     * payment then goes on (ThreeDSecureFlowHandler marks the step done).
     */
    private fun launchThreeDSecureProfile() {
        val setup = startViewModel.threeDSecureSetupRepository.getValue()
        if (setup?.collectUrl.isNullOrEmpty() || setup?.token.isNullOrEmpty()) {
            startViewModel.checkoutModel.is3DsCompleted = true
            return
        }
        val handler = ThreeDSecureFlowHandler(System.currentTimeMillis(), this)
        disposables.add(
            threeDSecureProfile(
                providerId = setup?.providerId.orEmpty(),
                threeDSecureTimeout = setup?.timeout,
                redirectUrl = setup?.collectUrl,
                accessToken = setup?.token,
                context = this
            ).subscribe({ handler(it) }, { handler(null) })
        )
    }

    internal fun updateCardInformation(
        paymentCardInformation: PaymentCardInformation,
        customerPayer: CustomerPayer,
        installmentsInformation: InstallmentsInformation?
    ) {
        startViewModel.sendIntent(
            UpdateCardInformation(
                paymentCardInformation = paymentCardInformation,
                customerInformation = customerPayer,
                installment = installmentsInformation
            )
        )
    }

    internal fun updatePayerInformation(
        issuerId: String?,
        customerPayer: CustomerPayer,
        walletInformation: WalletInformation?,
        ticketInfo: TicketInfo?,
        installmentsInformation: InstallmentsInformation? = null
    ) {
        startViewModel.sendIntent(
            UpdatePayerInformation(
                issuerId = issuerId,
                customerInformation = customerPayer,
                walletInformation = walletInformation,
                ticketInfo = ticketInfo,
                installment = installmentsInformation
            )
        )
    }

    /** An error log: errorName as severity, methodName as code, classPath as type. */
    internal fun reportErrorLog(message: String?, errorName: String, methodName: String, classPath: String) {
        getLogsReporter()?.reportLog(
            EventDTO(
                sessionCheckout = startViewModel.checkoutModel.checkoutSession,
                eventType = "ERROR",
                metaData = EventMetaDataDTO(countryCode = startViewModel.checkoutModel.countryCode),
                severity = errorName,
                errorCode = methodName,
                errorType = classPath,
                message = message
            ),
            this
        )
    }

    /**
     * The internal-error screen closes with INTERNAL_ERROR or tries again. Without the status
     * screen the activity closes at once.
     */
    private fun showNotificationView(state: PaymentStates) {
        showLoading(false)
        shownAction = null
        container.removeAllViews()
        if (intent.getBooleanExtra(ACTIVITY_PARAM_SHOW_STATUS, true)) {
            val notification = MessageNotificationView(this)
            notification.setUpView(stateModel = getMessageByState(state))
            container.addView(notification.view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        } else {
            finishWithResult(-2, "INTERNAL_ERROR")
        }
    }

    private fun getMessageByState(state: PaymentStates): NotificationViewState =
        PaymentInternalErrorNotification(onClickCloseAction = {
            finishWithResult(-2, "INTERNAL_ERROR")
        }, onClickTryAgainAction = {
            container.removeAllViews()
            disposables.clear()
            subscribeViewModel()
            startViewModel.sendIntent(OnTryAgainAction.INSTANCE)
        }, eventTrackingName = state.name)

    /**
     * The result carries the payment's state (none when the flow ends at the token) and, once
     * there is one, the one-time token.
     */
    protected fun finishWithResult(resultCode: Int, state: String?, extras: Intent.() -> Unit = {}) {
        getPublishBatch()?.publishBatch(this)
        setResult(resultCode, Intent().apply {
            state?.let { putExtra(PAYMENT_RESULT_DATA_STATE, it) }
            oneTimeToken?.let { putExtra(PAYMENT_RESULT_DATA_TOKEN, it) }
            extras()
        })
        finish()
    }

    private companion object {
        const val ACTIVITY_PARAM_SHOW_STATUS = "activity_param_show_payment_status_screen"
    }
}
