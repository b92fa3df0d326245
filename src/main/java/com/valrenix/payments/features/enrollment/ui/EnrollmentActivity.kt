/*
 * Hosts the enrollment flow in one full-screen LinearLayout and swaps in whichever screen the view
 * model's state calls for. onCreate attaches the view model as a lifecycle observer, and onResume
 * starts observing its viewState. Each emission passes through observeViewState into
 * validateState, which sets the loader and then either shows a notification for a final state or
 * routes the pending action to a card form, customer form, OTP screen, web view or external app.
 * Screens send user input back to the view model as intents. Every exit goes through
 * finishWithResult, which clears the stored session and country preferences, reports a completion
 * event and returns the state string under "ENROLLMENT_STATE". The isEnrollmentInProcess flag
 * keeps repeated emissions from rebuilding a form or web view that is already on screen.
 */
package com.valrenix.payments.features.enrollment.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.TextAppearanceSpan
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.LinearLayout

import androidx.core.text.inSpans

import com.valrenix.components.extensions.loadImageFromUrl
import com.valrenix.components.extensions.orFalse
import com.valrenix.data.local.PrefsManager
import com.valrenix.payments.R
import com.valrenix.payments.base.extensions.ui.appendSpace
import com.valrenix.payments.core.Yuno
import com.valrenix.payments.core.repositories.SdkSettingsRepository
import com.valrenix.payments.core.useCases.EventsType
import com.valrenix.payments.di.getInjector
import com.valrenix.payments.features.base.ui.activities.BaseActivity
import com.valrenix.payments.features.base.ui.screens.CardFormType
import com.valrenix.payments.features.base.ui.views.CustomWebView
import com.valrenix.payments.features.base.ui.views.EnrollmentCancelledNotification
import com.valrenix.payments.features.base.ui.views.EnrollmentExpiredNotification
import com.valrenix.payments.features.base.ui.views.EnrollmentInternalErrorNotification
import com.valrenix.payments.features.base.ui.views.EnrollmentPendingNotification
import com.valrenix.payments.features.base.ui.views.EnrollmentSuccessNotification
import com.valrenix.payments.features.base.ui.views.MessageNotificationView
import com.valrenix.payments.features.base.ui.views.NotificationViewState
import com.valrenix.payments.features.base.ui.views.urlstrategy.DeeplinkWebViewUrlLoadingStrategy
import com.valrenix.payments.features.enrollment.ENROLLMENT_TYPE_DAVIPLATA
import com.valrenix.payments.features.enrollment.ENROLLMENT_TYPE_NUPAY_ENROLLED
import com.valrenix.payments.features.enrollment.models.EnrollmentState
import com.valrenix.payments.features.enrollment.models.EnrollmentSubStates
import com.valrenix.payments.features.enrollment.ui.screens.EnrollmentCardFormScreen
import com.valrenix.payments.features.enrollment.ui.screens.EnrollmentCardStepScreen
import com.valrenix.payments.features.enrollment.ui.screens.EnrollmentCustomerFormScreen
import com.valrenix.payments.features.enrollment.ui.screens.OtpCodeEnrollmentScreen
import com.valrenix.payments.features.enrollment.viewModels.EnrolledActionForm
import com.valrenix.payments.features.enrollment.viewModels.EnrollmentViewModel
import com.valrenix.payments.features.enrollment.viewModels.EnrollmentViewState
import com.valrenix.payments.features.enrollment.viewModels.GetState
import com.valrenix.payments.features.enrollment.viewModels.OnCompleteAction
import com.valrenix.payments.features.enrollment.viewModels.OnCompleteCardForm
import com.valrenix.payments.features.enrollment.viewModels.OnWebViewStarted
import com.valrenix.payments.features.enrollment.viewModels.PaymentActionOtp
import com.valrenix.payments.features.enrollment.viewModels.RedirectAction
import com.valrenix.payments.network.services.core.models.EventDTO
import com.valrenix.payments.network.services.core.models.EventMetaDataDTO
import com.valrenix.payments.network.services.core.models.ParamsDTO
import com.valrenix.payments.preferences.PreferencesKey

import unnamed.NuPayNoInstalledScreen

internal class EnrollmentActivity : BaseActivity() {

    /**
     * Resolved lazily through injectInstance, so the first access (the addObserver call in
     * onCreate) does the lookup. After that, the same object is reused for this activity.
     */
    private val viewModel by lazy { injectInstance<EnrollmentViewModel>() }
    private lateinit var container: LinearLayout
    private val sdkSettingsRepository by lazy { injectInstance<SdkSettingsRepository>() }
    /**
     * Set to true once a customer form, card form or web view has been built, and never set back
     * to false in this class. While it is true, mapEnrolledActionForm, showEnrollCustomerForm and
     * startWebView skip clearing and rebuilding the container.
     */
    private var isEnrollmentInProcess = false
    private var isObservingViewState = false
    private var isOtpErrorObserved = false
    private var currentOtpScreen: OtpCodeEnrollmentScreen? = null

    /**
     * Records the user cancel, with RESULT_CANCELED and "CANCELED", before the default back
     * handling runs.
     */
    override fun onBackPressed() {
        finishWithResult(Activity.RESULT_CANCELED, "CANCELED")
        super.onBackPressed()
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        // The activity name goes into the metrics state before super.onCreate, so it is already
        // set while the base setup runs.
        metricsStateHolder?.state?.putState("Activity", EnrollmentActivity::class.java.simpleName)
        super.onCreate(savedInstanceState)
        // Portrait is only requested on API 29 and above. Lower levels keep the default
        // orientation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        initContainer()
        addEnvLabel()
        lifecycle.addObserver(viewModel)
        // The loader stays up until the first view state arrives and validateState decides what to
        // show.
        showLoading(active = true)
    }

    override fun onLoaderTimeOut() {
        super.onLoaderTimeOut()
        // A timed-out loader is treated as an internal error. Depending on the status-screen
        // extra, this either shows the error notification or finishes at once with
        // "INTERNAL_ERROR".
        showNotificationView(EnrollmentState.INTERNAL_ERROR)
    }

    override fun onPause() {
        super.onPause()
        // Reported on every pause, including when the external app or another activity is
        // launched. isReturning lets the next onResume report the matching returned event.
        reportEvents(EventsType.enrollCheckoutSdk_Abandoned)
        isReturning = true
    }

    override fun onResume() {
        super.onResume()
        // Observing starts in onResume rather than onCreate, so state handling begins only once
        // the activity is visible.
        if (!isObservingViewState) {
            isObservingViewState = true
            observeViewState()
        }
        if (isReturning) {
            reportEvents(EventsType.enrollCheckoutSdk_returned)
        }
        isReturning = false
    }

    // Looks up a cached instance first, then a creator (whose result is cached), then a factory.
    @Suppress("UNCHECKED_CAST")
    private inline fun <reified T> injectInstance(): T {
        val injector = getInjector()
        // The fully qualified class name is the lookup key, so T must be registered under exactly
        // that name in one of the three maps.
        val name = T::class.java.name
        return when {
            injector.instances.containsKey(name) -> injector.instances[name] as T
            injector.creators.containsKey(name) -> {
                val instance = (injector.creators[name] as () -> Any).invoke()
                // The created object is stored, so later lookups for the same type take the first
                // branch and get this same instance. Factories on the next branch build a new
                // object on every call.
                injector.instances[name] = instance
                instance as T
            }
            injector.factories.containsKey(name) -> (injector.factories[name] as () -> Any).invoke() as T
            else -> throw Exception("Object not injected $name")
        }
    }

    override fun onStop() {
        // Flushes any batched events before the activity stops being visible.
        publishBatch?.publishBatch(this@EnrollmentActivity)
        super.onStop()
    }

    /**
     * Maps a final state to the result code and state string. For example, CANCELED and EXPIRED
     * both give -2 with "REJECT", ERROR gives -2 with "FAIL", and any other state gives -2 with
     * "INTERNAL_ERROR". PENDING returns 0, which equals RESULT_CANCELED, together with
     * "PROCESSING".
     */
    private fun closeByPaymentState(it: EnrollmentState) = when (it) {
        EnrollmentState.SUCCEEDED -> finishWithResult(
            Activity.RESULT_OK,
            "SUCCEEDED",
        )

        EnrollmentState.PENDING -> finishWithResult(0, "PROCESSING")
        EnrollmentState.CANCELED -> finishWithResult(
            -2,
            "REJECT",
        )

        EnrollmentState.EXPIRED -> finishWithResult(
            -2,
            "REJECT",
        )

        EnrollmentState.ERROR -> finishWithResult(-2, "FAIL")
        else -> finishWithResult(-2, "INTERNAL_ERROR")
    }

    /**
     * Used as the close action for every form and for the OTP screen.
     */
    private fun finishCanceledByUser() {
        finishWithResult(Activity.RESULT_CANCELED, "CANCELED")
    }

    private fun finishWithResult(resultCode: Int, state: String) {
        val intent = Intent()
        // The session and country preferences are removed on every exit, so a later flow cannot
        // read values left over from this enrollment.
        val prefsManager = injectInstance<PrefsManager>()
        prefsManager.remove(this, PreferencesKey.CustomerSessionPreferencesKey)
        prefsManager.remove(this, PreferencesKey.CountryPreferencesKey)
        // The completion event is queued before publishBatch runs, so it is part of the batch
        // flushed here rather than waiting for onStop.
        reportEvents(EventsType.enrollCheckoutSdk_completed, state)
        publishBatch?.publishBatch(this)
        intent.putExtra("ENROLLMENT_STATE", state)
        setResult(resultCode, intent)
        finish()
    }

    /**
     * Builds the notification for a state. Each button closes the activity through
     * closeByPaymentState with that same state. The fallback branch covers states such as
     * INTERNAL_ERROR and NONE and adds a secondary button that sends GetState, which asks the view
     * model for the state again instead of closing.
     */
    private fun getMessageByState(
        state: EnrollmentState,
    ): NotificationViewState = when (state) {
        EnrollmentState.SUCCEEDED -> EnrollmentSuccessNotification(
            onClick = { closeByPaymentState(state) },
            origin = state.name,
        )

        EnrollmentState.PENDING -> EnrollmentPendingNotification(
            onClick = { closeByPaymentState(state) },
            origin = state.name,
        )

        EnrollmentState.CANCELED -> EnrollmentCancelledNotification(
            onClickPrimaryButton = { closeByPaymentState(state) },
            origin = state.name,
        )

        EnrollmentState.EXPIRED -> EnrollmentExpiredNotification(
            onClickPrimaryButton = { closeByPaymentState(state) },
            origin = state.name,
        )

        EnrollmentState.ERROR -> EnrollmentInternalErrorNotification(
            onClickPrimaryButton = { closeByPaymentState(state) },
            origin = state.name,
        )

        else -> EnrollmentInternalErrorNotification(
            onClickPrimaryButton = { closeByPaymentState(state) },
            onClickSecondaryButton = {
                viewModel.sendIntent(GetState.INSTANCE)
            },
            origin = state.name,
        )
    }

    private fun initContainer() {
        // The one container that every screen in this activity is added to and removed from.
        container = LinearLayout(this)
        setContentView(container, ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT))
    }

    /**
     * Clears the container only on the first form emission. The two listed types always go to
     * showEnrollCustomerForm, which guards itself. Every other type shows a card form only if
     * nothing is in process yet.
     */
    private fun mapEnrolledActionForm(action: EnrolledActionForm) {
        if (!isEnrollmentInProcess) {
            container.removeAllViews()
        }
        when (action.type) {
            ENROLLMENT_TYPE_NUPAY_ENROLLED,
            ENROLLMENT_TYPE_DAVIPLATA,
            -> {
                sdkSettingsRepository.value?.sdkSettings?.dynamicSdk?.enableApmFlow.orFalse()
                showEnrollCustomerForm(action)
            }

            else -> {
                if (!isEnrollmentInProcess) {
                    whichCardFormShow(action)
                }
            }
        }
    }

    /**
     * Only the ENROLLMENT_TYPE_NUPAY_ENROLLED redirect launches an external app. Every other
     * redirect type opens the in-app web view.
     */
    private fun mapRedirectActionType(action: RedirectAction) = when (action.type) {
        ENROLLMENT_TYPE_NUPAY_ENROLLED -> tryToStartNupayApp(action)
        else -> startWebView(action)
    }

    private fun observeViewState() {
        viewModel.viewState.observe(this@EnrollmentActivity) {
            // Errors are logged and reported as sdk_error. Handling then continues, so
            // validateState can still show the internal-error screen.
            if (it.errorModel != null) {
                logsReporter?.reportLog(
                    EventDTO(
                        eventType = "ERROR",
                        transactionId = "enrollment",
                        workflow = "enrollmentViewModel",
                        detail = it.errorModel.errorMessage,
                    ),
                    this,
                )
                reportEvents(
                    eventsType = EventsType.sdk_error,
                    message = it.errorModel.errorMessage,
                )
            }
            // Registers the event logging config whenever a state carries one, before the state
            // itself is handled.
            it.eventsLogsConfig?.let { config ->
                registerEventsLogsConfig(config)
            }
            // With a final state that is not waiting for an additional step, and with the
            // "activity_param_show_enrollment_status_only" extra set to true, the notification is
            // shown directly and validateState is skipped. All other emissions go through
            // validateState.
            if (it.state != null &&
                it.subStates != EnrollmentSubStates.WAITING_ADDITIONAL_STEP
            ) {
                if (intent.getBooleanExtra(
                        "activity_param_show_enrollment_status_only",
                        false,
                    )
                ) {
                    if (intent.getBooleanExtra(
                            "activity_param_show_enrollment_status_only",
                            false,
                        )
                    ) {
                        showNotificationView(it.state, it.origin)
                    } else {
                        validateState(it)
                    }
                } else {
                    validateState(it)
                }
            } else {
                validateState(it)
            }
        }
    }

    private fun reportEvents(
        eventsType: EventsType,
        flow: String? = null,
        value: String? = null,
        message: String? = null,
    ) {
        // Every event carries the current customer session and country code from the view model.
        // flow and value go into the params, and message is sent at the top level.
        eventReporter?.reportEvent(
            EventDTO(
                type = eventsType.name,
                customerSession = viewModel.customerModel.customerSession,
                metaData = EventMetaDataDTO(countryCode = viewModel.customerModel.countryCode),
                params = ParamsDTO(value = value, flow = flow),
                message = message,
            ),
            this,
        )
    }

    /**
     * Builds the one-step card form. This method does not clear the container;
     * mapEnrolledActionForm has already cleared it on first show. Completion sends
     * OnCompleteCardForm with the card and payer.
     */
    private fun showCardForm(action: EnrolledActionForm) {
        val enrollmentCardFormScreen = EnrollmentCardFormScreen(this, this)
        enrollmentCardFormScreen.setUpView(
            countryCode = viewModel.customerModel.countryCode,
            onClose = ::finishCanceledByUser,
            onCompleteForm = { data, customerPayer ->
                viewModel.sendIntent(
                    OnCompleteCardForm(
                        card = data,
                        payer = customerPayer,
                    ),
                )
            },
            enrolledActionForm = action,
        )
        container.addView(enrollmentCardFormScreen.getView(), ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT))
    }

    private fun showCardSteps(action: EnrolledActionForm) {
        val enrollmentCardStepScreen = EnrollmentCardStepScreen(this, this)
        enrollmentCardStepScreen.setUpView(
            countryCode = viewModel.customerModel.countryCode,
            onClose = ::finishCanceledByUser,
            onCompleteForm = { data, customerPayer ->
                viewModel.sendIntent(OnCompleteCardForm(card = data, payer = customerPayer))
            },
            enrolledActionForm = action,
        )
        // This viewed event, with value "step_by_step", is reported only for the step-by-step
        // form. showCardForm does not report it.
        reportEvents(EventsType.enrollPaymentMethodForm_viewed, value = "step_by_step")
        container.addView(enrollmentCardStepScreen.getView(), ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT))
    }

    /**
     * Built only once. The action is copied with the view model's country code. The billing
     * address is sent in the card field of OnCompleteCardForm, along with the wallet information.
     * The flag is set even when the form was skipped.
     */
    private fun showEnrollCustomerForm(action: EnrolledActionForm) {
        if (!isEnrollmentInProcess) {
            val enrollmentCustomerScreen = EnrollmentCustomerFormScreen(this, this)
            enrollmentCustomerScreen.setUpView(
                enrolledActionForm = action.copy(
                    countryCode = viewModel.customerModel.countryCode,
                ),
                onClose = ::finishCanceledByUser,
                onCompleteForm = { billingAddress, customerPayer, walletInformation ->
                    viewModel.sendIntent(
                        OnCompleteCardForm(
                            card = billingAddress,
                            payer = customerPayer,
                            walletInformation = walletInformation,
                        ),
                    )
                },
            )
            container.addView(enrollmentCustomerScreen.getView(), ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT))
        }
        isEnrollmentInProcess = true
    }

    private fun showDynamicApmFormScreen(accountNumber: String?) {
        isEnrollmentInProcess = true
    }

    private fun showNotificationView(state: EnrollmentState, origin: String? = null) {
        // The loader is always hidden first, because any notification or the finish replaces the
        // loading state.
        showLoading(active = false, origin = origin.orEmpty())
        val shouldShowDefaultScreen =
            intent.getBooleanExtra("activity_param_show_enrollment_status_screen", true)
        if (shouldShowDefaultScreen) {
            val notificationView = MessageNotificationView(this).apply {
                setUpView(
                    viewState = getMessageByState(state),
                    disableBackButton = true,
                )
            }
            // Clears any form, web view or app screen so that only the notification remains. The
            // back button is disabled while it is shown.
            container.removeAllViews()
            container.addView(notificationView.getView(), ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT))
        } else {
            closeByPaymentState(state)
        }
    }

    /**
     * Replaces the container on every OTP action. sendOtp posts the code and the keep-data choice,
     * resend triggers a new enrollment attempt, and cancel expires the enrollment in the view
     * model.
     */
    private fun showOtpScreen(action: PaymentActionOtp) {
        val otpScreen = OtpCodeEnrollmentScreen(this)

        otpScreen.setUpView(
            actionOtp = action,
            onContinue = { otp, keepData ->
                viewModel.sendIntent(OnCompleteCardForm(otpPin = otp, showMeTomorrow = keepData))
            },
            resendOtp = {
                viewModel.sendEnrollmentAttempt()
            },
            onExpire = {
                viewModel.expireEnrollment()
            },
            onClose = {
                finishCanceledByUser()
            },
        )
        // One subscription is held in disposables and targets the latest OTP screen. A true value
        // from onInvalidOtp marks the OTP input as wrong, and a false value is ignored.
        currentOtpScreen = otpScreen
        if (!isOtpErrorObserved) {
            isOtpErrorObserved = true
            disposables.add(
                viewModel.onInvalidOtp.subscribe {
                    if (it) {
                        currentOtpScreen?.onOtpError()
                    }
                },
            )
        }
        container.removeAllViews()
        container.addView(otpScreen.getView(), ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT))
    }

    /**
     * Shown when the target app is missing. The enrollment is cancelled in the view model before
     * the screen appears. Closing this screen shows the CANCELED notification.
     */
    private fun starNupayInfoNoInstalledScreen(
        redirectUrl: String,
        description: String? = null,
        logo: String? = null,
    ) {
        val nuPayNoInstalledScreen = NuPayNoInstalledScreen(this)
        nuPayNoInstalledScreen.url = redirectUrl
        nuPayNoInstalledScreen.onCloseAction = { showNotificationView(EnrollmentState.CANCELED) }
        // A null logo becomes an empty URL for the image loader.
        val logoUrl = logo.orEmpty()
        val screenContext = nuPayNoInstalledScreen.context
        // The title is built from two styled runs: the secure-payment text in the regular style,
        // then the payment name appended after a space in bold.
        nuPayNoInstalledScreen.titleText.text = SpannableStringBuilder()
            .inSpans(TextAppearanceSpan(screenContext, R.style.TextSmall_NeutralB)) {
                append(screenContext.getString(R.string.secure_payment))
            }
            .inSpans(TextAppearanceSpan(screenContext, R.style.TextSmall_NeutralB_Bold)) {
                appendSpace(screenContext.getString(R.string.payment_name_YUNO))
            }
        nuPayNoInstalledScreen.descriptionText.text = description
        nuPayNoInstalledScreen.imageViewLogo.loadImageFromUrl(logoUrl)
        viewModel.cancelEnrollment()
        container.removeAllViews()
        container.addView(nuPayNoInstalledScreen.root, ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT))
    }

    private fun startWebView(action: RedirectAction) {
        // Runs only once. The redirect's own URL strategy is used when it has one, otherwise the
        // deeplink strategy.
        if (!isEnrollmentInProcess) {
            container.removeAllViews()
            val webView = CustomWebView(this, action.redirectStrategy ?: DeeplinkWebViewUrlLoadingStrategy())
            container.addView(webView, ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT))
            webView.setOptions(
                CustomWebView.WebViewOptions(
                    initialUrl = action.initialUrl,
                    onSuccessAction = Pair(action.successUrl) {
                        // The success URL and the error URL send the same OnCompleteAction, so the
                        // view model decides the outcome, and the next view state shows it.
                        viewModel.sendIntent(OnCompleteAction.INSTANCE)
                    },
                    onErrorAction = Pair(action.errorUrl) {
                        viewModel.sendIntent(OnCompleteAction.INSTANCE)
                    },
                    onPageStartedAction = { showLoading(active = false) },
                    onLoadExternalUrlAction = {
                        container.removeAllViews()
                        showNotificationView(EnrollmentState.PENDING)
                    },
                ),
            )
            // Tells the view model the web view is up, after its options have been set.
            viewModel.sendIntent(OnWebViewStarted())
        }
        isEnrollmentInProcess = true
    }

    private fun tryToStartNupayApp(action: RedirectAction) {
        container.removeAllViews()
        // initialUrl is parsed as an intent URI, and its target package is then forced to the
        // fixed package name.
        Intent.parseUri(action.initialUrl, Intent.URI_INTENT_SCHEME).apply {
            `package` = "com.nu.production"
        }.let { intent ->
            try {
                // getPackageInfo throws NameNotFoundException when that package is not installed,
                // which sends control to the info screen instead.
                packageManager.getPackageInfo(intent.`package`.orEmpty(), 0)
                // The NEW_TASK flag replaces any flags that came from the URI.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                // The PENDING notification is placed behind the launched app, so it is showing
                // when the user comes back.
                showNotificationView(EnrollmentState.PENDING)
                startActivity(intent)
            } catch (exception: PackageManager.NameNotFoundException) {
                starNupayInfoNoInstalledScreen(action.initialUrl, action.name, action.icon)
            }
        }
    }

    /**
     * Sets the loader, then picks one branch. Example: isLoading false, action a RedirectAction
     * and state NONE keeps the loader up, and the else branch opens the web view, whose page-start
     * callback hides it.
     */
    private fun validateState(viewState: EnrollmentViewState) {
        if (viewState.isLoading) {
            showLoading(active = true, origin = viewState.origin.orEmpty())
        } else if (viewState.isLoading.not() &&
            (viewState.action !is RedirectAction || viewState.state != EnrollmentState.NONE)
        ) {
            showLoading(active = false, origin = viewState.origin.orEmpty())
        }
        when {
            // An error outranks any state or action in the same emission.
            viewState.errorModel != null -> {
                showNotificationView(EnrollmentState.INTERNAL_ERROR, viewState.origin.orEmpty())
            }

            // A null state also passes the NONE check, but the let then does nothing, so no action
            // is routed for that emission.
            viewState.state != EnrollmentState.NONE &&
                viewState.subStates != EnrollmentSubStates.WAITING_ADDITIONAL_STEP ->
                viewState.state?.let { showNotificationView(it, viewState.origin) }

            else -> {
                when (val action = viewState.action) {
                    is RedirectAction -> mapRedirectActionType(action)
                    is EnrolledActionForm -> mapEnrolledActionForm(action)
                    is PaymentActionOtp -> showOtpScreen(action)
                    // With no action and no final state, nothing is shown beyond the loader
                    // change.
                    null -> Unit
                    else -> Unit
                }
            }
        }
    }

    /**
     * Picks the form from the config's cardFlow. ONE_STEP gives the single form, and any other
     * value gives the step-by-step form.
     */
    private fun whichCardFormShow(action: EnrolledActionForm) {
        when (Yuno.getInstance(this).config.cardFlow) {
            CardFormType.ONE_STEP -> showCardForm(
                action = action.takeIf {
                    sdkSettingsRepository
                        .value
                        ?.sdkSettings
                        ?.dynamicSdk
                        ?.enableCardFlow
                        ?.oneStepFlow
                        .orFalse()
                } ?: action,
            )

            else -> showCardSteps(
                action = action.takeIf {
                    sdkSettingsRepository
                        .value
                        ?.sdkSettings
                        ?.dynamicSdk
                        ?.enableCardFlow
                        ?.stepByStepFlow
                        .orFalse()
                } ?: action,
            )
        }
        // Marks the flow as in process, so later form emissions keep the card form that is now
        // shown.
        isEnrollmentInProcess = true
    }
}
