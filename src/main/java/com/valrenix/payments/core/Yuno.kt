/*
 * Holds the SDK's context, API key, environment and configuration, and sets up sessions through
 * static factory methods. `initialize` checks the key, picks the environment from its prefix,
 * adjusts the card flow and hands a new instance to `injectDependencies`. `getInstance` and the
 * client factories all read through the injector that `getInjector` returns. `apiClientPayment`
 * and `apiClientEnroll` store any non-empty session and country values in preferences, register a
 * model in the injector and return a new client.
 */
package com.valrenix.payments.core

import android.content.Context
import android.util.Log
import com.valrenix.data.local.PrefsManager
import com.valrenix.payments.di.getInjector
import com.valrenix.payments.di.injectDependencies
import com.valrenix.payments.features.base.ui.screens.CardFormType
import com.valrenix.payments.features.payment.models.CheckoutModel
import com.valrenix.payments.features.payment.models.CustomerModel
import com.valrenix.payments.features.payment.viewModels.ThirdPartySessionViewModel
import com.valrenix.payments.network.manager.EnvMode
import com.valrenix.payments.preferences.PreferencesKey

/**
 * Every field is fixed at construction; a later `initialize` call builds a new instance rather
 * than changing this one.
 */
class Yuno(
    internal val appContext: Context,
    internal val apiKey: String,
    internal val environment: EnvMode,
    internal val config: YunoConfig,
) {
    companion object {
        internal fun getInstance(context: Context): Yuno = getInjector(context).get()

        /**
         * Prefixes are matched without regard to case and in the listed order, so "sandbox_x1"
         * gives `sandbox`; a key with none of these prefixes gives `none`.
         */
        private fun resolveEnvironment(apiKey: String): EnvMode = when {
            apiKey.startsWith(prefix = "DEV_", ignoreCase = true) -> EnvMode.develop
            apiKey.startsWith(prefix = "SANDBOX_", ignoreCase = true) -> EnvMode.sandbox
            apiKey.startsWith(prefix = "PROD_", ignoreCase = true) -> EnvMode.production
            apiKey.startsWith(prefix = "STAGING_", ignoreCase = true) -> EnvMode.staging
            else -> EnvMode.none
        }

        @Throws(Exception::class)
        fun apiClientPayment(
            checkoutSession: String = "",
            countryCode: String = "",
            context: Context,
        ): ApiClientPayment {
            val localPreferences: PrefsManager = getInjector(context).get()
            val checkoutSessionKey = PreferencesKey.CheckoutSessionPreferencesKey
            val countryKey = PreferencesKey.CountryPreferencesKey
            // An empty argument leaves the stored value as it was, because the old entry is
            // removed only when a replacement is about to be written.
            if (checkoutSession.isNotEmpty()) {
                localPreferences.remove(context, checkoutSessionKey)
                localPreferences.set(context, checkoutSessionKey, checkoutSession)
            }
            if (countryCode.isNotEmpty()) {
                localPreferences.remove(context, countryKey)
                localPreferences.set(context, countryKey, countryCode)
            }
            // The model is built from the raw arguments, so with an empty `checkoutSession` it
            // holds "" while preferences still keep the earlier session.
            getInjector(context).put(
                CheckoutModel(
                    checkoutSession = checkoutSession,
                    countryCode = countryCode,
                ),
            )
            // This call comes after the preferences are written and the model is registered, so
            // both are already in place when it runs.
            with(getInjector(context).get<ThirdPartySessionViewModel>()) {
                getConfigCheckoutSession(context)
            }
            return ApiClientPayment()
        }

        @Throws(Exception::class)
        fun apiClientEnroll(
            customerSession: String,
            countryCode: String,
            context: Context,
        ): ApiClientEnroll {
            val localPreferences: PrefsManager = getInjector(context).get()
            val customerSessionKey = PreferencesKey.CustomerSessionPreferencesKey
            // Same remove-then-set rule as the payment flow: an empty session keeps whatever was
            // stored before.
            if (customerSession.isNotEmpty()) {
                localPreferences.remove(context, customerSessionKey)
                localPreferences.set(
                    context = context,
                    key = customerSessionKey,
                    value = customerSession,
                )
            }
            val countryKey = PreferencesKey.CountryPreferencesKey
            if (countryCode.isNotEmpty()) {
                localPreferences.remove(context, countryKey)
                localPreferences.set(
                    context = context,
                    key = countryKey,
                    value = countryCode,
                )
            }
            // The arguments are positional, session first and country second, and empty values are
            // passed through unchanged.
            getInjector(context).put(
                CustomerModel(
                    customerSession,
                    countryCode,
                ),
            )
            return ApiClientEnroll()
        }

        /**
         * Initializes the Yuno SDK. The environment is derived from the api-key prefix.
         */
        fun initialize(applicationContext: Context, apiKey: String, config: YunoConfig = YunoConfig()) {
            // For a blank key the method logs and returns before building any instance, so nothing
            // is handed to `injectDependencies`.
            if (apiKey.isEmpty() || apiKey.isBlank()) {
                Log.e("Yuno Payment", "The apiKey cannot be empty or blank")
                return
            }
            // The multi-step card flow is replaced by the step-by-step one
            val sanitizedConfig = if (config.cardFlow == CardFormType.MULTI_STEP) {
                // `copy` keeps every other option and changes only the card flow.
                config.copy(cardFlow = CardFormType.STEP_BY_STEP)
            } else {
                config
            }
            injectDependencies(
                context = applicationContext,
                yuno = Yuno(
                    appContext = applicationContext,
                    apiKey = apiKey,
                    environment = resolveEnvironment(apiKey),
                    config = sanitizedConfig,
                ),
            )
        }
    }
}
