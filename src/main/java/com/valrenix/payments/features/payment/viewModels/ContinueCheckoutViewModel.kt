/*
 * Drives a continue-checkout screen. It fetches the payment state, completes or expires the
 * payment and runs an Adyen HTML request, and publishes every result as a
 * ContinueCheckoutViewState through a BehaviorSubject that the UI observes on the main thread.
 * Each use-case call pushes a loading state when it is subscribed. On success it re-fetches the
 * payment state through onActionCompleted, and on failure it copies an ErrorModelView into the
 * current state. When a fetched state still needs refreshing, a websocket is opened that sends the
 * payment code and takes one status message; if its retries fail first, a main-looper Handler
 * polls instead. onCleared closes the socket and cancels pending polls.
 */
package com.valrenix.payments.features.payment.viewModels

import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import com.valrenix.components.extensions.HtmlRequestAdyen
import com.valrenix.components.extensions.PaymentActionHtmlRequest
import com.valrenix.components.extensions.PaymentActionHtmlResponse
import com.valrenix.domain.GetCountryDataUseCase
import com.valrenix.payments.base.usesCases.ObjectNotifier
import com.valrenix.payments.base.viewModels.BaseViewModel
import com.valrenix.payments.base.viewModels.ErrorModelView
import com.valrenix.payments.core.repositories.ParamsRepositoryFraud
import com.valrenix.payments.features.payment.PAYMENT_TYPE_ALFAMART
import com.valrenix.payments.features.payment.PAYMENT_TYPE_BANK_TRANSFER_AR
import com.valrenix.payments.features.payment.PAYMENT_TYPE_BOLETO
import com.valrenix.payments.features.payment.PAYMENT_TYPE_CARD
import com.valrenix.payments.features.payment.PAYMENT_TYPE_CASH
import com.valrenix.payments.features.payment.PAYMENT_TYPE_CODI
import com.valrenix.payments.features.payment.PAYMENT_TYPE_DE_UNA
import com.valrenix.payments.features.payment.PAYMENT_TYPE_INDOMARET
import com.valrenix.payments.features.payment.PAYMENT_TYPE_NUPAY
import com.valrenix.payments.features.payment.PAYMENT_TYPE_PIX
import com.valrenix.payments.features.payment.PAYMENT_TYPE_PIX_PARCELADO
import com.valrenix.payments.features.payment.PAYMENT_TYPE_PUNTO_PAGO
import com.valrenix.payments.features.payment.PAYMENT_TYPE_QRIS
import com.valrenix.payments.features.payment.PAYMENT_TYPE_SPEI
import com.valrenix.payments.features.payment.PAYMENT_TYPE_TRANSFERENCIA_30
import com.valrenix.payments.features.payment.models.CheckoutModel
import com.valrenix.payments.features.payment.models.PaymentModel
import com.valrenix.payments.features.payment.models.PaymentStates
import com.valrenix.payments.features.payment.models.PaymentSubStates
import com.valrenix.payments.features.payment.models.mapPaymentState
import com.valrenix.payments.features.payment.useCases.CompletePaymentUseCase
import com.valrenix.payments.features.payment.useCases.ExpirePaymentUseCase
import com.valrenix.payments.features.payment.useCases.GetPaymentStateUseCase
import com.valrenix.payments.features.payment.useCases.PaymentAckUseCase
import com.valrenix.payments.network.services.payments.models.PaymentMethodDetailsDTO
import com.valrenix.payments.network.socket.ReceiveMessage
import com.valrenix.payments.network.socket.SendMessage
import com.valrenix.payments.network.socket.SocketManager
import com.valrenix.payments.network.socket.SocketMessageListenerAdapter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.BehaviorSubject

/**
 * checkoutModel.checkoutSession is the key passed to every use case; refreshOnCreate only decides
 * whether init fetches the state at once.
 */
internal class ContinueCheckoutViewModel(
    val checkoutModel: CheckoutModel,
    private val getPaymentStateUseCase: GetPaymentStateUseCase,
    private val paymentAckUseCase: PaymentAckUseCase,
    private val htmlRequestAdyen: HtmlRequestAdyen,
    private val sendOtpUseCase: CompletePaymentUseCase,
    private val expirePaymentUseCase: ExpirePaymentUseCase,
    private val socketManager: SocketManager,
    private val getSDKConfigurationUseCase: GetCountryDataUseCase,
    private val paramsRepositoryFraud: ParamsRepositoryFraud,
    refreshOnCreate: Boolean
) : BaseViewModel() {

    private var transactionInProgress = false

    /**
     * Comes from the last fetched PaymentModel; while null, the socket sends an empty code and
     * onPaymentStarted does nothing.
     */
    private var paymentCode: String? = null
    /**
     * Never reset, so once one socket message has arrived, onRetryFailed no longer starts polling.
     */
    private var wssClosedByMessageReceived = false
    /**
     * Null until onRetryFailed creates it; whether it is null decides if validateHasToRefresh
     * polls with a delay or opens a socket.
     */
    private var handler: Handler? = null

    /**
     * Starts as NONE/NONE so its value is never null, which the !! copies below depend on; new
     * subscribers get the latest state at once.
     */
    private val statusView: BehaviorSubject<ContinueCheckoutViewState> =
        BehaviorSubject.createDefault(
            ContinueCheckoutViewState(
                state = PaymentStates.NONE,
                subState = PaymentSubStates.NONE
            )
        )

    /**
     * statusView is declared above this block, so the loading state pushed by onActionCompleted
     * already has a subject to go to.
     */
    init {
        if (refreshOnCreate) {
            onActionCompleted()
        }
    }

    /**
     * Use cases may emit on other threads; observeOn moves delivery to the main thread for the UI.
     */
    val onStatusViewChange: Observable<ContinueCheckoutViewState> =
        statusView.observeOn(AndroidSchedulers.mainThread())

    private val socketMessageListenerAdapter = object : SocketMessageListenerAdapter() {
        // The payment code is sent as soon as the connection opens; a null code becomes an empty
        // string.
        override fun onConnectSuccess(tag: String, message: String) {
            socketManager.sendMessage(SendMessage(paymentCode = paymentCode.orEmpty()))
            Log.i(tag, message)
        }

        // Keeps the other fields of the current state, sets the mapped state and clears the
        // sub-state, then closes the socket with the state name as reason.
        override fun onMessageReceived(tag: String, message: ReceiveMessage) {
            Log.i(tag, message.status)
            statusView.onNext(
                statusView.value!!.copy(
                    state = message.status.mapPaymentState(),
                    subState = PaymentSubStates.NONE
                )
            )
            socketManager.close(message.status.mapPaymentState().name)
            wssClosedByMessageReceived = true
        }

        override fun onRetryFailed() {
            // Unless a status message already closed the socket, fall back to polling the payment state.
            if (!wssClosedByMessageReceived) {
                // A fresh Handler replaces any earlier one; after this, validateHasToRefresh sees
                // a non-null handler and keeps polling instead of reopening the socket.
                handler = Handler(Looper.getMainLooper())
                handler?.removeCallbacksAndMessages(null)
                handler?.postDelayed({ onActionCompleted() }, getSDKConfigurationUseCase.getTimeToRefresh())
            }
        }
    }

    fun clearFraudParamRepository() {
        paramsRepositoryFraud.clear()
    }

    /**
     * The loading state replaces the whole state, so id, type and actionModel are blank until
     * onActionCompleted refills them; showLoader lets callers complete silently.
     */
    fun completePayment(
        provider: String? = null,
        paymentMethodDetails: PaymentMethodDetailsDTO? = null,
        isPartial: Boolean = true
    ) {
        disposables.add(sendOtpUseCase(checkoutModel.checkoutSession, provider, paymentMethodDetails).doOnSubscribe {
            statusView.onNext(
                ContinueCheckoutViewState(
                    state = PaymentStates.NONE,
                    subState = PaymentSubStates.NONE,
                    showLoader = isPartial
                )
            )
        }.subscribe({
            onActionCompleted()
        }, {
            validateState(it)
        }))
    }

    /**
     * Same flow as completePayment but always shows the loader; abandonedReason defaults to an
     * empty string.
     */
    fun expirePayment(abandonedReason: String = "") {
        disposables.add(
            expirePaymentUseCase(checkoutModel.checkoutSession, abandonedReason)
                .doOnSubscribe {
                    statusView.onNext(
                        ContinueCheckoutViewState(
                            state = PaymentStates.NONE,
                            subState = PaymentSubStates.NONE,
                            showLoader = true
                        )
                    )
                }.subscribe({
                    onActionCompleted()
                }, {
                    validateState(it)
                })
        )
    }

    /**
     * Null body or header fields become empty strings before the call; on success the returned
     * content is wrapped with the request's success and error URLs.
     */
    internal fun handleHtmlRequestAdyen(htmlRequest: PaymentActionHtmlRequest) {
        disposables.add(htmlRequestAdyen(
            htmlRequest.body?.md.orEmpty(),
            htmlRequest.body?.paReq.orEmpty(),
            htmlRequest.headers?.contentType.orEmpty(),
            htmlRequest.method.orEmpty(),
            htmlRequest.url.orEmpty(),
        ).doOnSubscribe {
            statusView.onNext(
                ContinueCheckoutViewState(
                    state = PaymentStates.NONE,
                    subState = PaymentSubStates.NONE,
                    showLoader = true
                )
            )
        }.subscribe({
            notifyHtmlResponse(it, htmlRequest)
        }, {
            validateState(it)
        }))
    }

    /**
     * On failure the real throwable is dropped and the error view gets the message
     * "get_payment_status", the same key as statusMessage.
     */
    fun onActionCompleted() {
        disposables.add(getPaymentStateUseCase(checkoutModel.checkoutSession).doOnSubscribe {
            statusView.onNext(
                ContinueCheckoutViewState(
                    state = PaymentStates.NONE,
                    subState = PaymentSubStates.NONE,
                    statusMessage = "get_payment_status",
                    showLoader = true
                )
            )
        }.subscribe({
            onPaymentFlowNotified(it)
        }, {
            validateState(
                throwable = Throwable("get_payment_status"),
                statusMessage = "get_payment_status"
            )
        }))
    }

    /**
     * Only onResume does work among the lifecycle callbacks.
     */
    override fun onCreate(owner: LifecycleOwner) {}

    override fun onStart(owner: LifecycleOwner) {}

    /**
     * Re-checks the current state when the screen returns, so a still-pending payment restarts its
     * socket or polling.
     */
    override fun onResume(owner: LifecycleOwner) {
        validateHasToRefresh()
        super.onResume(owner)
    }

    override fun onPause(owner: LifecycleOwner) {}

    override fun onStop(owner: LifecycleOwner) {}

    /**
     * Closes the socket and cancels any queued poll before base cleanup, so no refresh fires after
     * the view model is gone.
     */
    override fun onCleared() {
        socketManager.close("On pause activity")
        handler?.removeCallbacksAndMessages(null)
        super.onCleared()
    }

    /**
     * Acknowledges only once a fetched payment has supplied a code.
     */
    fun onPaymentStarted() {
        paymentCode?.let { code: String -> paymentAckUseCase(code) }
    }

    fun onTryAgainAction() {
        onActionCompleted()
    }

    /**
     * A null state counts as false.
     */
    private fun hasToRefreshAutomatically(): Boolean {
        val status = statusView.value
        return status?.mapPaymentState() == true
    }

    /**
     * Listed types always refresh, CARD only while PENDING, and any other type while PENDING
     * unless the sub-state is AUTHORIZED or WAITING_ADDITIONAL_STEP. Because the CARD branch comes
     * first, a PENDING card with sub-state AUTHORIZED still returns true, while an unlisted type
     * in that state returns false.
     */
    private fun ContinueCheckoutViewState.mapPaymentState(): Boolean = when {
        type == PAYMENT_TYPE_PIX -> true
        type == PAYMENT_TYPE_DE_UNA -> true
        type == PAYMENT_TYPE_BOLETO -> true
        type == PAYMENT_TYPE_ALFAMART -> true
        type == PAYMENT_TYPE_PIX_PARCELADO -> true
        type == PAYMENT_TYPE_PUNTO_PAGO -> true
        type == PAYMENT_TYPE_BANK_TRANSFER_AR -> true
        type == PAYMENT_TYPE_QRIS -> true
        type == PAYMENT_TYPE_NUPAY -> true
        type == PAYMENT_TYPE_INDOMARET -> true
        type == PAYMENT_TYPE_SPEI -> true
        type == PAYMENT_TYPE_CARD && state == PaymentStates.PENDING -> true
        type == PAYMENT_TYPE_CASH -> true
        type == PAYMENT_TYPE_TRANSFERENCIA_30 -> true
        type == PAYMENT_TYPE_CODI -> true
        state == PaymentStates.PENDING && subState != PaymentSubStates.AUTHORIZED && subState != PaymentSubStates.WAITING_ADDITIONAL_STEP -> true
        else -> false
    }

    /**
     * Keeps the rest of the current state, sets the HTML action as actionModel and hides the
     * loader.
     */
    private fun notifyHtmlResponse(
        content: String,
        htmlRequest: PaymentActionHtmlRequest
    ) {
        val actionFlowModel =
            statusView.value!!.copy(
                actionModel = PaymentActionHtmlResponse(
                    htmlResponse = content,
                    successUrl = htmlRequest.successUrl,
                    errorUrl = htmlRequest.errorUrl
                ),
                showLoader = false
            )

        statusView.onNext(actionFlowModel)
    }

    /**
     * With data the payment is applied. Without data the loader is hidden, and an error state is
     * pushed only if an error is also set; with neither, the view just stops loading.
     */
    private fun onPaymentFlowNotified(notified: ObjectNotifier<PaymentModel>) {
        notified.data?.let { payment ->
            startFlowByPaymentState(
                model = payment,
                statusMessage = "get_payment_status"
            )
        } ?: run {
            statusView.onNext(
                statusView.value!!.copy(
                    statusMessage = "get_payment_status",
                    showLoader = false
                )
            )
            notified.error?.let {
                validateState(Throwable("get_payment_status"), "get_payment_status")
            }
        }
    }

    /**
     * Copies the payment fields onto the current state and hides the loader.
     */
    private fun startFlowByPaymentState(
        model: PaymentModel,
        statusMessage: String? = null
    ) {
        transactionInProgress = true
        val statusModel = statusView.value!!.copy(
            id = model.id,
            type = model.type,
            actionModel = model.actionModel,
            state = model.state,
            subState = model.subState,
            statusMessage = statusMessage,
            customerSession = model.customerSession,
            showLoader = false
        )
        // Stored before validateHasToRefresh so a socket opened there sends this payment's code on
        // connect.
        paymentCode = model.code
        statusView.onNext(statusModel)
        validateHasToRefresh()
    }

    /**
     * The first refresh opens a socket. After onRetryFailed has set the handler, each fetch ends
     * here and posts the next one, so polling repeats every getTimeToRefresh until the state no
     * longer qualifies.
     */
    private fun validateHasToRefresh() {
        if (hasToRefreshAutomatically()) {
            handler?.let {
                it.removeCallbacksAndMessages(null)
                it.postDelayed({ onActionCompleted() }, getSDKConfigurationUseCase.getTimeToRefresh())
            } ?: run {
                socketManager.createSocket(listener = socketMessageListenerAdapter)
            }
        }
    }

    /**
     * Keeps the last state's fields, adds the throwable's message as the error and hides the
     * loader; statusMessage is replaced, becoming null when not given.
     */
    private fun validateState(throwable: Throwable, statusMessage: String? = null) {
        val errorView = ErrorModelView(
            message = throwable.message
        )
        statusView.onNext(
            statusView.value!!.copy(
                statusMessage = statusMessage,
                showLoader = false,
                error = errorView
            )
        )
    }
}
