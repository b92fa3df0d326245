/*
 * Drives the screen for a checkout that is already under way. Each ContinueCheckoutViewState the
 * view model emits goes to validateState, which sets the loader, reports errors, and then either
 * starts the pending action or shows a status notification. Every screen, web view and
 * notification is placed in one full-screen LinearLayout. The shared isOnPayment flag stops later
 * emissions from clearing or rebuilding a screen once an action holds it. Every exit goes through
 * finishWithResult, which clears session data, reports a completion event and returns a
 * PAYMENT_STATE extra, while Google Pay results come back through onActivityResult.
 */
package com.valrenix.payments.features.payment.ui.activities

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentData
import com.valrenix.components.extensions.HtmlRequestAdyen
import com.valrenix.components.extensions.PaymentActionHtmlRequest
import com.valrenix.components.extensions.PaymentActionHtmlResponse
import com.valrenix.components.extensions.getCardDetails
import com.valrenix.components.extensions.getCardNetwork
import com.valrenix.components.extensions.getProtocolVersion
import com.valrenix.components.extensions.getToken
import com.valrenix.components.extensions.orTrue
import com.valrenix.components.extensions.showCustomSnackbarGooglePixFailed
import com.valrenix.data.local.PrefsManager
import com.valrenix.domain.GetCountryDataUseCase
import com.valrenix.payments.core.repositories.ParamsRepositoryFraud
import com.valrenix.payments.di.getInjector
import com.valrenix.payments.features.base.ui.activities.BaseActivity
import com.valrenix.payments.features.base.ui.views.CustomWebView
import com.valrenix.payments.features.base.ui.views.MessageNotificationView
import com.valrenix.payments.features.base.ui.views.NotificationViewState
import com.valrenix.payments.features.base.ui.views.PaymentCancelledErrorNotification
import com.valrenix.payments.features.base.ui.views.PaymentCancelledNotification
import com.valrenix.payments.features.base.ui.views.PaymentExpiredNotification
import com.valrenix.payments.features.base.ui.views.PaymentInternalErrorNotification
import com.valrenix.payments.features.base.ui.views.PaymentPendingAuthorizedNotification
import com.valrenix.payments.features.base.ui.views.PaymentPendingNotification
import com.valrenix.payments.features.base.ui.views.PaymentSuccessNotification
import com.valrenix.payments.features.enrollment.startEnrollment
import com.valrenix.payments.features.enrollment.viewModels.PaymentActionOtp
import com.valrenix.payments.features.enrollment.viewModels.RedirectAction
import com.valrenix.payments.features.payment.PAYMENT_TYPE_7ELEVEN
import com.valrenix.payments.features.payment.PAYMENT_TYPE_ALFAMART
import com.valrenix.payments.features.payment.PAYMENT_TYPE_BANCO_POPULAR
import com.valrenix.payments.features.payment.PAYMENT_TYPE_BANK_TRANSFER_AR
import com.valrenix.payments.features.payment.PAYMENT_TYPE_BOLETO
import com.valrenix.payments.features.payment.PAYMENT_TYPE_CASH
import com.valrenix.payments.features.payment.PAYMENT_TYPE_CODI
import com.valrenix.payments.features.payment.PAYMENT_TYPE_DE_UNA
import com.valrenix.payments.features.payment.PAYMENT_TYPE_EFECTY
import com.valrenix.payments.features.payment.PAYMENT_TYPE_GOOGLE_PAY
import com.valrenix.payments.features.payment.PAYMENT_TYPE_NEQUI
import com.valrenix.payments.features.payment.PAYMENT_TYPE_NUPAY
import com.valrenix.payments.features.payment.PAYMENT_TYPE_PAGOFACIL
import com.valrenix.payments.features.payment.PAYMENT_TYPE_PAGO_AL_PASO
import com.valrenix.payments.features.payment.PAYMENT_TYPE_PIX
import com.valrenix.payments.features.payment.PAYMENT_TYPE_PIX_PARCELADO
import com.valrenix.payments.features.payment.PAYMENT_TYPE_PUNTO_PAGO
import com.valrenix.payments.features.payment.PAYMENT_TYPE_PUNTO_XPRESS
import com.valrenix.payments.features.payment.PAYMENT_TYPE_RAPI_PAGO
import com.valrenix.payments.features.payment.PAYMENT_TYPE_SENCILLITO
import com.valrenix.payments.features.payment.PAYMENT_TYPE_SPEI
import com.valrenix.payments.features.payment.PAYMENT_TYPE_TRANSFERENCIA_30
import com.valrenix.payments.features.payment.models.CheckoutModel
import com.valrenix.payments.features.payment.models.PaymentActionCode
import com.valrenix.payments.features.payment.models.PaymentActionHtmlRender
import com.valrenix.payments.features.payment.models.PaymentActionSdkProvider
import com.valrenix.payments.features.payment.models.PaymentActionThreeDSecureRedirect
import com.valrenix.payments.features.payment.models.PaymentInfoAction
import com.valrenix.payments.features.payment.models.PaymentStates
import com.valrenix.payments.features.payment.models.PaymentSubStates
import com.valrenix.payments.features.payment.models.mapPaymentActionToString
import com.valrenix.payments.features.payment.ui.screens.ActionCodeScreen
import com.valrenix.payments.features.payment.ui.screens.AlfamartCodeScreen
import com.valrenix.payments.features.payment.ui.screens.BancoPopularScreen
import com.valrenix.payments.features.payment.ui.screens.BankTransferARCodeScreen
import com.valrenix.payments.features.payment.ui.screens.BoletoCodeScreen
import com.valrenix.payments.features.payment.ui.screens.CashCodeScreen
import com.valrenix.payments.features.payment.ui.screens.CodiScreen
import com.valrenix.payments.features.payment.ui.screens.DynamicScreen
import com.valrenix.payments.features.payment.ui.screens.EfectyCodeScreen
import com.valrenix.payments.features.payment.ui.screens.GooglePaySdk
import com.valrenix.payments.features.payment.ui.screens.KoinInfoScreen
import com.valrenix.payments.features.payment.ui.screens.OtpCodePaymentScreen
import com.valrenix.payments.features.payment.ui.screens.PagoAlPasoCodeScreen
import com.valrenix.payments.features.payment.ui.screens.PagoFacilCodeScreen
import com.valrenix.payments.features.payment.ui.screens.PixPinCodeScreen
import com.valrenix.payments.features.payment.ui.screens.PuntoPagoCodeScreen
import com.valrenix.payments.features.payment.ui.screens.PuntoXpressScreen
import com.valrenix.payments.features.payment.ui.screens.RapiPagoScreen
import com.valrenix.payments.features.payment.ui.screens.SencillitoScreen
import com.valrenix.payments.features.payment.ui.screens.SevenElevenCodeScreen
import com.valrenix.payments.features.payment.ui.screens.SpeiCodeScreen
import com.valrenix.payments.features.payment.ui.screens.ThreeDSecureScreen
import com.valrenix.payments.features.payment.ui.screens.TransferenciaCodeScreen
import com.valrenix.payments.features.payment.useCases.CompletePaymentUseCase
import com.valrenix.payments.features.payment.useCases.ExpirePaymentUseCase
import com.valrenix.payments.features.payment.useCases.GetPaymentStateUseCase
import com.valrenix.payments.features.payment.useCases.PaymentAckUseCase
import com.valrenix.payments.features.payment.viewModels.ContinueCheckoutViewModel
import com.valrenix.payments.features.payment.viewModels.ContinueCheckoutViewState
import com.valrenix.payments.network.services.core.models.EventDTO
import com.valrenix.payments.network.services.core.models.EventMetaDataDTO
import com.valrenix.payments.network.services.core.models.ParamsDTO
import com.valrenix.payments.network.services.payments.models.CardDataDTO
import com.valrenix.payments.network.services.payments.models.PaymentMethodDetailsDTO
import com.valrenix.payments.network.services.payments.models.WalletDTO
import com.valrenix.payments.network.socket.SocketManager
import com.valrenix.payments.preferences.PreferencesKey

import kotlin.Pair
import kotlin.lazy

import org.json.JSONException
import org.json.JSONObject

/**
 * This activity represents all the status flow of the checkout (checkout, enroll, payment, etc)
 */
class ContinueCheckoutActivity : BaseActivity() {
    /**
     * Set by showGooglePaySdk before the Google Pay sheet opens, and read later by
     * handlePaymentSuccess to fill WalletDTO.merchantId. It stays null if payment data arrives
     * without showGooglePaySdk having run in this instance.
     */
    private var currentMerchantId: String? = null
    /**
     * Created on first access, which is the lifecycle.addObserver call in onCreate. Every
     * dependency goes through resolveDependency, so a missing registration throws at that moment
     * rather than later in the flow.
     */
    private val viewModel: ContinueCheckoutViewModel by lazy {
        ContinueCheckoutViewModel(
            resolveDependency<CheckoutModel>(),
            resolveDependency<GetPaymentStateUseCase>(),
            resolveDependency<PaymentAckUseCase>(),
            resolveDependency<HtmlRequestAdyen>(),
            resolveDependency<CompletePaymentUseCase>(),
            resolveDependency<ExpirePaymentUseCase>(),
            resolveDependency<SocketManager>(),
            resolveDependency<GetCountryDataUseCase>(),
            resolveDependency<ParamsRepositoryFraud>(),
            true
        )
    }
    /**
     * Becomes true once an action owns the screen: a web view, an external app, the 3DS screen,
     * the PIX screen or enrollment. While it is true, validateState no longer clears the container
     * and the guarded action branches are skipped, so a repeated emission cannot stack a second
     * screen. The only place it goes back to false is a RESULT_CANCELED in handlePixGooglePayment.
     */
    private var isOnPayment: Boolean = false

    /**
     * Assigned in initContainer during onCreate. Any method that touches it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var container: LinearLayout

    // Looks up a cached instance, then a creator (cached afterwards), then a factory
    private inline fun <reified T : Any> resolveDependency(): T {
        val injector = getInjector()
        val name = T::class.java.name
        return when {
            // A stored instance is returned as is, so every caller shares the same object. Because
            // T is reified, the cast is checked and a wrong stored type throws ClassCastException.
            injector.instances.containsKey(name) -> injector.instances[name] as T
            injector.creators.containsKey(name) -> {
                // A creator runs only once per name, because its result is stored in instances and
                // the next lookup stops at the first branch.
                val instance = injector.creators.getValue(name).invoke()
                injector.instances[name] = instance
                instance as T
            }
            // Factory results are never cached, so each call builds a new object.
            injector.factories.containsKey(name) -> injector.factories.getValue(name).invoke() as T
            else -> throw Exception("Object not injected ${T::class.java.name}")
        }
    }

    // Same lookup as resolveDependency, but yields null when nothing is registered
    private inline fun <reified T : Any> resolveDependencyOrNull(): T? {
        val injector = getInjector()
        val name = T::class.java.name
        return when {
            // A registered entry whose stored value is null also comes back as null here, not only
            // a missing registration.
            injector.instances.containsKey(name) -> injector.instances[name] as T?
            injector.creators.containsKey(name) -> {
                val instance = injector.creators.getValue(name).invoke()
                injector.instances[name] = instance
                instance as T?
            }
            injector.factories.containsKey(name) -> injector.factories.getValue(name).invoke() as T?
            else -> null
        }
    }

    /**
     * The LinearLayout becomes the whole content view. Every later screen must therefore be added
     * through addViewToContainer.
     */
    private fun initContainer() {
        container = LinearLayout(this)
        setContentView(container, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    /**
     * Both dimensions are MATCH_PARENT. Callers normally empty the container first, in
     * validateState or showNotificationView, so the new view fills the screen.
     */
    private fun addViewToContainer(view: View) {
        container.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    /**
     * A new subscription is made on every resume and added to the disposables held by
     * BaseActivity. The next emission then redraws the screen for the current state.
     */
    override fun onResume() {
        super.onResume()
        subscribeViewModel()
    }

    /**
     * Pending analytics are flushed before the activity leaves the foreground, for example when
     * launchExternalApp hands control to another app.
     */
    override fun onStop() {
        getPublishBatch()?.publishBatch(this)
        super.onStop()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Recorded before super.onCreate so the metrics state names this activity for any work the
        // base class does while it is created.
        metricsStateHolder?.state?.putState("Activity", "ContinueCheckoutActivity")
        super.onCreate(savedInstanceState)

        // The portrait lock applies only from API level 29. Older devices keep whatever
        // orientation applies otherwise.
        if (Build.VERSION.SDK_INT >= 29) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        initContainer()
        addEnvLabel()
        // This line forces the lazy view model into existence and hooks it to the activity
        // lifecycle. It must run after the container exists, because emissions redraw into the
        // container.
        lifecycle.addObserver(viewModel)
        this.setReturning(true)
    }

    override fun onBackPressed() {
        // finishWithResult already sets RESULT_CANCELED with "CANCELED" and calls finish(). The
        // super call then runs on an activity that is already finishing.
        finishWithResult(Activity.RESULT_CANCELED, "CANCELED")
        super.onBackPressed()
    }

    override fun onLoaderTimeOut() {
        // A loader timeout replaces whatever is shown with the internal-error notification.
        // Through getMessageByState, that notification is the only one that offers a try-again
        // action.
        super.onLoaderTimeOut()
        showNotificationView(PaymentStates.INTERNAL_ERROR)
    }

    private fun subscribeViewModel() {
        disposables.addAll(
            viewModel.onStatusViewChange.subscribe {
                validateState(it)
            }
        )
    }

    /**
     * The steps run in a fixed order: set the loader, clear the previous screen, report any error,
     * then branch. For example, state NONE with a PaymentActionCode hides or shows the loader,
     * clears the container and reaches startPaymentAction. State SUCCEEDED with subState NONE
     * instead reaches showNotificationView(SUCCEEDED, NONE).
     */
    private fun validateState(states: ContinueCheckoutViewState) {
        // The negated group is true only when the state is NONE or the action is not a
        // RedirectAction. The next clause requires a RedirectAction, so the whole test holds only
        // for state NONE, a RedirectAction, no loading, no error, and a subState that is neither
        // waiting value. Example: NONE plus RedirectAction with isLoading false leaves the loader
        // alone, while the same state with isLoading true calls showLoading(true).
        if ((states.state != PaymentStates.NONE && states.actionModel is RedirectAction).not() &&
            states.actionModel is RedirectAction &&
            states.isLoading.not() &&
            states.errorModel == null &&
            states.subState != PaymentSubStates.WAITING_ADDITIONAL_STEP &&
            states.subState != PaymentSubStates.WAITING_FOR_ENROLLMENT
        ) {
            // no loader while only a redirect action is pending
        } else {
            // A null origin is passed as an empty string.
            showLoading(states.isLoading, origin = states.origin.orEmpty())
        }

        // Emptying the container on each emission removes the previous screen before a new one is
        // drawn. Once an action owns the screen, the web view or code screen must survive later
        // emissions, so the step is skipped.
        if (isOnPayment.not()) {
            container.removeAllViews()
        }

        // Errors are logged, reported as "sdk_error" and shown as the internal-error notification.
        // The method does not return here, so the branches below still run and may replace that
        // notification.
        states.errorModel?.let {
            getLogsReporter()?.reportLog(
                log = EventDTO(
                    typeEvent = "ERROR",
                    checkoutSession = viewModel.checkoutModel.checkoutSession,
                    log = it.errorMessage,
                    originView = "continueCheckout",
                    originLogViewModel = "continueCheckoutViewModel",
                    metadata = EventMetaDataDTO(countryCode = viewModel.checkoutModel.countryCode)
                ),
                context = this@ContinueCheckoutActivity
            )
            getEventReporter()?.reportEventWithCheckoutModel(
                event = EventDTO(
                    typeEvent = "sdk_error",
                    error = it.errorMessage
                ),
                context = this@ContinueCheckoutActivity,
                checkoutModel = viewModel.checkoutModel
            )
            showNotificationView(PaymentStates.INTERNAL_ERROR)
        }

        // An action is started when the state is NONE, or when the subState is
        // WAITING_ADDITIONAL_STEP or DELAYED_PROVIDER_RESPONSE. Example: PENDING with
        // WAITING_ADDITIONAL_STEP starts actionModel, while PENDING with subState NONE shows the
        // pending notification.
        if ((states.state == PaymentStates.NONE ||
                states.subState == PaymentSubStates.WAITING_ADDITIONAL_STEP ||
                states.subState == PaymentSubStates.DELAYED_PROVIDER_RESPONSE).not()
        ) {
            // Enrollment starts only the first time (isOnPayment false) and only with a non-empty
            // customer session. Otherwise control falls through to the completion check and the
            // notification.
            if (states.state == PaymentStates.PENDING &&
                states.subState == PaymentSubStates.WAITING_FOR_ENROLLMENT &&
                isOnPayment.not()
            ) {
                if (!states.customerSession.isNullOrEmpty()) {
                    // Starts enrollment with the customer session
                    startEnrollmentFlow(customerSession = states.customerSession)
                    // Returning here skips the notification, which would otherwise clear the
                    // container behind the enrollment flow.
                    return
                }
            }
            // The case matched by shouldCompleteAction is completed through the view model instead
            // of showing a status screen. Every other state reaches showNotificationView with its
            // subState, so a pending payment with a subState can display the pending-authorized
            // message.
            if (shouldCompleteAction(states)) {
                viewModel.onActionCompleted()
            } else {
                (states.state.takeIf { state -> state != PaymentStates.NONE })?.let {
                    showNotificationView(it, states.subState)
                }
            }
        } else {
            startPaymentAction(states.actionModel)
        }
    }

    /**
     * True only for a PENDING state of type PAYMENT_TYPE_PIX_PARCELADO whose action is a
     * PaymentInfoAction with providerType exactly "KOIN". The explicit cast repeats the is-check
     * so that providerType can be read.
     */
    private fun shouldCompleteAction(state: ContinueCheckoutViewState): Boolean {
        return state.state == PaymentStates.PENDING &&
                state.type == PAYMENT_TYPE_PIX_PARCELADO &&
                state.actionModel is PaymentInfoAction &&
                (state.actionModel as PaymentInfoAction).providerType == "KOIN"
    }

    /**
     * Dispatches on the runtime type of the action. A null action, or a type not listed here, adds
     * nothing to the screen. Only the redirect, HTML and 3DS branches check isOnPayment, while
     * code, info, OTP and SDK actions are drawn on every call that reaches them.
     */
    private fun startPaymentAction(actionModel: Any?) {
        when (actionModel) {
            is RedirectAction -> {
                mapActionRedirect(actionModel)
            }

            is PaymentActionCode -> {
                mapActionCode(actionModel)
            }

            is PaymentInfoAction -> {
                mapInfoAction(actionModel)
            }

            is PaymentActionOtp -> {
                showOtpScreen(actionModel)
            }

            is PaymentActionSdkProvider -> {
                showGooglePaySdk(actionModel)
            }

            is PaymentActionHtmlRequest -> {
                if (isOnPayment.not()) {
                    // The HTML request is not drawn here. It is handed to the view model, and
                    // nothing is added to the container in this branch.
                    viewModel.handleHtmlRequestAdyen(actionModel)
                }
            }

            is PaymentActionHtmlResponse -> {
                if (isOnPayment.not()) {
                    requestHtmlPayment(actionModel)
                }
            }

            is PaymentActionThreeDSecureRedirect -> {
                if (isOnPayment.not()) {
                    threeDSecureSDK(actionModel)
                }
            }

            is PaymentActionHtmlRender -> {
                if (isOnPayment.not()) {
                    renderThreeDSecureHtml(actionModel)
                }
            }
        }
        // Every non-null action is reported once per call, including types that matched no branch
        // and actions skipped by an isOnPayment guard.
        if (actionModel != null) {
            registerActionEvent(actionModel)
        }
    }

    /**
     * isOnPayment is set before launching so that later emissions neither clear the container nor
     * restart enrollment. The loader is then hidden, because the view model emitted a loading
     * state while waiting.
     */
    private fun startEnrollmentFlow(customerSession: String?) {
        isOnPayment = true
        startEnrollment(
            customerSession.orEmpty(),
            viewModel.checkoutModel.countryCode,
            false
        )
        showLoading(isLoading = false)
    }

    /**
     * The result is not decided by which URL matched. Both the success URL and the error URL call
     * onActionCompleted, and the view model then determines the outcome.
     */
    private fun startWebView(action: RedirectAction) {
        isOnPayment = true

        val customWebView = CustomWebView(this)
        addViewToContainer(customWebView)

        // While the web view is active, page loads drive the activity loader.
        customWebView.setOnLoaderPage {
            showLoading(it)
        }
        customWebView.visibility = View.VISIBLE

        customWebView.options = CustomWebView.WebViewOptions(
            url = action.initialUrl,
            redirectSuccessUrl = Pair(
                first = action.successUrl,
                second = {
                    viewModel.onActionCompleted()
                }

            ),
            redirectErrorUrl = Pair(
                first = action.errorUrl,
                second = {
                    viewModel.onActionCompleted()
                }
            )
        )
        // onPaymentStarted runs only after the web view is attached and configured.
        viewModel.onPaymentStarted()
    }

    /**
     * The action URL is parsed as an intent URI, so any target package comes from the URI itself.
     * The package lookup decides the route: if it succeeds, the intent starts directly; if it
     * throws NameNotFoundException, the same URL goes to launchFallbackApp. A null package is
     * looked up as an empty name.
     */
    private fun launchExternalApp(action: RedirectAction) {
        isOnPayment = true
        showLoading(false)
        val intent = Intent.parseUri(
            action.initialUrl,
            Intent.URI_INTENT_SCHEME
        )

        try {
            val packageManager = packageManager
            packageManager.getPackageInfo(intent.`package` ?: "", 0)
            // App is installed, launch it
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            viewModel.onPaymentStarted()
            // The pending notification is placed before the other app opens, so it is what the
            // user sees on return.
            showNotificationView(PaymentStates.PENDING)
            startActivity(intent)
        } catch (e: PackageManager.NameNotFoundException) {
            launchFallbackApp(action.initialUrl)
        }
    }

    /**
     * Opens the raw URL with ACTION_VIEW, leaving the choice of handler to the system. isOnPayment
     * was already set by the caller.
     */
    private fun launchFallbackApp(initialUrl: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setData(Uri.parse(initialUrl))
        showNotificationView(PaymentStates.PENDING)
        viewModel.onPaymentStarted()
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            showNotificationView(PaymentStates.INTERNAL_ERROR)
        }
    }

    /**
     * The screen's callback switches to the pending notification. isOnPayment keeps later
     * emissions from building a second 3DS screen.
     */
    private fun threeDSecureSDK(actionModel: PaymentActionThreeDSecureRedirect) {
        isOnPayment = true
        val threeDSecureScreen = ThreeDSecureScreen(this)
        threeDSecureScreen.setUpView(actionModel) {
            showNotificationView(PaymentStates.PENDING)
        }
        addViewToContainer(threeDSecureScreen)
        viewModel.onPaymentStarted()
    }

    private fun mapActionRedirect(action: RedirectAction) {
        // A redirect already under way is ignored, so repeated emissions of the same
        // RedirectAction do not open a second web view or app.
        if (isOnPayment) {
            return
        }
        when (action.type) {
            // Only these three types leave the SDK for an external app. Every other redirect stays
            // inside an in-app web view.
            PAYMENT_TYPE_DE_UNA, PAYMENT_TYPE_NEQUI, PAYMENT_TYPE_NUPAY -> {
                launchExternalApp(action)
            }

            else -> {
                startWebView(action)
            }
        }
    }

    /**
     * Reports "checkoutSdk_action" with the action mapped to a string by mapPaymentActionToString,
     * tied to the view model's checkout model.
     */
    private fun registerActionEvent(actionModel: Any?) {
        getEventReporter()?.reportEventWithCheckoutModel(
            event = EventDTO(
                typeEvent = "checkoutSdk_action",
                params = ParamsDTO(
                    actionType = actionModel?.let { mapPaymentActionToString(it) }
                )
            ),
            context = this@ContinueCheckoutActivity,
            checkoutModel = viewModel.checkoutModel
        )
    }

    /**
     * The HTML in the response is loaded as a string with loadDataWithBaseURL as text/html in
     * UTF-8, so no character is read as URL escaping, and not fetched from a URL. Both redirect
     * URLs complete the action. If onFinishPayment fires, the activity closes with RESULT_CANCELED
     * and "PROCESSING", the same result closeByPaymentState gives for PENDING.
     */
    private fun requestHtmlPayment(actionModel: PaymentActionHtmlResponse) {
        isOnPayment = true

        val customWebView = CustomWebView(this)
        addViewToContainer(customWebView)

        customWebView.options = CustomWebView.WebViewOptions(
            redirectSuccessUrl = Pair(
                first = actionModel.successUrl,
                second = {
                    viewModel.onActionCompleted()
                }

            ),
            redirectErrorUrl = Pair(
                first = actionModel.errorUrl,
                second = {
                    viewModel.onActionCompleted()
                }
            ),
            onFinishPayment = {
                finishWithResult(Activity.RESULT_CANCELED, "PROCESSING")
            }
        )

        customWebView.loadDataWithBaseURL(
            null,
            actionModel.htmlResponse,
            "text/html",
            "UTF-8",
            null
        )

        viewModel.onPaymentStarted()
    }

    /**
     * The HTML is passed through the web view options rather than loadData. Success and error are
     * keyed on the same redirectUrl, and both complete the action, so the view model decides the
     * outcome.
     */
    private fun renderThreeDSecureHtml(actionModel: PaymentActionHtmlRender) {
        isOnPayment = true

        val customWebView = CustomWebView(this)
        addViewToContainer(customWebView)

        customWebView.setOnLoaderPage {
            showLoading(it)
        }
        customWebView.visibility = View.VISIBLE

        customWebView.options = CustomWebView.WebViewOptions(
            html = actionModel.html,
            redirectSuccessUrl = Pair(
                first = actionModel.redirectUrl,
                second = {
                    viewModel.onActionCompleted()
                }

            ),
            redirectErrorUrl = Pair(
                first = actionModel.redirectUrl,
                second = {
                    viewModel.onActionCompleted()
                }
            )
        )
        viewModel.onPaymentStarted()
    }

    private fun mapActionCode(action: PaymentActionCode) {
        // A server-described ui takes precedence. The per-type screens are used only when ui is
        // null.
        if (action.ui != null) {
            showDynamicScreen(action)
        } else {
            handlePaymentMethodType(action)
        }
    }

    /**
     * CODI gets a screen built without any action data. PIX_PARCELADO gets the info screen, and
     * any other type lands on the internal-error notification.
     */
    private fun mapInfoAction(action: PaymentInfoAction) {
        when (action.paymentMethodType) {
            PAYMENT_TYPE_CODI -> {
                showCodiScreenCode()
            }

            PAYMENT_TYPE_PIX_PARCELADO -> {
                showKoinScreenCode(action)
            }

            else -> {
                showNotificationView(PaymentStates.INTERNAL_ERROR)
            }
        }
    }

    private fun handlePaymentMethodType(action: PaymentActionCode) {
        when (action.paymentMethodType) {
            // Most code screens follow one pattern: build the screen, let its callback show the
            // pending notification, add it, then call onPaymentStarted. SPEI and Transferencia 3.0
            // skip the onPaymentStarted call.
            PAYMENT_TYPE_CASH -> showCashScreenCode(action)

            PAYMENT_TYPE_EFECTY -> showEfectyScreenCode(action)

            PAYMENT_TYPE_PUNTO_PAGO -> showPuntoPagoScreenCode(action)

            PAYMENT_TYPE_SENCILLITO -> showSencillitoScreenCode(action)

            PAYMENT_TYPE_PUNTO_XPRESS -> showPuntoXpressScreenCode(action)

            PAYMENT_TYPE_PAGOFACIL -> showPagofacilScreenCode(action)

            PAYMENT_TYPE_RAPI_PAGO -> showRapiPagoScreenCode(action)

            PAYMENT_TYPE_BANCO_POPULAR -> showBancoPopularScreenCode(action)

            PAYMENT_TYPE_TRANSFERENCIA_30 -> showTransferencia30ScreenCode(action)

            PAYMENT_TYPE_BOLETO -> showBoletoScreenCode(action)

            PAYMENT_TYPE_BANK_TRANSFER_AR -> showBankTransferArScreenCode(action)

            PAYMENT_TYPE_PAGO_AL_PASO -> showPagoAlPasoScreenCode(action)

            PAYMENT_TYPE_SPEI -> showSpeiScreenCode(action)

            PAYMENT_TYPE_ALFAMART -> showAlfamartScreenCode(action)

            PAYMENT_TYPE_7ELEVEN -> showSevenElevenScreenCode(action)

            // PIX is the only code type guarded here. showPixScreenCode sets isOnPayment
            // afterwards, so later emissions keep the existing PIX screen.
            PAYMENT_TYPE_PIX -> if (isOnPayment.not()) showPixScreenCode(action)

            else -> executeFallbackActionCode(action)
        }
    }

    /**
     * The screen reports two outcomes: expiry calls expirePayment, and the trailing callback shows
     * the pending notification. onPaymentStarted is not called here.
     */
    private fun showDynamicScreen(action: PaymentActionCode) {
        val dynamicScreen = DynamicScreen(this)
        dynamicScreen.setUpView(action, onExpire = {
            viewModel.expirePayment()
        }) {
            showNotificationView(PaymentStates.PENDING)
        }
        addViewToContainer(dynamicScreen.view)
    }

    /**
     * No action data is passed, so the screen is built only from its own resources.
     */
    private fun showCodiScreenCode() {
        val codiScreen = CodiScreen(this)
        codiScreen.setUpView {
            showNotificationView(PaymentStates.PENDING)
        }
        addViewToContainer(codiScreen.view)
        viewModel.onPaymentStarted()
    }

    private fun showSpeiScreenCode(actionModel: PaymentActionCode) {
        val speiScreenCode = SpeiCodeScreen(this)
        speiScreenCode.setUpView(actionModel) {
            showNotificationView(PaymentStates.PENDING)
        }
        addViewToContainer(speiScreenCode.view)
    }

    /**
     * The screen can expire the payment or move to pending. isOnPayment is set only after the view
     * is added, which stops handlePaymentMethodType from rebuilding it.
     */
    private fun showPixScreenCode(actionModel: PaymentActionCode) {
        val pixActionScreen = PixPinCodeScreen(this)
        pixActionScreen.setUpView(actionModel, onExpire = {
            viewModel.expirePayment()
        }) {
            showNotificationView(PaymentStates.PENDING)
        }
        addViewToContainer(pixActionScreen.view)
        isOnPayment = true
    }

    /**
     * Built from the PaymentInfoAction rather than a code action. onPaymentStarted is not called.
     */
    private fun showKoinScreenCode(actionModel: PaymentInfoAction) {
        val koinInfoScreen = KoinInfoScreen(this)
        koinInfoScreen.setUpView(actionModel) {
            showNotificationView(PaymentStates.PENDING)
        }
        addViewToContainer(koinInfoScreen.view)
    }

    /**
     * Template for the cash-style screens below: the screen's callback switches to the pending
     * notification, and onPaymentStarted tells the view model the user is now acting outside the
     * SDK.
     */
    private fun showCashScreenCode(actionModel: PaymentActionCode) {
        val cashCodeScreen = CashCodeScreen(this)
        cashCodeScreen.setUpView(actionModel) {
            showNotificationView(PaymentStates.PENDING)
        }
        addViewToContainer(cashCodeScreen.view)
        viewModel.onPaymentStarted()
    }

    private fun showEfectyScreenCode(actionModel: PaymentActionCode) {
        val efectyCodeScreen = EfectyCodeScreen(this)
        efectyCodeScreen.setUpView(actionModel) {
            showNotificationView(PaymentStates.PENDING)
        }
        addViewToContainer(efectyCodeScreen.view)
        viewModel.onPaymentStarted()
    }

    private fun showAlfamartScreenCode(actionModel: PaymentActionCode) {
        val alfamartCodeScreen = AlfamartCodeScreen(this)
        alfamartCodeScreen.setUpView(actionModel) {
            showNotificationView(PaymentStates.PENDING)
        }
        addViewToContainer(alfamartCodeScreen.view)
        viewModel.onPaymentStarted()
    }

    private fun showSevenElevenScreenCode(actionModel: PaymentActionCode) {
        val sevenElevenCodeScreen = SevenElevenCodeScreen(this)
        sevenElevenCodeScreen.setUpView(actionModel) {
            showNotificationView(PaymentStates.PENDING)
        }
        addViewToContainer(sevenElevenCodeScreen.view)
        viewModel.onPaymentStarted()
    }

    private fun showPuntoPagoScreenCode(actionModel: PaymentActionCode) {
        val puntoPagoCodeScreen = PuntoPagoCodeScreen(this)
        puntoPagoCodeScreen.setUpView(actionModel) {
            showNotificationView(PaymentStates.PENDING)
        }
        addViewToContainer(puntoPagoCodeScreen.view)
        viewModel.onPaymentStarted()
    }

    private fun showSencillitoScreenCode(actionModel: PaymentActionCode) {
        val sencillitoCodeScreen = SencillitoScreen(this)
        sencillitoCodeScreen.setUpView(actionModel) {
            showNotificationView(PaymentStates.PENDING)
        }
        addViewToContainer(sencillitoCodeScreen.view)
        viewModel.onPaymentStarted()
    }

    private fun showPuntoXpressScreenCode(actionModel: PaymentActionCode) {
        val puntoXpressScreen = PuntoXpressScreen(this)
        puntoXpressScreen.setUpView(actionModel) {
            showNotificationView(PaymentStates.PENDING)
        }
        addViewToContainer(puntoXpressScreen.view)
        viewModel.onPaymentStarted()
    }

    private fun showPagofacilScreenCode(actionModel: PaymentActionCode) {
        val pagoFacilCodeScreen = PagoFacilCodeScreen(this)
        pagoFacilCodeScreen.setUpView(actionModel) {
            showNotificationView(PaymentStates.PENDING)
        }
        addViewToContainer(pagoFacilCodeScreen.view)
        viewModel.onPaymentStarted()
    }

    private fun showRapiPagoScreenCode(actionModel: PaymentActionCode) {
        val rapiPagoScreen = RapiPagoScreen(this)
        rapiPagoScreen.setUpView(actionModel) {
            showNotificationView(PaymentStates.PENDING)
        }
        addViewToContainer(rapiPagoScreen.view)
        viewModel.onPaymentStarted()
    }

    private fun showBancoPopularScreenCode(actionModel: PaymentActionCode) {
        val bancoPopularScreen = BancoPopularScreen(this)
        bancoPopularScreen.setUpView(actionModel) {
            showNotificationView(PaymentStates.PENDING)
        }
        addViewToContainer(bancoPopularScreen.view)
        viewModel.onPaymentStarted()
    }

    /**
     * Unlike most code screens, this one does not call onPaymentStarted.
     */
    private fun showTransferencia30ScreenCode(actionModel: PaymentActionCode) {
        val transferencia30CodeScreen = TransferenciaCodeScreen(this)
        transferencia30CodeScreen.setUpView(actionModel) {
            showNotificationView(PaymentStates.PENDING)
        }
        addViewToContainer(transferencia30CodeScreen.view)
    }

    private fun showBoletoScreenCode(actionModel: PaymentActionCode) {
        val boletoCodeScreen = BoletoCodeScreen(this)
        boletoCodeScreen.setUpView(actionModel) {
            showNotificationView(PaymentStates.PENDING)
        }
        addViewToContainer(boletoCodeScreen.view)
        viewModel.onPaymentStarted()
    }

    private fun showBankTransferArScreenCode(actionModel: PaymentActionCode) {
        val bankTransferARCodeScreen = BankTransferARCodeScreen(this)
        bankTransferARCodeScreen.setUpView(actionModel) {
            showNotificationView(PaymentStates.PENDING)
        }
        addViewToContainer(bankTransferARCodeScreen.view)
        viewModel.onPaymentStarted()
    }

    private fun showPagoAlPasoScreenCode(actionModel: PaymentActionCode) {
        val pagoAlPasoCodeScreen = PagoAlPasoCodeScreen(this)
        pagoAlPasoCodeScreen.setUpView(actionModel) {
            showNotificationView(PaymentStates.PENDING)
        }
        addViewToContainer(pagoAlPasoCodeScreen.view)
        viewModel.onPaymentStarted()
    }

    /**
     * Single place where unlisted payment types are routed, currently straight to the generic code
     * screen.
     */
    private fun executeFallbackActionCode(actionModel: PaymentActionCode) {
        showActionCode(actionModel)
    }

    /**
     * The generic screen supports expiry through expirePayment and moves to pending through its
     * trailing callback.
     */
    private fun showActionCode(actionModel: PaymentActionCode) {
        val actionCodeScreen = ActionCodeScreen(this)
        actionCodeScreen.setUpView(actionModel, onExpire = {
            viewModel.expirePayment()
        }) {
            showNotificationView(PaymentStates.PENDING)
        }
        addViewToContainer(actionCodeScreen.view)
    }

    /**
     * The launching intent can suppress status screens through
     * "activity_param_show_payment_status_screen", which defaults to true. The checkout model is
     * resolved nullably, so this report still runs without a registered CheckoutModel. The
     * container is always emptied. When the screen is hidden, the activity closes immediately with
     * the original state.
     */
    private fun showNotificationView(state: PaymentStates, subState: PaymentSubStates = PaymentSubStates.NONE) {
        val shouldShow = intent.getBooleanExtra("activity_param_show_payment_status_screen", true)
        getEventReporter()?.reportEventWithCheckoutModel(
            event = EventDTO(
                typeEvent = "paymentStatus_checked",
                params = ParamsDTO(showPaymentStatusScreen = shouldShow)
            ),
            context = this@ContinueCheckoutActivity,
            checkoutModel = resolveDependencyOrNull<CheckoutModel>()
        )
        container.removeAllViews()
        if (shouldShow) {
            val messagePaymentStatus = MessageNotificationView(this)
            messagePaymentStatus.setUpView(
                stateModel = if (state == PaymentStates.PENDING && subState != PaymentSubStates.NONE && subState != PaymentSubStates.WAITING_FOR_ENROLLMENT) {
                    getMessageByState(PaymentStates.PENDING_AUTHORIZED)
                } else {
                    getMessageByState(state)
                }
            )
            addViewToContainer(messagePaymentStatus.view)
        } else {
            closeByPaymentState(state)
        }
    }

    /**
     * A successful OTP completes the payment with the PIN as provider, and isPartial passes
     * through orTrue(). Resend expires the current payment through the view model. Closing ends
     * the activity as CANCELED, so the caller gets -2 and "REJECT".
     */
    private fun showOtpScreen(actionModel: PaymentActionOtp) {
        val otpCodeScreen = OtpCodePaymentScreen(this)
        otpCodeScreen.setUpView(actionModel, onSuccess = { otpPin, isPartial ->
            viewModel.completePayment(
                provider = otpPin,
                isPartial = isPartial.orTrue()
            )
        }, onResendOtp = {
            viewModel.expirePayment()
        }, onCloseProcess = {
            closeByPaymentState(PaymentStates.CANCELED)
        })
        addViewToContainer(otpCodeScreen.view)
    }

    /**
     * The merchant id is stored first because the Google Pay result arrives later, in
     * onActivityResult, where handlePaymentSuccess needs it. A setup failure expires the payment
     * as "BY_PROVIDER" and finishes as ERROR, returning -2 and "FAIL".
     */
    private fun showGooglePaySdk(actionModel: PaymentActionSdkProvider) {
        currentMerchantId = actionModel.merchantId
        GooglePaySdk(this).setUpGoogle(actionModel) {
            viewModel.expirePayment("BY_PROVIDER")
            closeByPaymentState(PaymentStates.ERROR)
        }
        viewModel.onPaymentStarted()
    }

    /**
     * Maps a payment state to a result code and a PAYMENT_STATE string. SUCCEEDED gives RESULT_OK,
     * PENDING gives RESULT_CANCELED with "PROCESSING", CANCELED and EXPIRED give -2 with "REJECT",
     * and ERROR gives -2 with "FAIL". Every other state, INTERNAL_ERROR included, gives -2 with
     * "INTERNAL_ERROR".
     */
    private fun closeByPaymentState(states: PaymentStates) {
        when (states) {
            PaymentStates.SUCCEEDED ->
                finishWithResult(Activity.RESULT_OK, "SUCCEEDED")
            PaymentStates.PENDING -> {
                finishWithResult(Activity.RESULT_CANCELED, "PROCESSING")
            }

            PaymentStates.CANCELED, PaymentStates.EXPIRED -> {
                finishWithResult(-2, "REJECT")
            }

            PaymentStates.ERROR -> {
                finishWithResult(-2, "FAIL")
            }

            else -> {
                finishWithResult(-2, "INTERNAL_ERROR")
            }
        }
    }

    /**
     * Every exit passes through here. Fraud params and the stored checkout session, country and
     * merchant session id are cleared before the result is set, so the next checkout starts
     * without them. The completion event is reported and the batch published before finish(),
     * while the activity can still report.
     */
    private fun finishWithResult(resultCode: Int, state: String) {
        val resultIntent = Intent()
        val prefs = resolveDependency<PrefsManager>()
        viewModel.clearFraudParamRepository()
        prefs.remove(this, PreferencesKey.CheckoutSessionPreferencesKey)
        prefs.remove(this, PreferencesKey.CountryPreferencesKey)
        prefs.remove(this, PreferencesKey.MerchantSessionIdPreferencesKey)
        getEventReporter()?.reportEventWithCheckoutModel(
            event = EventDTO(
                typeEvent = "checkoutSdk_completed",
                params = ParamsDTO(
                    status = state
                )
            ),
            context = this@ContinueCheckoutActivity,
            checkoutModel = viewModel.checkoutModel
        )
        getPublishBatch()?.publishBatch(this)
        resultIntent.putExtra("PAYMENT_STATE", state)
        setResult(resultCode, resultIntent)
        finish()
    }

    /**
     * Each notification's close action ends the activity with the same state it displays. Only the
     * fallback internal-error notification also offers a retry, through onTryAgainAction.
     */
    private fun getMessageByState(state: PaymentStates): NotificationViewState {
        return when (state) {
            PaymentStates.SUCCEEDED -> PaymentSuccessNotification(closeButtonAction = {
                closeByPaymentState(state)
            }, eventTrackingName = state.name)

            PaymentStates.PENDING_AUTHORIZED -> PaymentPendingAuthorizedNotification(closeButtonAction = {
                closeByPaymentState(state)
            }, eventTrackingName = state.name)

            PaymentStates.PENDING -> PaymentPendingNotification(closeButtonAction = {
                closeByPaymentState(state)
            }, eventTrackingName = state.name)

            PaymentStates.CANCELED -> PaymentCancelledNotification(onClickCloseAction = {
                closeByPaymentState(state)
            }, eventTrackingName = state.name)

            PaymentStates.EXPIRED -> PaymentExpiredNotification(onClickCloseAction = {
                closeByPaymentState(state)
            }, eventTrackingName = state.name)

            PaymentStates.ERROR -> PaymentCancelledErrorNotification(onClickCloseAction = {
                closeByPaymentState(state)
            }, eventTrackingName = state.name)

            else -> PaymentInternalErrorNotification(onClickCloseAction = {
                closeByPaymentState(state)
            }, onClickTryAgainAction = {
                viewModel.onTryAgainAction()
            }, eventTrackingName = state.name)
        }
    }

    /**
     * Only request codes 991 and 990 are handled. Results for any other request code pass to super
     * and nothing more.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 991) {
            handlePaymentDataRequest(resultCode, data)
        } else if (requestCode == 990) {
            handlePixGooglePayment(resultCode,data)
        }
    }

    /**
     * An OK result with data shows the pending notification, while an OK result without data
     * changes nothing. A cancel resets isOnPayment, so the next emission can redraw the guarded
     * action screens. An error shows a snackbar over the current screen and keeps it.
     */
    private fun handlePixGooglePayment(resultCode: Int, data: Intent?){
        when (resultCode) {
            Activity.RESULT_OK -> {
                data?.let {
                    showNotificationView(PaymentStates.PENDING)
                }
            }

            Activity.RESULT_CANCELED -> {
                isOnPayment = false
            }

            AutoResolveHelper.RESULT_ERROR -> {
                showCustomSnackbarGooglePixFailed(this, container)
            }
        }
    }

    /**
     * An OK result continues only when both the intent and the PaymentData extracted from it are
     * non-null; otherwise nothing happens. A user cancel expires the payment as "BY_USER" and
     * returns -2 with "REJECT". An error expires it as "BY_PROVIDER" and returns -2 with
     * "INTERNAL_ERROR". Other result codes are ignored.
     */
    private fun handlePaymentDataRequest(resultCode: Int, data: Intent?) {
        when (resultCode) {
            Activity.RESULT_OK -> {
                data?.let {
                    PaymentData.getFromIntent(it)?.let { paymentData ->
                        handlePaymentSuccess(paymentData)
                    }
                }
            }

            Activity.RESULT_CANCELED -> {
                viewModel.expirePayment("BY_USER")
                closeByPaymentState(PaymentStates.CANCELED)
            }

            AutoResolveHelper.RESULT_ERROR -> {
                viewModel.expirePayment("BY_PROVIDER")
                closeByPaymentState(PaymentStates.INTERNAL_ERROR)
            }
        }
    }

    /**
     * The PaymentData JSON is read through the extension getters for protocol version, token and
     * card data, and the whole JSON string is kept as providerData. walletType is
     * PAYMENT_TYPE_GOOGLE_PAY only when the version is exactly "ECv2"; any other value, or null,
     * leaves it null. The card network fills both cardNetwork and cardType. A JSONException ends
     * the activity with -2 and "INTERNAL_ERROR".
     */
    private fun handlePaymentSuccess(paymentData: PaymentData) {
        try {
            val paymentInformation = JSONObject(paymentData.toJson())
            val version = paymentInformation.getProtocolVersion()
            val paymentType = if (version == "ECv2") PAYMENT_TYPE_GOOGLE_PAY else null
            var walletDto = WalletDTO(
                merchantId = currentMerchantId,
                paymentToken = paymentInformation.getToken(),
                protocolVersion = version,
                cardData = CardDataDTO(
                    cardDetails = paymentInformation.getCardDetails(),
                    cardNetwork = paymentInformation.getCardNetwork(),
                    cardType = paymentInformation.getCardNetwork()
                ),
                providerData = paymentInformation.toString()
            )
            val paymentMethodDetailsDTO = PaymentMethodDetailsDTO(
                wallet = walletDto,
                walletType = paymentType
            )
            viewModel.completePayment(paymentMethodDetails = paymentMethodDetailsDTO)
        } catch (e: JSONException) {
            closeByPaymentState(PaymentStates.INTERNAL_ERROR)
        }
    }
}
