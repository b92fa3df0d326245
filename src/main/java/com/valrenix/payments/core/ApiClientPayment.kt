/*
 * Provides entry points for the payment flow, each resolving a view model from the injector and
 * handing it a newly created response holder, which is returned for the caller to observe. One
 * path starts a 3-D Secure challenge for an optional id. The other writes the checkout session to
 * preferences and to the injected checkout model, records the selected payment method and
 * registers the collected token data, and only then asks the token view model to generate the
 * token. Both use the same instances, creators and factories lookup, where creator results are
 * cached after first use and factory results are not.
 */
package com.valrenix.payments.core

import android.content.Context

import com.valrenix.data.local.PrefsManager
import com.valrenix.payments.di.getInjector
import com.valrenix.payments.features.payment.SingleLiveEvent
import com.valrenix.payments.features.payment.TokenCollectedData
import com.valrenix.payments.features.payment.models.CheckoutModel
import com.valrenix.payments.features.payment.ui.views.PaymentSelected
import com.valrenix.payments.features.payment.viewModels.Generate3dsUrlViewModel
import com.valrenix.payments.features.payment.viewModels.GenerateTokenViewModel
import com.valrenix.payments.preferences.PreferencesKey

class ApiClientPayment {

    companion object {

        /**
         * threeDSecureId defaults to null and is passed through unchanged to initFlow; no other
         * state is read or written.
         */
        fun ApiClientPayment.getThreeDSecureChallenge(
            context: Context,
            threeDSecureId: String? = null,
        ): SingleLiveEvent<ThreeDSecureChallengeResponse> {

            val response = SingleLiveEvent<ThreeDSecureChallengeResponse>()

            // Lookup order: cached instances, then lazy singletons, then factories
            val injector = getInjector(context)
            val viewModelName = Generate3dsUrlViewModel::class.java.name
            // Throws when the view model has no registration in any of the three maps, so no
            // response holder is returned in that case.
            val viewModel = when {
                injector.instances.containsKey(viewModelName) ->
                    injector.instances[viewModelName] as Generate3dsUrlViewModel
                injector.creators.containsKey(viewModelName) -> {
                    val instance = injector.creators.getValue(viewModelName).invoke()
                    injector.instances[viewModelName] = instance
                    instance as Generate3dsUrlViewModel
                }
                injector.factories.containsKey(viewModelName) ->
                    injector.factories.getValue(viewModelName).invoke() as Generate3dsUrlViewModel
                else -> throw Exception("Object not injected ${Generate3dsUrlViewModel::class.java.name}")
            }
            // The same holder is returned below, so whatever initFlow posts to it reaches the
            // caller.
            viewModel.initFlow(
                observable = response,
                checkoutSession = threeDSecureId,
            )

            return response
        }

        fun ApiClientPayment.generateToken(
            collectedData: TokenCollectedData,
            context: Context
        ): SingleLiveEvent<Map<String, Any?>> {

            val response = SingleLiveEvent<Map<String, Any?>>()

            val prefsInjector = getInjector(context)
            val prefsManagerName = PrefsManager::class.java.name
            // Resolved the same way as the view model above; a factory-registered PrefsManager is
            // built anew on each call.
            val prefsManager = when {
                prefsInjector.instances.containsKey(prefsManagerName) ->
                    prefsInjector.instances[prefsManagerName] as PrefsManager
                prefsInjector.creators.containsKey(prefsManagerName) -> {
                    val instance = prefsInjector.creators.getValue(prefsManagerName).invoke()
                    prefsInjector.instances[prefsManagerName] = instance
                    instance as PrefsManager
                }
                prefsInjector.factories.containsKey(prefsManagerName) ->
                    prefsInjector.factories.getValue(prefsManagerName).invoke() as PrefsManager
                else -> throw Exception("Object not injected ${PrefsManager::class.java.name}")
            }

            // checkoutSession is nullable, and both null and an empty string leave the stored
            // session untouched.
            if (!collectedData.checkoutSession.isNullOrEmpty()) {
                prefsManager.remove(context, PreferencesKey.CheckoutSessionPreferencesKey)
                prefsManager.set(context, PreferencesKey.CheckoutSessionPreferencesKey, collectedData.checkoutSession)
            }

            // Optional dependency: missing registration yields null
            val checkoutInjector = getInjector(context)
            val checkoutModelName = CheckoutModel::class.java.name
            val checkoutModel = when {
                checkoutInjector.instances.containsKey(checkoutModelName) ->
                    checkoutInjector.instances[checkoutModelName] as CheckoutModel
                checkoutInjector.creators.containsKey(checkoutModelName) -> {
                    val instance = checkoutInjector.creators.getValue(checkoutModelName).invoke()
                    checkoutInjector.instances[checkoutModelName] = instance
                    instance as CheckoutModel
                }
                checkoutInjector.factories.containsKey(checkoutModelName) ->
                    checkoutInjector.factories.getValue(checkoutModelName).invoke() as CheckoutModel
                else -> null
            }
            // Skipped entirely when no CheckoutModel is registered. Otherwise a null session
            // becomes an empty string, so the model's session is blanked while the preferences
            // keep the old value.
            if (checkoutModel != null) {
                checkoutModel.checkoutSession = collectedData.checkoutSession ?: ""
                // Replaces any previous selection with one built from the collected payment
                // method's type and vaulted token.
                checkoutModel.paymentSelected = PaymentSelected(
                    paymentMethodType = collectedData.paymentMethod.type,
                    vaultedToken = collectedData.paymentMethod.vaultedToken
                )
            }

            // Registered before the token view model is resolved, overwriting any earlier entry,
            // so lookups by this class name from here on return this call's data.
            getInjector(context).instances[TokenCollectedData::class.java.name] = collectedData

            val viewModelInjector = getInjector(context)
            val viewModelName = GenerateTokenViewModel::class.java.name
            val viewModel = when {
                viewModelInjector.instances.containsKey(viewModelName) ->
                    viewModelInjector.instances[viewModelName] as GenerateTokenViewModel
                viewModelInjector.creators.containsKey(viewModelName) -> {
                    val instance = viewModelInjector.creators.getValue(viewModelName).invoke()
                    viewModelInjector.instances[viewModelName] = instance
                    instance as GenerateTokenViewModel
                }
                viewModelInjector.factories.containsKey(viewModelName) ->
                    viewModelInjector.factories.getValue(viewModelName).invoke() as GenerateTokenViewModel
                else -> throw Exception("Object not injected ${GenerateTokenViewModel::class.java.name}")
            }
            // collectedData is also passed directly as preCollectedData, alongside the context and
            // the holder that is returned below.
            viewModel.initToGenerateOtt(
                context = context,
                observable = response,
                data = collectedData
            )

            return response
        }
    }
}
