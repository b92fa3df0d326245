/*
 * Builds a headless 3-D Secure challenge link and delivers it, or an error, through a
 * SingleLiveEvent that the caller supplies. initFlow loads the settings first, and only when they
 * hold data does it request the payment state. That result then passes through
 * onPaymentFlowNotified, startFlowByPaymentState and startPaymentAction to threeDSecureSDK. Every
 * outcome is posted to that same event as a ThreeDSecureChallengeResponse, either status "ERROR"
 * with "INTERNAL_ERROR" or status "URL" carrying the link.
 */
package com.valrenix.payments.features.payment.viewModels

import android.net.Uri
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.valrenix.domain.GetSettingsUseCase
import com.valrenix.payments.base.usesCases.ObjectNotifier
import com.valrenix.payments.base.viewModels.BaseViewModel
import com.valrenix.payments.core.ThreeDSecureChallengeResponse
import com.valrenix.payments.core.repositories.SdkSettingsRepository
import com.valrenix.payments.features.payment.SingleLiveEvent
import com.valrenix.payments.features.payment.models.CheckoutModel
import com.valrenix.payments.features.payment.models.PaymentActionThreeDSecureRedirect
import com.valrenix.payments.features.payment.models.PaymentModel
import com.valrenix.payments.features.payment.models.PaymentStates
import com.valrenix.payments.features.payment.models.PaymentSubStates
import com.valrenix.payments.features.payment.useCases.GetPaymentStateUseCase
import com.valrenix.payments.features.payment.useCases.PaymentAckUseCase
import kotlinx.coroutines.launch

class Generate3dsUrlViewModel(
    val checkoutModel: CheckoutModel,
    private val getPaymentStateUseCase: GetPaymentStateUseCase,
    private val paymentAckUseCase: PaymentAckUseCase,
    private val getSettingsUseCase: GetSettingsUseCase,
    private val paramsSdkSettingsRepository: SdkSettingsRepository,
) : BaseViewModel() {

    private var paymentCode: String? = null

    /**
     * Looks up the payment by the given token, or by the checkout session when the token is null.
     * The subscription goes into disposables, and a failed request posts the error.
     */
    private fun getPaymentState(event: SingleLiveEvent<ThreeDSecureChallengeResponse>, paymentToken: String?) {
        disposables.add(
            getPaymentStateUseCase(paymentToken ?: checkoutModel.checkoutSession)
                .subscribe({ onPaymentFlowNotified(it, event) }, { event.postValue(ThreeDSecureChallengeResponse(status = "ERROR", exceptionMessage = "INTERNAL_ERROR")) })
        )
    }

    private fun onPaymentFlowNotified(
        iNotifyPaymentFlow: ObjectNotifier<PaymentModel>,
        event: SingleLiveEvent<ThreeDSecureChallengeResponse>
    ) {
        // A notifier with no data ends the flow with the internal-error response.
        iNotifyPaymentFlow.data?.let { paymentModel ->
            startFlowByPaymentState(paymentModel, event)
        } ?: run {
            event.postValue(ThreeDSecureChallengeResponse(status = "ERROR", exceptionMessage = "INTERNAL_ERROR"))
        }
    }

    private fun startFlowByPaymentState(
        paymentModel: PaymentModel,
        event: SingleLiveEvent<ThreeDSecureChallengeResponse>
    ) {
        paymentCode = paymentModel.code
        // A payment with no state yet, or one waiting for an additional step, goes on to its
        // action, and its providerType is passed on as the provider id. Any other case reaches the
        // else branch with a state that is not NONE, so the error is always posted there.
        when {
            paymentModel.state == PaymentStates.NONE
                    || paymentModel.subState == PaymentSubStates.WAITING_ADDITIONAL_STEP ->
                startPaymentAction(paymentModel.actionModel, event, paymentModel.providerType)

            else -> paymentModel.state.takeIf { it != PaymentStates.NONE }?.let {
                event.postValue(ThreeDSecureChallengeResponse(status = "ERROR", exceptionMessage = "INTERNAL_ERROR"))
            }
        }
    }

    private fun startPaymentAction(
        actionModel: Any?,
        event: SingleLiveEvent<ThreeDSecureChallengeResponse>, providerId: String?
    ) {
        // A null action posts the error. Only a 3DS redirect action produces a link, and any other
        // action type posts the error.
        actionModel?.let { action ->
            when (action) {
                is PaymentActionThreeDSecureRedirect -> threeDSecureSDK(action, event, providerId)
                else -> event.postValue(ThreeDSecureChallengeResponse(status = "ERROR", exceptionMessage = "INTERNAL_ERROR"))
            }
        } ?: run { event.postValue(ThreeDSecureChallengeResponse(status = "ERROR", exceptionMessage = "INTERNAL_ERROR")) }
    }

    private fun threeDSecureSDK(
        paymentActionThreeDSecureRedirect: PaymentActionThreeDSecureRedirect,
        event: SingleLiveEvent<ThreeDSecureChallengeResponse>,
        providerId: String?,
    ) {
        val challengeUrlEncoded = Uri.encode(paymentActionThreeDSecureRedirect.initUrl)
        val headlessChallengeUrl = "${paramsSdkSettingsRepository.value?.sdkSettings?.headlessChallengeUrl}" +
                "?challenge-url=$challengeUrlEncoded" +
                "&access-token=${paymentActionThreeDSecureRedirect.accessToken}" +
                "&provider-id=$providerId" +
                "&platform=ANDROID"
        // The link travels in the exceptionMessage field, and the "URL" status tells observers it
        // is a link rather than an error.
        event.postValue(ThreeDSecureChallengeResponse(status = "URL", exceptionMessage = headlessChallengeUrl))

    }

    /**
     * Entry point. The settings for the session, or for the model's session when none is given,
     * must load before the payment state is requested. The raw nullable session is passed on, so
     * getPaymentState applies the same fallback.
     */
    fun initFlow(observable: SingleLiveEvent<ThreeDSecureChallengeResponse>, checkoutSession: String?) {
        viewModelScope.launch {
            getSettingsUseCase(checkoutSession ?: checkoutModel.checkoutSession).data?.let {
                getPaymentState(observable, checkoutSession)
            } ?: run {
                observable.postValue(ThreeDSecureChallengeResponse(status = "ERROR", exceptionMessage = "INTERNAL_ERROR"))
            }
        }
    }

    /**
     * Lifecycle callbacks do nothing, and all work starts from initFlow.
     */
    override fun onCreate(owner: LifecycleOwner) = Unit

    override fun onStart(owner: LifecycleOwner) = Unit

    override fun onResume(owner: LifecycleOwner) = Unit

    override fun onPause(owner: LifecycleOwner) = Unit

    override fun onStop(owner: LifecycleOwner) = Unit
}
