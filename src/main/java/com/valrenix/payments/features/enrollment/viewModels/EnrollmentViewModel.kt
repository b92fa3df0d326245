/*
 * Runs an enrollment screen as an MVI view model: handleIntent routes view intents to use cases
 * keyed by the customer session, and each result is turned into an EnrollmentViewState through
 * updateState. Fetched enrollments go through onEnrollmentStateChange into
 * startFlowByEnrollmentState, which either asks for the next step, flags an invalid OTP, publishes
 * a redirect, or loads country data before publishing. While an enrollment stays pending,
 * validateHasToRefresh keeps it current in one of two ways. It polls through a main-looper
 * Handler, or it opens a socket whose messages overwrite the state. All Rx subscriptions share one
 * CompositeDisposable, which onCleared releases along with the socket and pending callbacks.
 */
package com.valrenix.payments.features.enrollment.viewModels

import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.valrenix.domain.GetCountryDataUseCase
import com.valrenix.domain.GetSettingsUseCase
import com.valrenix.payments.base.usesCases.ObjectNotifier
import com.valrenix.payments.base.viewModels.ErrorModelView
import com.valrenix.payments.base.viewModels.MviViewModel
import com.valrenix.payments.features.enrollment.models.Enrollment
import com.valrenix.payments.features.enrollment.models.EnrollmentCardInformation
import com.valrenix.payments.features.enrollment.models.EnrollmentCustomerPayer
import com.valrenix.payments.features.enrollment.models.EnrollmentState
import com.valrenix.payments.features.enrollment.models.EnrollmentSubStates
import com.valrenix.payments.features.enrollment.models.getEnrollmentState
import com.valrenix.payments.features.enrollment.useCases.CancelEnrollmentUseCase
import com.valrenix.payments.features.enrollment.useCases.EnrollmentAckUseCase
import com.valrenix.payments.features.enrollment.useCases.EnrollmentCardUseCase
import com.valrenix.payments.features.enrollment.useCases.EnrollmentExpireUseCase
import com.valrenix.payments.features.enrollment.useCases.EnrollmentResendOtpUseCase
import com.valrenix.payments.features.enrollment.useCases.EnrollmentStateUseCase
import com.valrenix.payments.features.payment.models.CustomerModel
import com.valrenix.payments.features.payment.models.WalletInformation
import com.valrenix.payments.network.socket.ReceiveMessage
import com.valrenix.payments.network.socket.SendMessage
import com.valrenix.payments.network.socket.SocketManager
import com.valrenix.payments.network.socket.SocketMessageListenerAdapter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.launch

/**
 * Also a lifecycle observer: resuming the owner re-runs the refresh check, and destroying it
 * releases the socket, callbacks and subscriptions.
 */
internal class EnrollmentViewModel(
    val customerModel: CustomerModel,
    private val enrollmentAckUseCase: EnrollmentAckUseCase,
    private val enrollmentStateUseCase: EnrollmentStateUseCase,
    private val enrollmentCardUseCase: EnrollmentCardUseCase,
    private val getSDKConfiguration: GetCountryDataUseCase,
    private val getSettingsUseCase: GetSettingsUseCase,
    private val socketManager: SocketManager,
    private val cancelEnrollmentState: CancelEnrollmentUseCase,
    private val enrollmentExpireUseCase: EnrollmentExpireUseCase,
    private val sendEnrollmentAttempt: EnrollmentResendOtpUseCase
) : MviViewModel<EnrollmentViewState, EnrollmentViewIntent>(EnrollmentViewState()), DefaultLifecycleObserver {

    /**
     * Stays null until socket retries fail. While it is null, validateHasToRefresh opens a socket.
     * Once it is set, refreshing switches to delayed getState calls.
     */
    private var handler: Handler? = null
    /**
     * Makes onCompleteCardForm drop a second submission while one is in flight. doFinally resets
     * it after success, error or disposal.
     */
    private var isProcessing = false
    val disposables = CompositeDisposable()
    /**
     * Starts false and replays its latest value to new subscribers. It is pushed true when a
     * pending enrollment reports INVALID_OTP, and back to false when a card form is submitted.
     */
    private val invalidOtp: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    /**
     * Code of the last enrollment published by notifyEnrollmentState. It is sent over the socket
     * on connect, so it is still empty if nothing was published yet.
     */
    private var paymentMethodCode: String = ""

    init {
        // The first state fetch starts at construction, before any intent arrives.
        getState()
    }

    /**
     * Delivers the OTP flag on the main thread so the view can react without switching threads.
     */
    val onInvalidOtp: Observable<Boolean> = invalidOtp.observeOn(AndroidSchedulers.mainThread())

    /**
     * Socket callbacks, registered when validateHasToRefresh opens a socket for a pending
     * enrollment.
     */
    private val socketMessageListenerAdapter = object : SocketMessageListenerAdapter() {
        override fun onConnectSuccess(tag: String, message: String) {
            // Subscribes the connection to the current enrollment by sending its code.
            socketManager.sendMessage(SendMessage(paymentMethodCode))
            Log.i(tag, message)
        }

        override fun onMessageReceived(tag: String, message: ReceiveMessage) {
            Log.i(tag, message.status)

            // Replaces the whole view state rather than copying it, so every field except the
            // mapped state takes its constructor default.
            updateState(
                EnrollmentViewState(
                    state = getEnrollmentState(message.status)
                )
            )
        }

        // Falls back to polling when socket retries give up. Creating the handler here also makes
        // later validateHasToRefresh calls poll instead of reopening the socket.
        override fun onRetryFailed() {
            handler = Handler(Looper.getMainLooper())
            handler?.removeCallbacksAndMessages(null)
            // The delay comes from the country-data use case's timeToRefresh, passed as
            // postDelayed milliseconds.
            handler?.postDelayed(
                {
                    getState()
                },
                getSDKConfiguration.getTimeToRefresh()
            )
        }
    }

    override fun handleIntent(intent: EnrollmentViewIntent) {
        when (intent) {
            is GetState -> getState()
            is OnWebViewStarted -> onWebViewStarted(intent.retryable)
            is OnCompleteAction -> onCompleteAction()
            is OnCompleteCardForm -> onCompleteCardForm(
                intent.card,
                intent.customerPayer,
                intent.wallet,
                intent.otp,
                intent.showLoading
            )
        }
    }

    /**
     * Re-fetches after a pending WAITING_ADDITIONAL_STEP result. The result goes to
     * validateUrlPaymentMethod instead of startFlowByEnrollmentState, so a still-waiting
     * enrollment is published rather than triggering another getNextStep.
     */
    private fun getNextStep() {
        disposables.add(
            enrollmentStateUseCase(customerModel.customerSession).doOnSubscribe {
                // Swaps in a fresh loading state before the request, dropping action, state and
                // subStates from earlier results.
                updateState(
                    EnrollmentViewState(
                        loading = true,
                        origin = "get_payment_method_by_customer_session",
                        error = null
                    )
                )
            }.subscribe(
                { enrollment ->
                    validateUrlPaymentMethod(enrollment)
                },
                {
                    // The actual throwable is discarded. The origin tag becomes the error message
                    // shown in ErrorModelView.
                    validateState(Throwable("get_payment_method_by_customer_session"))
                }
            )
        )
    }

    /**
     * Loads country data for customerModel.countryCode in viewModelScope. onComplete runs only
     * when data came back without an error; otherwise the error is shown and onComplete is never
     * called.
     */
    private fun getSdkConfig(onComplete: () -> Unit) {
        updateState(
            EnrollmentViewState(
                loading = true,
                origin = "get_country_data",
                error = null
            )
        )
        viewModelScope.launch {
            val countryData = getSDKConfiguration(customerModel.countryCode)
            // An error or missing data both count as failure. When error is null, the origin tag
            // is used as the message.
            if (countryData.error != null || countryData.data == null) {
                updateState(
                    viewState.value?.copy(
                        loading = false,
                        origin = "get_country_data"
                    )
                )
                validateState(countryData.error ?: Throwable("get_country_data"))
                return@launch
            }
            onComplete()
        }
    }

    /**
     * Same pattern as getSdkConfig, but for settings loaded by customer session.
     */
    private fun getSdkSettings(onComplete: () -> Unit) {
        updateState(
            EnrollmentViewState(
                loading = true,
                origin = "get_sdk_settings",
                error = null
            )
        )
        viewModelScope.launch {
            val sdkSettings = getSettingsUseCase(customerModel.customerSession)
            if (sdkSettings.error != null || sdkSettings.data == null) {
                updateState(
                    viewState.value?.copy(
                        loading = false,
                        origin = "get_sdk_settings"
                    )
                )
                validateState(sdkSettings.error ?: Throwable("get_sdk_settings"))
                return@launch
            }
            onComplete()
        }
    }

    /**
     * The main fetch, used at construction, by the GetState intent, after onCompleteAction and by
     * polling. Its result may trigger further requests through onEnrollmentStateChange.
     */
    private fun getState() {
        disposables.add(
            enrollmentStateUseCase(customerModel.customerSession).doOnSubscribe {
                updateState(
                    EnrollmentViewState(
                        loading = true,
                        origin = "get_payment_method_by_customer_session",
                        error = null
                    )
                )
            }.subscribe(
                { objectNotifier ->
                    onEnrollmentStateChange(objectNotifier)
                },
                {
                    validateState(Throwable("get_payment_method_by_customer_session"))
                }
            )
        )
    }

    /**
     * The state must be updated before validateHasToRefresh, because that check reads
     * viewState.value. For example, publishing PENDING with any subState other than
     * WAITING_ADDITIONAL_STEP starts polling or a socket.
     */
    private fun notifyEnrollmentState(
        enrollment: Enrollment,
        origin: String? = null
    ) {
        val newState = viewState.value?.copy(
            action = enrollment.action,
            state = enrollment.state,
            subStates = enrollment.subState,
            type = enrollment.type,
            eventsLogsConfig = enrollment.eventsLogsConfig,
            origin = origin,
            loading = false
        )

        paymentMethodCode = enrollment.code
        updateState(newState)
        validateHasToRefresh()
    }

    private fun onCompleteAction() {
        // Shows the enrollment as pending with no error while the follow-up fetch runs.
        updateState(
            viewState.value?.copy(
                state = EnrollmentState.PENDING,
                error = null
            )
        )
        getState()
    }

    /**
     * Submits any of card, payer, wallet or OTP. Results are handled exactly like a state fetch.
     */
    private fun onCompleteCardForm(
        card: EnrollmentCardInformation? = null,
        customerPayer: EnrollmentCustomerPayer? = null,
        wallet: WalletInformation? = null,
        otp: String? = null,
        showLoading: Boolean = true
    ) {
        if (isProcessing) return
        isProcessing = true

        disposables.add(

            enrollmentCardUseCase(customerModel.customerSession, card, customerPayer, wallet, otp).doOnSubscribe {
                // With showLoading false the loading flag stays off, but the state is still
                // replaced, so earlier fields are cleared.
                invalidOtp.onNext(false)
                updateState(
                    EnrollmentViewState(
                        loading = showLoading,
                        origin = "onCompleteCardFormUseCase",
                        error = null
                    )
                )
            }.doFinally {
                isProcessing = false
            }.subscribe(
                { objectNotifier ->
                    onEnrollmentStateChange(objectNotifier)
                },
                {
                    validateState(Throwable("onCompleteCardFormUseCase"))
                }
            )
        )
    }

    /**
     * Data takes precedence over error; if both are null, nothing changes and any loading state
     * remains. The origin tag is the same for card-form and expire results.
     */
    private fun onEnrollmentStateChange(objectNotifier: ObjectNotifier<Enrollment>) {
        if (objectNotifier.data != null) {
            startFlowByEnrollmentState(objectNotifier.data, "get_payment_method_by_customer_session")
            return
        }

        if (objectNotifier.error != null) {
            validateState(Throwable("get_payment_method_by_customer_session"))
        }
    }

    private fun onWebViewStarted(retryable: Boolean = false) {
        // Reports that the web view started, passing retryable; the view state is not touched
        // here.
        enrollmentAckUseCase(customerModel.customerSession, retryable)
    }

    /**
     * Branches are tried in order. PENDING with WAITING_ADDITIONAL_STEP re-fetches. PENDING with
     * INVALID_OTP clears loading and emits true on invalidOtp. A redirect action
     * is published at once, while any other action is published only after country data loads
     * successfully.
     */
    private fun startFlowByEnrollmentState(enrollment: Enrollment, origin: String? = null) {
        when {
            enrollment.state == EnrollmentState.PENDING &&
                enrollment.subState == EnrollmentSubStates.WAITING_ADDITIONAL_STEP ->
                getNextStep()

            enrollment.state == EnrollmentState.PENDING &&
                enrollment.subState == EnrollmentSubStates.INVALID_OTP -> {
                updateState(viewState.value?.copy(loading = false))
                invalidOtp.onNext(true)
            }

            enrollment.action is RedirectAction ->
                notifyEnrollmentState(enrollment, origin)

            else ->
                getSdkConfig { notifyEnrollmentState(enrollment, origin) }
        }
    }

    /**
     * Refreshes only a pending enrollment that is not waiting for an additional step. Clearing
     * callbacks before posting keeps at most one poll queued, so repeated calls such as onResume
     * plus a new result do not stack polls.
     */
    private fun validateHasToRefresh() {
        val value = viewState.value
        if (
            value?.state == EnrollmentState.PENDING &&
            value.subStates != EnrollmentSubStates.WAITING_ADDITIONAL_STEP
        ) {
            with(handler) {
                if (this != null) {
                    removeCallbacksAndMessages(null)
                    postDelayed({ getState() }, getSDKConfiguration.getTimeToRefresh())
                } else {
                    socketManager.createSocket(socketMessageListenerAdapter, true)
                }
            }
        }
    }

    /**
     * Keeps every other field, attaches the message as an error and clears loading.
     */
    private fun validateState(error: Throwable) {
        updateState(
            viewState.value?.copy(
                error = ErrorModelView(message = error.message),
                loading = false
            )
        )
    }

    /**
     * Fails only when the action is a redirect whose initialUrl is empty. For example, initialUrl
     * "" shows "Error getting the payment method URL", while a non-redirect action or a null
     * initialUrl is published normally.
     */
    private fun validateUrlPaymentMethod(objectNotifier: ObjectNotifier<Enrollment>) {
        if (objectNotifier.data != null) {
            if ((objectNotifier.data.action as? RedirectAction)?.initialUrl?.isEmpty() == true) {
                validateState(Throwable("Error getting the payment method URL"))
            } else {
                notifyEnrollmentState(objectNotifier.data, "get_payment_method_by_customer_session")
            }
            return
        }

        if (objectNotifier.error != null) {
            validateState(Throwable("get_payment_method_by_customer_session"))
        }
    }

    /**
     * A successful cancel leaves the view state unchanged; only a failure updates it.
     */
    internal fun cancelEnrollment() {
        disposables.add(
            cancelEnrollmentState(customerModel.customerSession).subscribe(
                {
                },
                {
                    validateState(Throwable("cancelEnrollmentState"))
                }
            )
        )
    }

    /**
     * Shows loading, then feeds the result through onEnrollmentStateChange. A failed request
     * shows an error and clears loading.
     */
    internal fun expireEnrollment() {
        disposables.add(
            enrollmentExpireUseCase(customerModel.customerSession).doOnSubscribe {
                updateState(
                    EnrollmentViewState(
                        loading = true,
                        origin = "expireEnrollment",
                        error = null
                    )
                )
            }.subscribe(
                { objectNotifier ->
                    onEnrollmentStateChange(objectNotifier)
                },
                {
                    validateState(Throwable("expireEnrollment"))
                }
            )
        )
    }

    /**
     * Also reached from onDestroy, so it can run more than once. Disposing a CompositeDisposable
     * disposes any subscription added afterwards immediately.
     */
    public override fun onCleared() {
        socketManager.close("On pause activity")
        handler?.removeCallbacksAndMessages(null)
        disposables.dispose()
    }

    override fun onCreate(owner: LifecycleOwner) { }
    override fun onPause(owner: LifecycleOwner) { }
    override fun onResume(owner: LifecycleOwner) {
        // Restarts polling or the socket when the owner comes back, if the enrollment is still
        // pending.
        validateHasToRefresh()
    }
    override fun onStart(owner: LifecycleOwner) { }
    override fun onStop(owner: LifecycleOwner) { }
    override fun onDestroy(owner: LifecycleOwner) {
        onCleared()
    }

    internal fun sendEnrollmentAttempt() {
        // Calls the resend use case with the session; no view state is changed here.
        sendEnrollmentAttempt(customerModel.customerSession)
    }
}
