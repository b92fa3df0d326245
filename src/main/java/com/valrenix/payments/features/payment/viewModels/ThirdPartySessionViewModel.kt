/*
 * Loads the checkout-session configuration and then stores a provider-specific device ID into the
 * shared checkoutModel. The providers listed in paramsRepositoryPayment decide which ID generator
 * runs. One generator sets deviceId synchronously. The other subscribes to an asynchronous source,
 * so deviceId may still be unset when the coroutine ends. The lifecycle callbacks do nothing.
 */
package com.valrenix.payments.features.payment.viewModels

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.valrenix.components.extensions.getYunoOpenPayDeviceID
import com.valrenix.components.extensions.mpCollectDeviceId
import com.valrenix.domain.GetCheckoutSessionConfigUseCase
import com.valrenix.payments.base.viewModels.BaseViewModel
import com.valrenix.payments.core.repositories.ParamsRepositoryPayment
import com.valrenix.payments.features.payment.models.CheckoutModel
import kotlinx.coroutines.launch

class ThirdPartySessionViewModel(
    val checkoutModel: CheckoutModel,
    private val getCheckoutSessionConfigUseCase: GetCheckoutSessionConfigUseCase,
    private val paramsRepositoryPayment: ParamsRepositoryPayment
) : BaseViewModel() {

    /**
     * Sets deviceId only on success. On error, deviceId keeps whatever value it had.
     */
    private fun generateMercadoPagoDeviceId(context: Context, timeoutMs: Long) {
        mpCollectDeviceId(context = context, collectTimeout = timeoutMs)
            .subscribe(
                { deviceId ->
                    checkoutModel.deviceId = deviceId
                },
                {
                    // Errors are ignored.
                }
            )
    }

    private fun generateOpenPayDeviceId(context: Context) {
        checkoutModel.deviceId = getYunoOpenPayDeviceID(
            paramsRepositoryPayment = paramsRepositoryPayment,
            context = context
        )
    }

    /**
     * Does nothing if the repository value is null or neither provider ID is listed. If both are
     * listed, only the first branch runs.
     */
    private fun getPaymentPartySessionId(context: Context) {
        (paramsRepositoryPayment.value)?.let { paymentProviderBOList ->

            when {
                paymentProviderBOList.any { it.providerId == "OPENPAY" } -> generateOpenPayDeviceId(
                    context = context
                )

                paymentProviderBOList.any { it.providerId == "MERCADO_PAGO" } -> {
                    // Takes sleepMs from the first provider that has one, which need not be the
                    // matching provider. With none set, the timeout is 300 ms.
                    val sleepMs =
                        paymentProviderBOList.firstOrNull { it.sleepMs != null }?.sleepMs
                    generateMercadoPagoDeviceId(context = context, timeoutMs = sleepMs ?: 300L)
                }
            }
        }
    }

    /**
     * The provider lookup follows the use case call in the same coroutine, so it runs only after
     * that call returns. An empty paymentMethodType is sent as null.
     */
    fun getConfigCheckoutSession(context: Context) {
        viewModelScope.launch {
            getCheckoutSessionConfigUseCase.invoke(
                checkoutSession = checkoutModel.checkoutSession,
                paymentTypeExternal = checkoutModel.paymentSelected.paymentMethodType.ifEmpty { null },
            )
            getPaymentPartySessionId(context = context)
        }
    }

    override fun onCreate(owner: LifecycleOwner) {

    }

    override fun onResume(owner: LifecycleOwner) {

    }

    override fun onPause(owner: LifecycleOwner) {

    }

    override fun onStart(owner: LifecycleOwner) {

    }

    override fun onStop(owner: LifecycleOwner) {

    }
}
