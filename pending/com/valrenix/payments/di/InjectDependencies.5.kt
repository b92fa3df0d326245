/*
 * Fills a per-context injector's three maps, keyed by Java class name, with repositories, network
 * services and models restored from preferences. Entries in instances are ready objects. Creators
 * are lambdas whose result the lookup used here stores into instances on first use. Factories are
 * lambdas called afresh on every lookup. All services share one HTTP client and one Retrofit built
 * from the Yuno environment and API key. The SocketManager factory and both restore functions
 * resolve their dependencies only when they run, so GetCountryDataUseCase and PrefsManager must
 * already be registered by then, or an Exception is thrown.
 */
package com.valrenix.payments.di

import android.content.Context
import com.valrenix.data.di.DataModule
import com.valrenix.data.local.PrefsManager
import com.valrenix.data.local.countrydata.CountryRepository
import com.valrenix.domain.GetCountryDataUseCase
import com.valrenix.payments.base.repositories.RepositoryDataConsumer
import com.valrenix.payments.base.repositories.RepositoryDataProducer
import com.valrenix.payments.core.Yuno
import com.valrenix.payments.core.repositories.GlobalDataRepository
import com.valrenix.payments.core.repositories.LinkUrlsRepository
import com.valrenix.payments.core.repositories.ParamsRepositoryFraud
import com.valrenix.payments.core.repositories.ParamsRepositoryPayment
import com.valrenix.payments.core.repositories.PaymentMethodsRepositoryConfig
import com.valrenix.payments.core.repositories.SdkSettingsRepository
import com.valrenix.payments.core.repositories.TreeDSecureSetupRepository
import com.valrenix.payments.core.repositories.UserDocumentRepository
import com.valrenix.payments.features.payment.models.CheckoutModel
import com.valrenix.payments.features.payment.models.CustomerModel
import com.valrenix.payments.features.payment.repositories.PaymentMethodsRepository
import com.valrenix.payments.features.payment.ui.views.PaymentSelected
import com.valrenix.payments.network.manager.BaseUrl
import com.valrenix.payments.network.manager.getRetrofitBuilder
import com.valrenix.payments.network.manager.getHttpClientBuilder
import com.valrenix.payments.network.services.cardIIn.CardServices
import com.valrenix.payments.network.services.core.CoreServices
import com.valrenix.payments.network.services.dynamicSdk.DynamicSdkServices
import com.valrenix.payments.network.services.enrollment.EnrollmentServices
import com.valrenix.payments.network.services.payments.PaymentServices
import com.valrenix.payments.network.socket.SocketManager
import com.valrenix.payments.preferences.PreferencesKey
import retrofit2.Retrofit

/**
 * Registers creators only, so no repository is built until it is first resolved; assigning to a
 * key that already exists replaces the earlier lambda.
 */
private fun injectRepositories(context: Context) {
    getInjector(context).creators[GlobalDataRepository::class.java.name] =
        {
            GlobalDataRepository()
        }

    getInjector(context).creators[CountryRepository::class.java.name] =
        {
            CountryRepository()
        }

    getInjector(context).creators[UserDocumentRepository::class.java.name] =
        {
            UserDocumentRepository()
        }


    getInjector(context).creators[LinkUrlsRepository::class.java.name] =
        {
            LinkUrlsRepository()
        }

    getInjector(context).creators[ParamsRepositoryFraud::class.java.name] =
        {
            ParamsRepositoryFraud()
        }

    getInjector(context).creators[ParamsRepositoryPayment::class.java.name] =
        {
            ParamsRepositoryPayment()
        }

    getInjector(context).creators[PaymentMethodsRepositoryConfig::class.java.name] =
        {
            PaymentMethodsRepositoryConfig()
        }

    getInjector(context).creators[TreeDSecureSetupRepository::class.java.name] =
        {
            TreeDSecureSetupRepository()
        }

    getInjector(context).creators[SdkSettingsRepository::class.java.name] =
        {
            SdkSettingsRepository()
        }

    // Built eagerly and stored under two interface keys, so producer and consumer lookups return
    // the very same object and share its state; re-registering only one key would split them.
    PaymentMethodsRepository().also {
        getInjector(context).instances[RepositoryDataProducer::class.java.name] = it
        getInjector(context).instances[RepositoryDataConsumer::class.java.name] = it
    }
}

fun injectServices(context: Context) {
    // Environment and API key are read once here, and every service created below shares the
    // resulting client and base URL.
    val yuno = Yuno.getInstance(context)

    val httpClient = getHttpClientBuilder(
        yuno.environment,
        yuno.apiKey,
        context
    ).build()

    val retrofit = getRetrofitBuilder(httpClient, BaseUrl.resolveUrl(yuno.environment)).build()

    // Each factory call runs retrofit.create again, yielding a new service proxy per lookup, all
    // backed by the single Retrofit captured here.
    getInjector(context).factories[CoreServices::class.java.name] =
        {
            retrofit.create(CoreServices::class.java)
        }

    getInjector(context).factories[CardServices::class.java.name] =
        {
            retrofit.create(CardServices::class.java)
        }

    getInjector(context).factories[EnrollmentServices::class.java.name] =
        {
            retrofit.create(EnrollmentServices::class.java)
        }

    getInjector(context).factories[PaymentServices::class.java.name] =
        {
            retrofit.create(PaymentServices::class.java)
        }

    getInjector(context).factories[DynamicSdkServices::class.java.name] =
        {
            retrofit.create(DynamicSdkServices::class.java)
        }

    // Unlike the services, this lambda reads environment and API key from Yuno each time it runs
    // and resolves GetCountryDataUseCase lazily, so that use case only has to be registered before
    // a SocketManager is requested, not before this registration.
    getInjector(context).factories[SocketManager::class.java.name] =
        {
            val environmentMode = Yuno.getInstance(context).environment
            val apiKey = Yuno.getInstance(context).apiKey
            val injector = getInjector(context)
            val name = GetCountryDataUseCase::class.java.name
            // Resolution order: cached instance, then creator (cached), then factory
            val getCountryDataUseCase: GetCountryDataUseCase = when {
                // A value of another type stored under this key fails here with a
                // ClassCastException.
                injector.instances.containsKey(name) -> injector.instances[name] as GetCountryDataUseCase
                // Through this path the creator runs at most once, because its result is stored in
                // instances before the cast; a second SocketManager built later reuses that stored
                // use case.
                injector.creators.containsKey(name) -> {
                    val created = injector.creators.getValue(name).invoke()
                    injector.instances[name] = created
                    created as GetCountryDataUseCase
                }
                // Factory results are not stored, so each SocketManager resolved this way gets its
                // own use case.
                injector.factories.containsKey(name) ->
                    injector.factories.getValue(name).invoke() as GetCountryDataUseCase
                else -> throw Exception("Object not injected ${GetCountryDataUseCase::class.java.name}")
            }

            SocketManager(environmentMode, apiKey, getCountryDataUseCase)
        }

    // DataModule receives the same Retrofit instance, not a second one built from the environment.
    DataModule.injectServices(context, retrofit)
}

private fun restoreCheckoutModel(context: Context) {
    val injector = getInjector(context)
    val name = PrefsManager::class.java.name
    // Same instance, creator, factory lookup as in the SocketManager factory; throws if
    // PrefsManager was never registered.
    val prefsManager: PrefsManager = when {
        injector.instances.containsKey(name) -> injector.instances[name] as PrefsManager
        injector.creators.containsKey(name) -> {
            val created = injector.creators.getValue(name).invoke()
            injector.instances[name] = created
            created as PrefsManager
        }
        injector.factories.containsKey(name) -> injector.factories.getValue(name).invoke() as PrefsManager
        else -> throw Exception("Object not injected ${PrefsManager::class.java.name}")
    }

    // Missing values become empty strings, so one emptiness check covers both absent and blank
    // entries; the vaulted token alone stays nullable.
    val checkoutSession = prefsManager.getString(context, PreferencesKey.CheckoutSessionPreferencesKey) ?: ""
    val countryCode = prefsManager.getString(context, PreferencesKey.CountryPreferencesKey) ?: ""
    val merchantSession = prefsManager.getString(context, PreferencesKey.MerchantSessionIdPreferencesKey) ?: ""
    val vaultedToken = prefsManager.getString(context, PreferencesKey.VaultedTokenPreferenceKey)
    val paymentSelectedType = prefsManager.getString(context, PreferencesKey.PaymentSelectedTypePreferenceKey) ?: ""

    // Both a session and a country are required: with session "abc" and no stored country nothing
    // is written, and a CheckoutModel already under this key is left as it is.
    if (checkoutSession.isNotEmpty() && countryCode.isNotEmpty()) {
        getInjector(context).instances[CheckoutModel::class.java.name] = CheckoutModel(
            checkoutSession = checkoutSession,
            paymentSelected = PaymentSelected(
                type = paymentSelectedType,
                vaultedToken = vaultedToken,
            ),
            countryCode = countryCode,
            merchantSessionId = merchantSession.ifEmpty {
                // An empty merchant session id, including one missing from preferences, is stored
                // as null rather than an empty string.
                null
            }
        )
    }
}

private fun restoreCustomerModel(context: Context) {
    val injector = getInjector(context)
    val name = PrefsManager::class.java.name
    val prefsManager: PrefsManager = when {
        injector.instances.containsKey(name) -> injector.instances[name] as PrefsManager
        injector.creators.containsKey(name) -> {
            val created = injector.creators.getValue(name).invoke()
            injector.instances[name] = created
            created as PrefsManager
        }
        injector.factories.containsKey(name) -> injector.factories.getValue(name).invoke() as PrefsManager
        else -> throw Exception("Object not injected ${PrefsManager::class.java.name}")
    }

    // Reads the same country key as restoreCheckoutModel, so both models carry the one stored
    // country code.
    val customerSession = prefsManager.getString(context, PreferencesKey.CustomerSessionPreferencesKey) ?: ""
    val countryCode = prefsManager.getString(context, PreferencesKey.CountryPreferencesKey) ?: ""

    // Only a non-empty session together with a non-empty country stores a CustomerModel; otherwise
    // any existing instance under this key remains.
    if (customerSession.isNotEmpty() && countryCode.isNotEmpty()) {
        getInjector(context).instances[CustomerModel::class.java.name] = CustomerModel(
            customerSession = customerSession,
            countryCode = countryCode
        )
    }
}
