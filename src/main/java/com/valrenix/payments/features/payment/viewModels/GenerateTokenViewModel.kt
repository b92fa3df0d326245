/*
 * Turns collected checkout data into a one-time token and posts either the token map or an error
 * map to a caller-supplied SingleLiveEvent. The entry point first gathers browser info through a
 * tiny WebView window. It then asks generateOneTimeToken whether a 3DS setup is needed. If so, it
 * fetches the setup, runs the device profile and calls generateOneTimeToken again with
 * setupExecuted set to true, so that path runs the setup step once. The fraud and 3DS repositories
 * are read throughout the flow and cleared once a token result is notified.
 */
package com.valrenix.payments.features.payment.viewModels

import android.content.Context
import android.graphics.PixelFormat
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.valrenix.components.extensions.logTimeDifference
import com.valrenix.components.extensions.mapListProviderFraud
import com.valrenix.components.extensions.threeDSecureProfile
import com.valrenix.payments.base.usesCases.ObjectNotifier
import com.valrenix.payments.base.viewModels.BaseViewModel
import com.valrenix.payments.core.repositories.ParamsRepositoryFraud
import com.valrenix.payments.core.repositories.TreeDSecureSetupRepository
import com.valrenix.payments.core.useCases.GetThreeDSecureSetupUseCase
import com.valrenix.payments.core.useCases.YunoLogReporter
import com.valrenix.payments.core.useCases.YunoPublishBatch
import com.valrenix.payments.features.payment.PAYMENT_TYPE_CARD
import com.valrenix.payments.features.payment.SingleLiveEvent
import com.valrenix.payments.features.payment.TokenCollectedData
import com.valrenix.payments.features.payment.models.BrowserInfo
import com.valrenix.payments.features.payment.models.CheckoutModel
import com.valrenix.payments.features.payment.models.CustomerPayer
import com.valrenix.payments.features.payment.models.PaymentCardInformation
import com.valrenix.payments.features.payment.models.ThreeDSecureSetup
import com.valrenix.payments.features.payment.toCustomerPayer
import com.valrenix.payments.features.payment.toInstallmentsInformation
import com.valrenix.payments.features.payment.toPaymentCardInformation
import com.valrenix.payments.features.payment.ui.screens.BrowserInfoWebView
import com.valrenix.payments.features.payment.useCases.CreateOneTimeTokenUseCase
import com.valrenix.payments.network.services.core.models.CardInformationThreeDSecureDTO
import com.valrenix.payments.network.services.core.models.CardThreeDSecureDTO
import com.valrenix.payments.network.services.core.models.EventDTO
import com.valrenix.payments.network.services.core.models.EventMetaDataDTO
import com.valrenix.payments.network.services.payments.models.TokenDTO
import com.valrenix.payments.network.services.payments.models.toMap
import kotlinx.coroutines.launch

/**
 * deviceFingerCyberSource is sent as the fraud fingerprint whenever the fraud parameters list the
 * CYBERSOURCE provider; language and checkoutModel fields are copied into every token request.
 */
internal class GenerateTokenViewModel(
    val checkoutModel: CheckoutModel,
    private val threeDSecureSetupRepository: TreeDSecureSetupRepository,
    private val logsReporter: YunoLogReporter? = null,
    private val publishBatch: YunoPublishBatch? = null,
    private val createTokenUseCase: CreateOneTimeTokenUseCase,
    private val paramsRepositoryFraud: ParamsRepositoryFraud,
    private val getThreeDSecureSetupUseCase: GetThreeDSecureSetupUseCase,
    private val language: String,
    private val deviceFingerCyberSource: String
) : BaseViewModel() {

    private fun onPaymentFlowNotified(
        model: ObjectNotifier<TokenDTO>,
        event: SingleLiveEvent<Map<String, Any?>>,
        context: Context
    ) {
        // Cleanup and batch publishing happen on every notification, before the result is
        // inspected, so they also run when nothing ends up being posted.
        paramsRepositoryFraud.clear()
        threeDSecureSetupRepository.clear()
        publishBatch?.publishBatch(context)
        val tokenData = model.data
        val result = if (tokenData != null) {
            tokenData.toMap()
        } else {
            // Nothing is posted when there is neither data nor an error
            if (model.error == null) return
            // The error map is always the fixed INTERNAL_ERROR value; the details in model.error
            // are not forwarded.
            mapOf("error" to "INTERNAL_ERROR")
        }
        event.postValue(result)
    }

    private fun generateOneTimeToken(
        context: Context,
        event: SingleLiveEvent<Map<String, Any?>>,
        data: TokenCollectedData,
        threeDsSetup: ThreeDSecureSetup? = null,
        setupExecuted: Boolean = false,
        browserInfo: BrowserInfo? = null
    ) {
        // Example: a card payment whose fraud parameters include CYBERSOURCE_3DS, with no setup id
        // and setupExecuted false, diverts to the 3DS setup and returns. Once setupExecuted is
        // true, the token is requested even if the setup id is still missing.
        if (need3dsAndSetUpIdIsNull(threeDsSetup) && !setupExecuted) {
            init3dsSecureProfile(data, event, context, browserInfo)
            return
        }

        // A missing checkout session or vaulted token is sent as an empty string. The payer is the
        // data's customer with its fingerprint and device session id overwritten, or a new
        // CustomerPayer holding only those two values.
        disposables.add(createTokenUseCase.invoke(
            checkoutSession = data.checkoutSession ?: "",
            vaultedToken = data.paymentMethod.vaultedToken ?: "",
            type = data.paymentMethod.type,
            customerPayer = data.paymentMethod.customer?.toCustomerPayer()?.copy(
                fraudDeviceFingerPrint = getFraudDeviceFingerPrint(checkoutModel),
                deviceSessionId = checkoutModel.deviceSessionId,
            ) ?: CustomerPayer(
                fraudDeviceFingerPrint = getFraudDeviceFingerPrint(checkoutModel),
                deviceSessionId = checkoutModel.deviceSessionId,
            ),
            card = data.paymentMethod.card?.toPaymentCardInformation(),
            installments = data.paymentMethod.card?.installment?.toInstallmentsInformation(),
            threeDSecureSetup = threeDsSetup,
            countryCode = checkoutModel.countryCode,
            language = language,
            browserInfo = browserInfo
        ).subscribe({
            onPaymentFlowNotified(it, event, context)
        }, {
            // Errors are ignored
        }))
    }

    /**
     * A CYBERSOURCE provider takes precedence over everything else. The match is exact, so
     * CYBERSOURCE_3DS alone does not select deviceFingerCyberSource. Otherwise a non-empty
     * merchantSessionId is returned only when mapListProviderFraud over the provider ids yields
     * true. A null parameter list counts as false and gives null.
     */
    private fun getFraudDeviceFingerPrint(checkoutModelData: CheckoutModel?): String? {
        val isCyberSource = paramsRepositoryFraud.value?.any {
            it.providerId == "CYBERSOURCE"
        } ?: false
        return when {
            isCyberSource -> deviceFingerCyberSource
            !checkoutModelData?.merchantSessionId.isNullOrEmpty() -> {
                val isNotification = paramsRepositoryFraud.value?.map {
                    it.providerId
                }?.mapListProviderFraud() ?: false
                checkoutModelData?.merchantSessionId.takeIf {
                    isNotification
                }
            }
            else -> null
        }
    }

    private fun init3dsSecureProfile(data: TokenCollectedData, event: SingleLiveEvent<Map<String, Any?>>, context: Context, browserInfo: BrowserInfo? = null) {
        val vaultedToken = data.paymentMethod.vaultedToken
        // Raw card number, expiry and security code go into the setup request only when there is
        // no vaulted token. With a vaulted token, the DTO carries that token and a null card.
        val cardThreeDSecureDTO = if (data.paymentMethod.vaultedToken.isNullOrEmpty()) {
            data.paymentMethod.card?.toPaymentCardInformation()?.let {
                createCardThreeDSecureDTO(it)
            }
        } else {
            null
        }
        val cardInformation = CardInformationThreeDSecureDTO(vaultedToken, cardThreeDSecureDTO)
        // The profile flow reads the setup result from threeDSecureSetupRepository, not from a
        // value passed in here.
        getThreeDSecureSetup(cardInformation) {
            launchThreeDSecureFlow(context, event, data, browserInfo)
        }
    }

    private fun getBrowserInfo(context: Context, onBrowserInfoCollected: (BrowserInfo) -> Unit) {
        val browserInfoView = BrowserInfoWebView.newInstance(context)
        // A 1x1 translucent panel is barely visible. FLAG_NOT_TOUCH_MODAL lets touches outside it
        // reach the windows behind.
        val layoutParams = WindowManager.LayoutParams(
            1,
            1,
            WindowManager.LayoutParams.TYPE_APPLICATION_PANEL,
            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
            PixelFormat.TRANSLUCENT
        )
        val windowManager = ContextCompat.getSystemService(context, WindowManager::class.java)
        // If addView throws, the exception reaches the catch in initToGenerateOtt, which then
        // requests the token without browser info.
        windowManager?.addView(browserInfoView, layoutParams)
        viewModelScope.launch {
            // The view is removed from the window right after the callback, in the same observer
            // call.
            browserInfoView.browserInfoData.observeForever { data ->
                onBrowserInfoCollected(data)
                windowManager?.removeView(browserInfoView)
            }
        }
    }

    private fun reportErrorLog(status: String? = null, context: Context) {
        // Nothing is reported when no logsReporter was supplied. The status carries the
        // elapsed-time string produced by logTimeDifference.
        logsReporter?.reportLog(
            log = EventDTO(
                project = checkoutModel.checkoutSession,
                levelSeverity = "ERROR",
                metaData = EventMetaDataDTO(checkoutModel.countryCode),
                description = "get3dsProfile",
                event = "3dsSecureProfile",
                origin = "apiClientPayment",
                status = status
            ),
            context = context
        )
    }
    private fun launchThreeDSecureFlow(context: Context, event: SingleLiveEvent<Map<String, Any?>>, data: TokenCollectedData, browserInfo: BrowserInfo? = null) {
        // The device profile runs only when both collectUrl and token are non-empty. Example: a
        // collectUrl with an empty token takes the else branch, and the token is requested without
        // any ThreeDSecureSetup.
        if (!threeDSecureSetupRepository.value?.collectUrl.isNullOrEmpty() && !threeDSecureSetupRepository.value?.token.isNullOrEmpty()) {
            val currentTime = System.currentTimeMillis()
            disposables.add(threeDSecureProfile(
                providerId = threeDSecureSetupRepository.value?.providerId.orEmpty(),
                redirectUrl = threeDSecureSetupRepository.value?.collectUrl.orEmpty(),
                accessToken = threeDSecureSetupRepository.value?.token.orEmpty(),
                context = context
            ).subscribe({
                // A CANCEL result is only logged with the elapsed time; token generation still
                // continues below.
                if (it == "CANCEL") {
                    reportErrorLog(currentTime.logTimeDifference(), context)
                }
                // setupExecuted is true on both branches, which stops generateOneTimeToken from
                // starting the setup again. The setup id is wrapped only when the repository holds
                // one.
                generateOneTimeToken(
                    context,
                    event,
                    data,
                    threeDSecureSetupRepository.value?.threeDSecureSetupId?.let {
                        ThreeDSecureSetup(it)
                    },
                    setupExecuted = true,
                    browserInfo = browserInfo
                )
            }, {
                event.postValue(mapOf("error" to "INTERNAL_ERROR"))
            }))
        } else {
            generateOneTimeToken(
                context,
                event,
                data,
                setupExecuted = true,
                browserInfo = browserInfo
            )
        }
    }

    private fun getThreeDSecureSetup(model: CardInformationThreeDSecureDTO, onComplete: () -> Unit) {
        // Adding the subscription to disposables ties its lifetime to the view model. onComplete
        // runs when the use case emits a value or fails.
        disposables.add(
            getThreeDSecureSetupUseCase.invoke(
                checkoutModel.checkoutSession,
                model
            ).subscribe({ _ -> onComplete() }, { onComplete() })
        )
    }

    private fun createCardThreeDSecureDTO(data: PaymentCardInformation): CardThreeDSecureDTO =
        CardThreeDSecureDTO(
            number = data.number,
            expirationMonth = data.expirationMonth,
            expirationYear = data.expirationYear,
            securityCode = data.securityCode
        )

    /**
     * Both conditions must hold: a card payment type and a CYBERSOURCE_3DS fraud provider. A null
     * parameter list yields false.
     */
    private fun needThreeDSecureSetup(): Boolean =
        checkoutModel.paymentSelected.paymentMethodType == PAYMENT_TYPE_CARD &&
            paramsRepositoryFraud.value?.any { it.providerId == "CYBERSOURCE_3DS" } ?: false

    /**
     * Example: with 3DS required and a setup whose id is an empty string, this returns true just
     * as it does for a null setup.
     */
    private fun need3dsAndSetUpIdIsNull(threeDsSetup: ThreeDSecureSetup? = null): Boolean =
        (needThreeDSecureSetup() && threeDsSetup?.threeDSecureSetupId.isNullOrEmpty())

    fun initToGenerateOtt(context: Context, observable: SingleLiveEvent<Map<String, Any?>>, data: TokenCollectedData) {
        // The catch covers only failures while creating and attaching the browser-info view.
        // Errors raised later, inside the observer callback, are not handled here.
        try {
            getBrowserInfo(context) { browserInfoData ->
                generateOneTimeToken(context, observable, data, browserInfo = browserInfoData)
            }
        } catch (ex: Throwable) {
            generateOneTimeToken(context, observable, data)
        }
    }

    /**
     * The lifecycle callbacks do nothing; the flow is driven only by initToGenerateOtt.
     */
    override fun onCreate(owner: LifecycleOwner) {}

    override fun onPause(owner: LifecycleOwner) {}

    override fun onResume(owner: LifecycleOwner) {}

    override fun onStart(owner: LifecycleOwner) {}

    override fun onStop(owner: LifecycleOwner) {}

}
