/*
 * Continues a card enrollment from data the caller already collected. It stores the customer
 * session in preferences and on the injected customer model, registers the collected data with the
 * injector, then hands a fresh response holder to the status view model's enrollCard. Each
 * dependency is resolved by the same three-map lookup against the injector. The steps run in a
 * fixed order, so the session and the collected data are in place before enrollCard is called, and
 * the caller observes the returned holder.
 */
package com.valrenix.payments.core

import android.content.Context

import com.valrenix.data.local.PrefsManager
import com.valrenix.payments.di.getInjector
import com.valrenix.payments.features.enrollment.EnrollmentCollectedData
import com.valrenix.payments.features.enrollment.viewModels.GetStatusEnrollmentViewModel
import com.valrenix.payments.features.payment.SingleLiveEvent
import com.valrenix.payments.features.payment.models.CustomerModel
import com.valrenix.payments.preferences.PreferencesKey

class ApiClientEnroll {

    companion object {

        /**
         * The receiver is not used in the body; the result depends only on collectedData and on
         * the injector reached through context.
         */
        fun ApiClientEnroll.continueEnrollment(
            collectedData: EnrollmentCollectedData,
            context: Context
        ): SingleLiveEvent<Map<String, Any?>> {

            val response = SingleLiveEvent<Map<String, Any?>>()

            // Lookup order: cached instances, then lazy singletons, then factories
            val prefsInjector = getInjector(context)
            val prefsManagerName = PrefsManager::class.java.name
            // A creator's result is cached into instances, so the next lookup takes the first
            // branch; a factory builds a new PrefsManager on every call; a class with no
            // registration at all throws.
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

            // Only a non-empty session replaces the stored one, so an empty string leaves whatever
            // session was saved earlier.
            if (collectedData.customerSession.isNotEmpty()) {
                prefsManager.remove(context, PreferencesKey.CheckoutSessionPreferencesKey)
                prefsManager.set(context, PreferencesKey.CheckoutSessionPreferencesKey, collectedData.customerSession)
            }

            // Optional dependency: missing registration yields null
            val customerInjector = getInjector(context)
            val customerModelName = CustomerModel::class.java.name
            val customerModel = when {
                customerInjector.instances.containsKey(customerModelName) ->
                    customerInjector.instances[customerModelName] as CustomerModel
                customerInjector.creators.containsKey(customerModelName) -> {
                    val instance = customerInjector.creators.getValue(customerModelName).invoke()
                    customerInjector.instances[customerModelName] = instance
                    instance as CustomerModel
                }
                customerInjector.factories.containsKey(customerModelName) ->
                    customerInjector.factories.getValue(customerModelName).invoke() as CustomerModel
                else -> null
            }
            // Unlike the preferences, the model receives the session even when it is empty, and
            // the assignment is skipped when no CustomerModel is registered.
            customerModel?.customerSession = collectedData.customerSession

            // Overwrites any earlier entry under this class name. It runs before the view model is
            // resolved, so lookups made from here on, including during enrollCard, see this call's
            // data.
            getInjector(context).instances[EnrollmentCollectedData::class.java.name] = collectedData

            val viewModelInjector = getInjector(context)
            val viewModelName = GetStatusEnrollmentViewModel::class.java.name
            val viewModel = when {
                viewModelInjector.instances.containsKey(viewModelName) ->
                    viewModelInjector.instances[viewModelName] as GetStatusEnrollmentViewModel
                viewModelInjector.creators.containsKey(viewModelName) -> {
                    val instance = viewModelInjector.creators.getValue(viewModelName).invoke()
                    viewModelInjector.instances[viewModelName] = instance
                    instance as GetStatusEnrollmentViewModel
                }
                viewModelInjector.factories.containsKey(viewModelName) ->
                    viewModelInjector.factories.getValue(viewModelName).invoke() as GetStatusEnrollmentViewModel
                else -> throw Exception("Object not injected ${GetStatusEnrollmentViewModel::class.java.name}")
            }
            // The holder created above is both passed in and returned, so whatever enrollCard
            // posts to it reaches the caller.
            viewModel.enrollCard(response)

            return response
        }
    }
}
