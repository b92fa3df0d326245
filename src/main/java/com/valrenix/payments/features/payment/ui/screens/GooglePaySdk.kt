/*
 * Sets up a Google Pay payment and starts it from the payment options of a payment action. At
 * construction it takes the params repository and the optional checkout model from the injector,
 * reads the merchant name that is set up for Google Pay, and builds a payments client bound to the
 * activity. When setUpGoogle is called, it stores the error callback and sends a ready-to-pay
 * check. A true answer makes it build and send the full payment data request, and a false answer
 * calls the error callback.
 */
package com.valrenix.payments.features.payment.ui.screens

import android.app.Activity
import android.content.Context
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentDataRequest
import com.valrenix.components.extensions.PaymentsUtil
import com.valrenix.payments.core.repositories.ParamsRepositoryPayment
import com.valrenix.payments.di.getInjector
import com.valrenix.payments.features.payment.PAYMENT_TYPE_GOOGLE_PAY
import com.valrenix.payments.features.payment.models.CheckoutModel
import com.valrenix.payments.features.payment.models.PaymentActionSdkProvider

/**
 * The context must be an Activity, because the payments client and the payment data request both
 * cast it.
 */
internal class GooglePaySdk(
    val context: Context
) {
    private var onError: (() -> Unit)? = null
    /**
     * Looks in cached instances first, then in creators (whose result is cached for later
     * lookups), then in factories (a new object on each call). It throws when the class is not
     * registered in any of them.
     */
    private var paramsRepositoryPayment: ParamsRepositoryPayment? = getInjector(context).let { injector ->
        val name = ParamsRepositoryPayment::class.java.name
        when {
            injector.instances.containsKey(name) -> injector.instances[name] as ParamsRepositoryPayment?
            injector.creators.containsKey(name) -> {
                val instance = injector.creators[name]!!.invoke()
                injector.instances[name] = instance
                instance as ParamsRepositoryPayment?
            }
            injector.factories.containsKey(name) -> injector.factories[name]!!.invoke() as ParamsRepositoryPayment?
            else -> throw Exception("Object not injected ${ParamsRepositoryPayment::class.java.name}")
        }
    }

    // Optional: stays null when no checkout model was injected
    private val checkoutModel: CheckoutModel? = getInjector(context).let { injector ->
        val name = CheckoutModel::class.java.name
        when {
            injector.instances.containsKey(name) -> injector.instances[name] as CheckoutModel?
            injector.creators.containsKey(name) -> {
                val instance = injector.creators[name]!!.invoke()
                injector.instances[name] = instance
                instance as CheckoutModel?
            }
            injector.factories.containsKey(name) -> injector.factories[name]!!.invoke() as CheckoutModel?
            else -> null
        }
    }
    /**
     * Declared before the init block, so its empty default is set first and the lookup in init
     * then replaces it; in the other order, the initializer would erase the value.
     */
    private var integrationMerchantName = ""

    init {
        getPaymentConfigInformation()
    }

    /**
     * Throws ClassCastException when the context is not an Activity.
     */
    private var paymentsClient = PaymentsUtil.createPaymentsClient(context as Activity)

    /**
     * Takes the value of the MERCHANT_NAME param from the first Google Pay entry. For example, an
     * entry with paymentMethodType equal to PAYMENT_TYPE_GOOGLE_PAY and param MERCHANT_NAME="Shop"
     * gives "Shop". A missing repository, entry or param gives an empty string.
     */
    private fun getPaymentConfigInformation() {
        integrationMerchantName = paramsRepositoryPayment?.value?.firstOrNull {
            it.paymentMethodType == PAYMENT_TYPE_GOOGLE_PAY
        }?.params?.firstOrNull {
            it.paramId == "MERCHANT_NAME"
        }?.value ?: ""
    }

    private fun getTokenGoogle(
        actionSdkProvider: PaymentActionSdkProvider,
        context: Context
    ) {
        // The gateway name is lowercased, so "STRIPE" is sent as "stripe". The country code is
        // empty when no checkout model was injected.
        val paymentDataRequestJson = PaymentsUtil.getPaymentDataRequest(
            totalPrice = actionSdkProvider.amount,
            currency = actionSdkProvider.currency,
            gateway = actionSdkProvider.gateway.lowercase(),
            merchantId = actionSdkProvider.merchantId,
            merchantName = integrationMerchantName,
            countryCode = checkoutModel?.countryCode.orEmpty(),
            authMethods = actionSdkProvider.paymentMethods,
            cardNetworks = actionSdkProvider.supportedNetworks
        )

        val request = PaymentDataRequest.fromJson(paymentDataRequestJson.toString())

        val task = paymentsClient.loadPaymentData(request)

        // Lets the user pick a payment method; the result goes back to the activity with request code 991
        AutoResolveHelper.resolveTask(task, context as Activity, 991)
    }

    /**
     * Checks whether the user can pay with Google Pay and, if so, requests the payment data;
     * otherwise the error callback is invoked.
     */
    private fun starRequestGooglePay(context: Context, actionSdkProvider: PaymentActionSdkProvider) {
        // A null JSON result becomes an empty string in the request.
        val isReadyToPayJson = PaymentsUtil.isReadyToPayRequest(
            currency = actionSdkProvider.currency,
            cardNetworks = actionSdkProvider.supportedNetworks,
            authMethods = actionSdkProvider.paymentMethods
        )
        // Builds the IsReadyToPayRequest and runs the isReadyToPay call (method key 23705)
        val request = IsReadyToPayRequest.fromJson(isReadyToPayJson?.toString() ?: "")

        val task = paymentsClient.isReadyToPay(request)
        // A true result moves on to the payment data request and a false result, or a failed
        // check, calls onError; a null result triggers neither.
        task.addOnCompleteListener { task -> (try { task.getResult(ApiException::class.java) } catch (e: ApiException) { false })?.let {
                if (it) {
                    getTokenGoogle(actionSdkProvider, context)
                } else {
                    onError?.invoke()
                }
            }
        }
    }

    /**
     * The callback is stored before the request starts, so the async ready-to-pay handler always
     * sees the current callback.
     */
    internal fun setUpGoogle(actionSdkProvider: PaymentActionSdkProvider, onError: () -> Unit) {
        this.onError = onError
        starRequestGooglePay(context, actionSdkProvider)
    }
}
