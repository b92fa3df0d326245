/*
 * Registers lazy factories for five API classes in one process-wide injector, each keyed by its
 * fully qualified class name. getInjector builds the injector on its first call and runs
 * injectDependencies, which calls injectApis to fill the factories map. When an API factory is
 * invoked later, it looks up its service class through the same injector's instances, creators and
 * factories maps and wraps the service in a new API object. Nothing is resolved at registration,
 * so a missing service only fails when its API factory runs.
 */
package com.valrenix.payments.di

import android.content.Context
import com.valrenix.components.extensions.cyberSourceFraud
import com.valrenix.payments.base.utils.ContextUtils
import com.valrenix.payments.core.toCode
import com.valrenix.payments.features.payment.viewModels.Generate3dsUrlViewModel
import com.valrenix.payments.features.payment.viewModels.GenerateTokenViewModel
import com.valrenix.payments.features.payment.viewModels.ThirdPartySessionViewModel
import com.valrenix.payments.network.manager.AvailableLanguages
import com.google.gson.Gson
import com.valrenix.data.di.DataModule
import com.valrenix.data.local.PrefsManager
import com.valrenix.data.local.countrydata.CountryRepository
import com.valrenix.domain.GetCountryDataUseCase
import com.valrenix.domain.GetSettingsUseCase
import com.valrenix.payments.base.repositories.RepositoryDataConsumer
import com.valrenix.payments.base.repositories.RepositoryDataProducer
import com.valrenix.payments.base.usesCases.DynamicGetRequestUseCase
import com.valrenix.payments.base.usesCases.DynamicPostRequestUseCase
import com.valrenix.payments.base.viewModels.dynamicSdk.DynamicRequestViewModel
import com.valrenix.payments.base.utils.KeyBoardHelper
import com.valrenix.payments.core.Yuno
import com.valrenix.payments.core.YunoConfig
import com.valrenix.payments.core.repositories.GlobalDataRepository
import com.valrenix.payments.core.repositories.LinkUrlsRepository
import com.valrenix.payments.core.repositories.ParamsRepositoryFraud
import com.valrenix.payments.core.repositories.ParamsRepositoryPayment
import com.valrenix.payments.core.repositories.PaymentMethodsRepositoryConfig
import com.valrenix.payments.core.repositories.SdkSettingsRepository
import com.valrenix.payments.core.repositories.TreeDSecureSetupRepository
import com.valrenix.payments.core.repositories.UserDocumentRepository
import com.valrenix.payments.core.useCases.SendEventsUseCase
import com.valrenix.payments.core.useCases.YunoEventReporter
import com.valrenix.payments.core.useCases.YunoEventReporterImpl
import com.valrenix.payments.core.useCases.YunoLogReporter
import com.valrenix.payments.core.useCases.YunoLogsReporterImpl
import com.valrenix.payments.core.useCases.YunoPublishBatch
import com.valrenix.payments.core.useCases.YunoPublishEventsLogs
import com.valrenix.payments.features.enrollment.EnrollmentCollectedData
import com.valrenix.payments.features.enrollment.useCases.CancelEnrollmentUseCase
import com.valrenix.payments.features.enrollment.useCases.CancelEnrollmentUseCaseImpl
import com.valrenix.payments.features.enrollment.useCases.EnrollmentAckUseCase
import com.valrenix.payments.features.enrollment.useCases.EnrollmentCardUseCase
import com.valrenix.payments.features.enrollment.useCases.EnrollmentExpireUseCase
import com.valrenix.payments.features.enrollment.useCases.EnrollmentExpireUseCaseImpl
import com.valrenix.payments.features.enrollment.useCases.EnrollmentResendOtpUseCase
import com.valrenix.payments.features.enrollment.useCases.EnrollmentStateUseCase
import com.valrenix.payments.features.enrollment.viewModels.EnrollmentViewModel
import com.valrenix.payments.features.enrollment.viewModels.GetStatusEnrollmentViewModel
import com.valrenix.payments.features.payment.models.CheckoutModel
import com.valrenix.payments.features.payment.models.CustomerModel
import com.valrenix.payments.features.payment.repositories.PaymentMethodsRepository
import com.valrenix.payments.features.payment.ui.views.PaymentSelected
import com.valrenix.payments.features.payment.useCases.GetDynamicSdkPaymentMethodsUseCase
import com.valrenix.payments.features.payment.useCases.GetEnrollmentMethodsUseCase
import com.valrenix.payments.features.payment.useCases.GetEnrollmentMethodsUseCaseImpl
import com.valrenix.payments.network.api.CardApi
import com.valrenix.payments.network.api.CoreApi
import com.valrenix.payments.network.api.DynamicSdkApi
import com.valrenix.payments.network.api.EnrollmentApi
import com.valrenix.payments.network.api.PaymentApi
import com.valrenix.payments.network.manager.BaseUrl
import com.valrenix.payments.network.manager.EnvMode
import com.valrenix.payments.network.manager.getHttpClientBuilder
import com.valrenix.payments.network.manager.getRetrofitBuilder
import com.valrenix.payments.network.services.cardIIn.CardServices
import com.valrenix.payments.network.services.core.CoreServices
import com.valrenix.payments.network.services.dynamicSdk.DynamicSdkServices
import com.valrenix.payments.network.services.enrollment.EnrollmentServices
import com.valrenix.payments.network.services.enrollment.models.EnrollmentMethodDTO
import com.valrenix.payments.network.services.payments.PaymentServices
import com.valrenix.payments.network.socket.SocketManager
import com.valrenix.payments.preferences.PreferencesKey
import retrofit2.Retrofit

/**
 * Stays null until the first getInjector call; after that every caller shares the same Injector.
 */
private var injector: Injector? = null

// Each API factory resolves its service from the injector: a cached instance first,
// then a creator (whose result is cached), then a factory.
private fun injectApis(context: Context) {
    // The lambda looks the injector up again each time it is invoked instead of capturing one, and
    // put overwrites any factory already stored under CoreApi's name.
    getInjector(context).factories.put(CoreApi::class.java.name, {
        val injector = getInjector(context)
        val name = CoreServices::class.java.name
        val services = when {
            // If an object of another type was stored under this name, the cast throws
            // ClassCastException.
            injector.instances.containsKey(name) -> injector.instances[name] as CoreServices
            injector.creators.containsKey(name) -> {
                // The creator runs only on the first lookup of this name, because once its result
                // is in instances the earlier branch matches first.
                val created = injector.creators[name]!!.invoke()
                injector.instances[name] = created
                created as CoreServices
            }
            // Results from a service factory are not cached, so each lookup here gets whatever the
            // factory returns on that call.
            injector.factories.containsKey(name) -> injector.factories[name]!!.invoke() as CoreServices
            else -> throw Exception("Object not injected " + CoreServices::class.java.name)
        }
        // A new CoreApi is built on every invocation, even when the service underneath is a shared
        // cached instance.
        CoreApi(services)
    })
    getInjector(context).factories.put(CardApi::class.java.name, {
        val injector = getInjector(context)
        val name = CardServices::class.java.name
        val services = when {
            injector.instances.containsKey(name) -> injector.instances[name] as CardServices
            injector.creators.containsKey(name) -> {
                val created = injector.creators[name]!!.invoke()
                injector.instances[name] = created
                created as CardServices
            }
            injector.factories.containsKey(name) -> injector.factories[name]!!.invoke() as CardServices
            else -> throw Exception("Object not injected " + CardServices::class.java.name)
        }
        CardApi(services)
    })
    getInjector(context).factories.put(EnrollmentApi::class.java.name, {
        val injector = getInjector(context)
        val name = EnrollmentServices::class.java.name
        val services = when {
            injector.instances.containsKey(name) -> injector.instances[name] as EnrollmentServices
            injector.creators.containsKey(name) -> {
                val created = injector.creators[name]!!.invoke()
                injector.instances[name] = created
                created as EnrollmentServices
            }
            injector.factories.containsKey(name) -> injector.factories[name]!!.invoke() as EnrollmentServices
            else -> throw Exception("Object not injected " + EnrollmentServices::class.java.name)
        }
        EnrollmentApi(services)
    })
    // PaymentServices is resolved in the same order as the other services: cached instance, then
    // creator, then factory.
    getInjector(context).factories.put(PaymentApi::class.java.name, {
        val injector = getInjector(context)
        val name = PaymentServices::class.java.name
        val services = when {
            injector.instances.containsKey(name) -> injector.instances[name] as PaymentServices
            injector.creators.containsKey(name) -> {
                val created = injector.creators[name]!!.invoke()
                injector.instances[name] = created
                created as PaymentServices
            }
            injector.factories.containsKey(name) -> injector.factories[name]!!.invoke() as PaymentServices
            else -> throw Exception("Object not injected " + PaymentServices::class.java.name)
        }
        PaymentApi(services)
    })
    getInjector(context).factories.put(DynamicSdkApi::class.java.name, {
        val injector = getInjector(context)
        val name = DynamicSdkServices::class.java.name
        val services = when {
            injector.instances.containsKey(name) -> injector.instances[name] as DynamicSdkServices
            injector.creators.containsKey(name) -> {
                val created = injector.creators[name]!!.invoke()
                injector.instances[name] = created
                created as DynamicSdkServices
            }
            injector.factories.containsKey(name) -> injector.factories[name]!!.invoke() as DynamicSdkServices
            else -> throw Exception("Object not injected " + DynamicSdkServices::class.java.name)
        }
        // The DynamicSdkApi is handed to the caller and not stored, so only its service can be
        // shared between invocations.
        DynamicSdkApi(services)
    })
}

// Creates the shared injector on first use and wires its dependencies.
fun getInjector(context: Context): Injector {
    // Copying the mutable top-level field into a local lets Kotlin smart-cast it to non-null.
    val current = injector
    if (current != null) {
        return current
    }
    // The field is assigned before injectDependencies runs, so any getInjector call made during
    // wiring returns this instance instead of creating another one and recursing.
    injector = Injector()
    injectDependencies(context)
    return injector as Injector
}

@JvmName("getInjectorOfContext")
fun Context.getInjector(): Injector = getInjector(this)

/**
 * Registers the payment view models that the SDK's entry points look up. Each is a factory, so
 * every lookup builds a new one from the model, use cases and repositories registered then.
 */
private fun injectPaymentViewModels(context: Context) {
    val injector = getInjector(context)
    injector.factories[ThirdPartySessionViewModel::class.java.name] = {
        ThirdPartySessionViewModel(injector.get(), injector.get(), injector.get())
    }
    injector.factories[Generate3dsUrlViewModel::class.java.name] = {
        Generate3dsUrlViewModel(injector.get(), injector.get(), injector.get(), injector.get(), injector.get())
    }
    // The requests of the server-driven screens (ScreenView), one a screen: it is cleared when the screen goes.
    injector.factories[DynamicRequestViewModel::class.java.name] = {
        DynamicRequestViewModel(injector.get(), injector.get())
    }
    injector.factories[GenerateTokenViewModel::class.java.name] = {
        GenerateTokenViewModel(
            checkoutModel = injector.get(),
            threeDSecureSetupRepository = injector.get(),
            logsReporter = injector.getNullable(),
            publishBatch = injector.getNullable(),
            createTokenUseCase = injector.get(),
            paramsRepositoryFraud = injector.get(),
            getThreeDSecureSetupUseCase = injector.get(),
            language = Yuno.getInstance(context).config.language?.toCode()
                ?: AvailableLanguages.mapLanguageHeader(ContextUtils.getLocaleLanguageCode(context)),
            deviceFingerCyberSource = cyberSourceFraud(context),
        )
    }
}

/*
 * Builds the SDK's service registry, keyed by fully qualified class names. Each call reuses one
 * lazily created Injector and registers a fresh PrefsManager. It then either stores a supplied
 * Yuno and saves its key, environment and config, or rebuilds Yuno from those saved values. Next
 * it restores models, runs the feature registration steps, and wires the event and log reporters
 * on top of a SendEventsUseCase that must already be registered. Every lookup follows one order: a
 * stored instance, then a creator whose result is cached as an instance, then a factory whose
 * result is never cached, else an exception naming the missing class.
 */
fun injectDependencies(context: Context, yuno: Yuno? = null) {
    // Only the first call creates the Injector; earlier registrations survive unless a key below
    // replaces them.
    if (injector == null) {
        injector = Injector()
    }
    // A new PrefsManager replaces the old one on every call, so the lookups at the start of both
    // branches always take the instances branch.
    getInjector(context).instances[PrefsManager::class.java.name] = PrefsManager()
    // With a Yuno, its settings are saved to preferences; without one, a Yuno is rebuilt from
    // whatever an earlier call with a Yuno saved.
    yuno?.let {
            getInjector(context).instances[Yuno::class.java.name] = it
            val prefsInjector = getInjector(context)
            val prefsName = PrefsManager::class.java.name
            val prefs = when {
                prefsInjector.instances.containsKey(prefsName) ->
                    prefsInjector.instances[prefsName] as PrefsManager
                prefsInjector.creators.containsKey(prefsName) -> {
                    val created = prefsInjector.creators[prefsName]!!.invoke()
                    prefsInjector.instances[prefsName] = created
                    created as PrefsManager
                }
                prefsInjector.factories.containsKey(prefsName) ->
                    prefsInjector.factories[prefsName]!!.invoke() as PrefsManager
                else -> throw Exception("Object not injected ${PrefsManager::class.java.name}")
            }
            // The config is saved as JSON text so that the branch without a Yuno can parse it back
            // into a YunoConfig with Gson.
            prefs.set(
                context,
                mapOf(
                    PreferencesKey.ApiPreferencesKey to it.apiKey,
                    PreferencesKey.EnvPreferencesKey to it.environment.toString(),
                    PreferencesKey.ConfigPreferencesKey to Gson().toJson(it.config)
                )
            )
        } ?: run {
            val prefsInjector = getInjector(context)
            val prefsName = PrefsManager::class.java.name
            val prefs = when {
                prefsInjector.instances.containsKey(prefsName) ->
                    prefsInjector.instances[prefsName] as PrefsManager
                prefsInjector.creators.containsKey(prefsName) -> {
                    val created = prefsInjector.creators[prefsName]!!.invoke()
                    prefsInjector.instances[prefsName] = created
                    created as PrefsManager
                }
                prefsInjector.factories.containsKey(prefsName) ->
                    prefsInjector.factories[prefsName]!!.invoke() as PrefsManager
                else -> throw Exception("Object not injected ${PrefsManager::class.java.name}")
            }
            // Missing entries become empty strings rather than null.
            val apiKey = prefs.getString(context, PreferencesKey.ApiPreferencesKey) ?: ""
            val env = prefs.getString(context, PreferencesKey.EnvPreferencesKey) ?: ""
            val config = prefs.getString(context, PreferencesKey.ConfigPreferencesKey)
            // The saved string must exactly match an EnvMode constant name; an unknown value makes
            // valueOf throw IllegalArgumentException, which aborts the whole call. Nothing saved yet
            // (no initialize so far, as when the plug-in registers its launchers) gives none.
            val envParsed = if (env.isEmpty()) EnvMode.none else EnvMode.valueOf(env)
            // This new Yuno takes the same registry key as a supplied one, so later lookups for
            // Yuno cannot tell the two apart.
            getInjector(context).instances[Yuno::class.java.name] =
                Yuno(
                    context,
                    apiKey = apiKey,
                    environment = envParsed,
                    config = Gson().fromJson(config, YunoConfig::class.java) ?: YunoConfig()
                )
        }
    //Models
    restoreCheckoutModel(context)
    restoreCustomerModel(context)

    //Injects
    injectServices(context)
    injectApis(context)
    injectRepositories(context)
    injectCoreUseCases(context)
    injectEnrollmentUsesCases(context)
    injectEnrollmentViewModel(context)
    injectPaymentUseCase(context)
    injectDynamicSdkUseCases(context)
    injectPaymentViewModels(context)

    val eventsInjector = getInjector(context)
    val sendEventsName = SendEventsUseCase::class.java.name
    // Resolved right away rather than inside a factory. A missing registration therefore fails
    // injectDependencies itself, not a later request.
    val sendEventsUseCase = when {
        eventsInjector.instances.containsKey(sendEventsName) ->
            eventsInjector.instances[sendEventsName] as SendEventsUseCase
        eventsInjector.creators.containsKey(sendEventsName) -> {
            val created = eventsInjector.creators[sendEventsName]!!.invoke()
            eventsInjector.instances[sendEventsName] = created
            created as SendEventsUseCase
        }
        eventsInjector.factories.containsKey(sendEventsName) ->
            eventsInjector.factories[sendEventsName]!!.invoke() as SendEventsUseCase
        else -> throw Exception("Object not injected ${SendEventsUseCase::class.java.name}")
    }
    // The event/log publisher is registered under the YunoPublishBatch key
    getInjector(context).instances[YunoPublishBatch::class.java.name] = YunoPublishEventsLogs(sendEventsUseCase)

    val eventBatchInjector = getInjector(context)
    val eventBatchName = YunoPublishBatch::class.java.name
    // The publisher was just stored as an instance, so this takes the first branch. eventBatch and
    // logBatch below are one and the same YunoPublishEventsLogs object, shared by both reporters.
    val eventBatch = when {
        eventBatchInjector.instances.containsKey(eventBatchName) ->
            eventBatchInjector.instances[eventBatchName] as YunoPublishBatch
        eventBatchInjector.creators.containsKey(eventBatchName) -> {
            val created = eventBatchInjector.creators[eventBatchName]!!.invoke()
            eventBatchInjector.instances[eventBatchName] = created
            created as YunoPublishBatch
        }
        eventBatchInjector.factories.containsKey(eventBatchName) ->
            eventBatchInjector.factories[eventBatchName]!!.invoke() as YunoPublishBatch
        else -> throw Exception("Object not injected ${YunoPublishBatch::class.java.name}")
    }
    getInjector(context).instances[YunoEventReporter::class.java.name] = YunoEventReporterImpl(eventBatch)

    val logBatchInjector = getInjector(context)
    val logBatchName = YunoPublishBatch::class.java.name
    // Same key as the event lookup above, so this returns the identical publisher object.
    val logBatch = when {
        logBatchInjector.instances.containsKey(logBatchName) ->
            logBatchInjector.instances[logBatchName] as YunoPublishBatch
        logBatchInjector.creators.containsKey(logBatchName) -> {
            val created = logBatchInjector.creators[logBatchName]!!.invoke()
            logBatchInjector.instances[logBatchName] = created
            created as YunoPublishBatch
        }
        logBatchInjector.factories.containsKey(logBatchName) ->
            logBatchInjector.factories[logBatchName]!!.invoke() as YunoPublishBatch
        else -> throw Exception("Object not injected ${YunoPublishBatch::class.java.name}")
    }
    getInjector(context).instances[YunoLogReporter::class.java.name] = YunoLogsReporterImpl(logBatch)

    // Replaced with a fresh KeyBoardHelper on every call, dropping any state the earlier one held.
    getInjector(context).instances[KeyBoardHelper::class.java.name] = KeyBoardHelper()
}

/**
 * Registers factories, not instances, so every request builds a new use case. DynamicSdkApi is
 * looked up only when a factory runs, so it must be registered by then, not before this function.
 */
private fun injectDynamicSdkUseCases(context: Context) {
    getInjector(context).factories[GetDynamicSdkPaymentMethodsUseCase::class.java.name] = {
        val apiInjector = getInjector(context)
        val apiName = DynamicSdkApi::class.java.name
        val api = when {
            apiInjector.instances.containsKey(apiName) ->
                apiInjector.instances[apiName] as DynamicSdkApi
            // An API made by a creator is cached here. After that, all three use cases get the
            // same API object, while an API from a factory is new on every request.
            apiInjector.creators.containsKey(apiName) -> {
                val created = apiInjector.creators[apiName]!!.invoke()
                apiInjector.instances[apiName] = created
                created as DynamicSdkApi
            }
            apiInjector.factories.containsKey(apiName) ->
                apiInjector.factories[apiName]!!.invoke() as DynamicSdkApi
            else -> throw Exception("Object not injected ${DynamicSdkApi::class.java.name}")
        }
        GetDynamicSdkPaymentMethodsUseCase(api)
    }
    // Built the same way as the payment-methods factory: the API is resolved on each invocation
    // and a new DynamicGetRequestUseCase wraps it.
    getInjector(context).factories[DynamicGetRequestUseCase::class.java.name] = {
        val apiInjector = getInjector(context)
        val apiName = DynamicSdkApi::class.java.name
        val api = when {
            apiInjector.instances.containsKey(apiName) ->
                apiInjector.instances[apiName] as DynamicSdkApi
            apiInjector.creators.containsKey(apiName) -> {
                val created = apiInjector.creators[apiName]!!.invoke()
                apiInjector.instances[apiName] = created
                created as DynamicSdkApi
            }
            apiInjector.factories.containsKey(apiName) ->
                apiInjector.factories[apiName]!!.invoke() as DynamicSdkApi
            else -> throw Exception("Object not injected ${DynamicSdkApi::class.java.name}")
        }
        DynamicGetRequestUseCase(api)
    }
    // Same pattern for DynamicPostRequestUseCase. The three lambdas repeat the lookup instead of
    // sharing it, so a change to the lookup order must be made in each of them.
    getInjector(context).factories[DynamicPostRequestUseCase::class.java.name] = {
        val apiInjector = getInjector(context)
        val apiName = DynamicSdkApi::class.java.name
        val api = when {
            apiInjector.instances.containsKey(apiName) ->
                apiInjector.instances[apiName] as DynamicSdkApi
            apiInjector.creators.containsKey(apiName) -> {
                val created = apiInjector.creators[apiName]!!.invoke()
                apiInjector.instances[apiName] = created
                created as DynamicSdkApi
            }
            apiInjector.factories.containsKey(apiName) ->
                apiInjector.factories[apiName]!!.invoke() as DynamicSdkApi
            else -> throw Exception("Object not injected ${DynamicSdkApi::class.java.name}")
        }
        DynamicPostRequestUseCase(api)
    }
}

/*
 * Builds the enrollment use cases on demand from the per-context injector, which holds three maps
 * keyed by class name: instances, creators and factories. Registration only stores lambdas, so
 * nothing is looked up until a use case is requested, and the EnrollmentApi and
 * RepositoryDataProducer entries only need to exist by then. Every use case here takes an
 * EnrollmentApi under the same key. When that API comes from a creator, the first use case built
 * stores it in instances for all later ones.
 */
// Registers the enrollment use cases as factories on the injector. Each factory resolves its
// dependencies from the injector: a stored instance first, then a creator (whose result is
// stored as the instance), then a factory.
private fun injectEnrollmentUsesCases(context: Context) {

    // Assigning into factories replaces any entry already under this key, so running this function
    // again overwrites the same seven lambdas.
    getInjector(context).factories[EnrollmentStateUseCase::class.java.name] = {
        val injector = getInjector(context)
        val name = EnrollmentApi::class.java.name
        val api = if (injector.instances.containsKey(name)) {
            // The instance map is checked before creators, so an object stored directly always
            // wins.
            injector.instances[name] as EnrollmentApi
        } else if (injector.creators.containsKey(name)) {
            // A creator runs only while no instance is stored. For example, resolving
            // EnrollmentStateUseCase and then EnrollmentAckUseCase calls the creator once, and the
            // second lookup takes the branch above.
            val created = injector.creators[name]!!.invoke()
            // Storing the created object here is what lets every use case resolved afterwards
            // share one API object.
            injector.instances[name] = created
            created as EnrollmentApi
        } else {
            // Reached only when the key is in neither instances nor creators.
            if (!injector.factories.containsKey(name)) {
                // The message carries the fully qualified class name, the same string used as the
                // map key.
                throw Exception("Object not injected ${EnrollmentApi::class.java.name}")
            }
            // A factory result is not stored, so each resolution that reaches this branch invokes
            // the factory again.
            injector.factories[name]!!.invoke() as EnrollmentApi
        }
        EnrollmentStateUseCase(
            enrollmentApi = api
        )
    }
    // Uses the same instance, creator, factory lookup for the API as the state use case.
    getInjector(context).factories[EnrollmentAckUseCase::class.java.name] = {
        val injector = getInjector(context)
        val name = EnrollmentApi::class.java.name
        val api = if (injector.instances.containsKey(name)) {
            injector.instances[name] as EnrollmentApi
        } else if (injector.creators.containsKey(name)) {
            val created = injector.creators[name]!!.invoke()
            injector.instances[name] = created
            created as EnrollmentApi
        } else {
            if (!injector.factories.containsKey(name)) {
                throw Exception("Object not injected ${EnrollmentApi::class.java.name}")
            }
            injector.factories[name]!!.invoke() as EnrollmentApi
        }
        EnrollmentAckUseCase(
            enrollmentApi = api
        )
    }
    // Built and registered under its own class name, taking only the API.
    getInjector(context).factories[EnrollmentCardUseCase::class.java.name] = {
        val injector = getInjector(context)
        val name = EnrollmentApi::class.java.name
        val api = if (injector.instances.containsKey(name)) {
            injector.instances[name] as EnrollmentApi
        } else if (injector.creators.containsKey(name)) {
            val created = injector.creators[name]!!.invoke()
            injector.instances[name] = created
            created as EnrollmentApi
        } else {
            if (!injector.factories.containsKey(name)) {
                throw Exception("Object not injected ${EnrollmentApi::class.java.name}")
            }
            injector.factories[name]!!.invoke() as EnrollmentApi
        }
        EnrollmentCardUseCase(
            enrollmentApi = api
        )
    }
    // Registered under the interface name but builds the Impl, so callers must ask for
    // CancelEnrollmentUseCase to get it.
    getInjector(context).factories[CancelEnrollmentUseCase::class.java.name] = {
        val injector = getInjector(context)
        val name = EnrollmentApi::class.java.name
        val api = if (injector.instances.containsKey(name)) {
            injector.instances[name] as EnrollmentApi
        } else if (injector.creators.containsKey(name)) {
            val created = injector.creators[name]!!.invoke()
            injector.instances[name] = created
            created as EnrollmentApi
        } else {
            if (!injector.factories.containsKey(name)) {
                throw Exception("Object not injected ${EnrollmentApi::class.java.name}")
            }
            injector.factories[name]!!.invoke() as EnrollmentApi
        }
        CancelEnrollmentUseCaseImpl(
            enrollmentApi = api
        )
    }
    // Registered under the interface name and built as EnrollmentExpireUseCaseImpl.
    getInjector(context).factories[EnrollmentExpireUseCase::class.java.name] = {
        val injector = getInjector(context)
        val name = EnrollmentApi::class.java.name
        val api = if (injector.instances.containsKey(name)) {
            injector.instances[name] as EnrollmentApi
        } else if (injector.creators.containsKey(name)) {
            val created = injector.creators[name]!!.invoke()
            injector.instances[name] = created
            created as EnrollmentApi
        } else {
            if (!injector.factories.containsKey(name)) {
                throw Exception("Object not injected ${EnrollmentApi::class.java.name}")
            }
            injector.factories[name]!!.invoke() as EnrollmentApi
        }
        EnrollmentExpireUseCaseImpl(
            enrollmentApi = api
        )
    }
    // Resolves the same EnrollmentApi key as the other use cases and passes it as the
    // constructor's api argument.
    getInjector(context).factories[EnrollmentResendOtpUseCase::class.java.name] = {
        val injector = getInjector(context)
        val name = EnrollmentApi::class.java.name
        val api = if (injector.instances.containsKey(name)) {
            injector.instances[name] as EnrollmentApi
        } else if (injector.creators.containsKey(name)) {
            val created = injector.creators[name]!!.invoke()
            injector.instances[name] = created
            created as EnrollmentApi
        } else {
            if (!injector.factories.containsKey(name)) {
                throw Exception("Object not injected ${EnrollmentApi::class.java.name}")
            }
            injector.factories[name]!!.invoke() as EnrollmentApi
        }
        EnrollmentResendOtpUseCase(
            enrollmentApi = api
        )
    }
    // Needs two dependencies, resolved in order: the API first, then the producer. If the producer
    // is missing, the exception comes after the API may already have been created and stored.
    getInjector(context).factories[GetEnrollmentMethodsUseCase::class.java.name] = {
        val injector = getInjector(context)
        val name = EnrollmentApi::class.java.name
        val api = if (injector.instances.containsKey(name)) {
            injector.instances[name] as EnrollmentApi
        } else if (injector.creators.containsKey(name)) {
            val created = injector.creators[name]!!.invoke()
            injector.instances[name] = created
            created as EnrollmentApi
        } else {
            if (!injector.factories.containsKey(name)) {
                throw Exception("Object not injected ${EnrollmentApi::class.java.name}")
            }
            injector.factories[name]!!.invoke() as EnrollmentApi
        }
        val producerInjector = getInjector(context)
        val producerName = RepositoryDataProducer::class.java.name
        val producer = if (producerInjector.instances.containsKey(producerName)) {
            // The key is the raw class name, so only one RepositoryDataProducer can be registered.
            // The List<EnrollmentMethodDTO> type argument is erased at runtime, so this cast
            // checks only the RepositoryDataProducer type.
            producerInjector.instances[producerName] as RepositoryDataProducer<List<EnrollmentMethodDTO>>
        } else if (producerInjector.creators.containsKey(producerName)) {
            val created = producerInjector.creators[producerName]!!.invoke()
            // Caches the producer the same way as the API, so later resolutions of this use case
            // reuse it.
            producerInjector.instances[producerName] = created
            created as RepositoryDataProducer<List<EnrollmentMethodDTO>>
        } else {
            if (!producerInjector.factories.containsKey(producerName)) {
                // The message names the raw producer class, without its type argument.
                throw Exception("Object not injected ${RepositoryDataProducer::class.java.name}")
            }
            // The factory result is not cached, so the producer factory runs on every resolution
            // of this use case that reaches this branch.
            producerInjector.factories[producerName]!!.invoke() as RepositoryDataProducer<List<EnrollmentMethodDTO>>
        }
        GetEnrollmentMethodsUseCaseImpl(
            enrollmentApi = api,
            enrollmentMethodsRepository = producer
        )
    }
}

/*
 * Registers two view-model factories in the injector returned by getInjector(context), so
 * enrollment screens can build their view models later by class name. Each factory is a lambda
 * that resolves nothing until it is invoked. When it runs, it looks up every constructor
 * dependency by class name: first the instances map, then creators, then factories, and it throws
 * if none holds the name. A creator's result is written back to instances and shared by later
 * lookups, while a factory's result is rebuilt on every lookup.
 */
/**
 * Only fills the factories map. The use cases, CustomerModel and SocketManager may be registered
 * after this call, as long as they are registered before one of these factories runs.
 */
private fun injectEnrollmentViewModel(context: Context) {
    // view models
    getInjector(context).factories[EnrollmentViewModel::class.java.name] = {
        val model = run {
            // getInjector(context) is called again inside the lambda, when the lambda runs, so the
            // lookup sees whatever is registered at the moment the view model is built.
            val injector = getInjector(context)
            val name = CustomerModel::class.java.name
            when {
                // Instances are checked before creators, so an object that a creator already
                // produced is reused rather than created a second time.
                injector.instances.containsKey(name) -> {
                    // The cast throws ClassCastException if an object of another type was stored
                    // under this name.
                    injector.instances[name] as CustomerModel
                }
                // Through this path a creator runs at most once per name, because its result is
                // cached in instances and the first branch wins on every later lookup.
                injector.creators.containsKey(name) -> {
                    (injector.creators[name] as () -> Any?).invoke().let {
                        // Suppose only a creator is registered for CustomerModel. The first
                        // EnrollmentViewModel build invokes it and stores the result here. A later
                        // GetStatusEnrollmentViewModel build takes the first branch, so both view
                        // models hold the same CustomerModel.
                        injector.instances[name] = it
                        it as CustomerModel
                    }
                }
                // Factory results are not stored, so every resolution through this branch returns
                // a fresh object. If CustomerModel is registered this way, two EnrollmentViewModel
                // builds get two different CustomerModel objects.
                injector.factories.containsKey(name) -> {
                    (injector.factories[name] as () -> Any?).invoke() as CustomerModel
                }
                else -> {
                    // Reached only when the name is in none of the three maps. The Exception's
                    // message starts with "Object not injected ", and the exception leaves the
                    // lambda, so no view model is returned.
                    throw Exception(StringBuilder("Object not injected ").append(CustomerModel::class.java.name).toString())
                }
            }
        }

        val eauc = run {
            // This lookup follows the same three steps as the one above. The blocks run top to
            // bottom, so a creator or factory invoked here already finds in instances anything
            // cached by the CustomerModel lookup.
            val injector = getInjector(context)
            val name = EnrollmentAckUseCase::class.java.name
            when {
                injector.instances.containsKey(name) -> {
                    injector.instances[name] as EnrollmentAckUseCase
                }
                injector.creators.containsKey(name) -> {
                    (injector.creators[name] as () -> Any?).invoke().let {
                        injector.instances[name] = it
                        it as EnrollmentAckUseCase
                    }
                }
                injector.factories.containsKey(name) -> {
                    (injector.factories[name] as () -> Any?).invoke() as EnrollmentAckUseCase
                }
                else -> {
                    throw Exception(StringBuilder("Object not injected ").append(EnrollmentAckUseCase::class.java.name).toString())
                }
            }
        }

        val esuc = run {
            val injector = getInjector(context)
            val name = EnrollmentStateUseCase::class.java.name
            when {
                injector.instances.containsKey(name) -> {
                    injector.instances[name] as EnrollmentStateUseCase
                }
                injector.creators.containsKey(name) -> {
                    (injector.creators[name] as () -> Any?).invoke().let {
                        injector.instances[name] = it
                        it as EnrollmentStateUseCase
                    }
                }
                injector.factories.containsKey(name) -> {
                    (injector.factories[name] as () -> Any?).invoke() as EnrollmentStateUseCase
                }
                else -> {
                    throw Exception(StringBuilder("Object not injected ").append(EnrollmentStateUseCase::class.java.name).toString())
                }
            }
        }

        val ecuc = run {
            val injector = getInjector(context)
            val name = EnrollmentCardUseCase::class.java.name
            when {
                injector.instances.containsKey(name) -> {
                    injector.instances[name] as EnrollmentCardUseCase
                }
                injector.creators.containsKey(name) -> {
                    (injector.creators[name] as () -> Any?).invoke().let {
                        injector.instances[name] = it
                        it as EnrollmentCardUseCase
                    }
                }
                // EnrollmentCardUseCase is also resolved by the GetStatusEnrollmentViewModel
                // factory below. It is shared between the two view models only when it comes from
                // instances or a creator.
                injector.factories.containsKey(name) -> {
                    (injector.factories[name] as () -> Any?).invoke() as EnrollmentCardUseCase
                }
                else -> {
                    throw Exception(StringBuilder("Object not injected ").append(EnrollmentCardUseCase::class.java.name).toString())
                }
            }
        }

        val gcduc = run {
            val injector = getInjector(context)
            val name = GetCountryDataUseCase::class.java.name
            when {
                injector.instances.containsKey(name) -> {
                    injector.instances[name] as GetCountryDataUseCase
                }
                injector.creators.containsKey(name) -> {
                    (injector.creators[name] as () -> Any?).invoke().let {
                        injector.instances[name] = it
                        it as GetCountryDataUseCase
                    }
                }
                injector.factories.containsKey(name) -> {
                    (injector.factories[name] as () -> Any?).invoke() as GetCountryDataUseCase
                }
                else -> {
                    throw Exception(StringBuilder("Object not injected ").append(GetCountryDataUseCase::class.java.name).toString())
                }
            }
        }

        val gsuc = run {
            val injector = getInjector(context)
            val name = GetSettingsUseCase::class.java.name
            when {
                injector.instances.containsKey(name) -> {
                    injector.instances[name] as GetSettingsUseCase
                }
                injector.creators.containsKey(name) -> {
                    (injector.creators[name] as () -> Any?).invoke().let {
                        injector.instances[name] = it
                        it as GetSettingsUseCase
                    }
                }
                injector.factories.containsKey(name) -> {
                    (injector.factories[name] as () -> Any?).invoke() as GetSettingsUseCase
                }
                else -> {
                    throw Exception(StringBuilder("Object not injected ").append(GetSettingsUseCase::class.java.name).toString())
                }
            }
        }

        val socketManager = run {
            val injector = getInjector(context)
            // SocketManager is looked up the same way. If it is registered as a creator, the
            // single cached object is the one every later lookup through these blocks receives.
            val name = SocketManager::class.java.name
            when {
                injector.instances.containsKey(name) -> {
                    injector.instances[name] as SocketManager
                }
                injector.creators.containsKey(name) -> {
                    (injector.creators[name] as () -> Any?).invoke().let {
                        injector.instances[name] = it
                        it as SocketManager
                    }
                }
                injector.factories.containsKey(name) -> {
                    (injector.factories[name] as () -> Any?).invoke() as SocketManager
                }
                else -> {
                    throw Exception(StringBuilder("Object not injected ").append(SocketManager::class.java.name).toString())
                }
            }
        }

        val ceuc = run {
            val injector = getInjector(context)
            val name = CancelEnrollmentUseCase::class.java.name
            when {
                injector.instances.containsKey(name) -> {
                    injector.instances[name] as CancelEnrollmentUseCase
                }
                injector.creators.containsKey(name) -> {
                    (injector.creators[name] as () -> Any?).invoke().let {
                        injector.instances[name] = it
                        it as CancelEnrollmentUseCase
                    }
                }
                injector.factories.containsKey(name) -> {
                    (injector.factories[name] as () -> Any?).invoke() as CancelEnrollmentUseCase
                }
                else -> {
                    // If any lookup throws, the lookups after it never run. Creators invoked
                    // earlier in this lambda keep their results in instances, so a retry reuses
                    // them instead of invoking the creators again.
                    throw Exception(StringBuilder("Object not injected ").append(CancelEnrollmentUseCase::class.java.name).toString())
                }
            }
        }

        val eeuc = run {
            val injector = getInjector(context)
            val name = EnrollmentExpireUseCase::class.java.name
            when {
                injector.instances.containsKey(name) -> {
                    injector.instances[name] as EnrollmentExpireUseCase
                }
                injector.creators.containsKey(name) -> {
                    (injector.creators[name] as () -> Any?).invoke().let {
                        injector.instances[name] = it
                        it as EnrollmentExpireUseCase
                    }
                }
                injector.factories.containsKey(name) -> {
                    (injector.factories[name] as () -> Any?).invoke() as EnrollmentExpireUseCase
                }
                else -> {
                    throw Exception(StringBuilder("Object not injected ").append(EnrollmentExpireUseCase::class.java.name).toString())
                }
            }
        }

        val erouc = run {
            val injector = getInjector(context)
            val name = EnrollmentResendOtpUseCase::class.java.name
            when {
                injector.instances.containsKey(name) -> {
                    injector.instances[name] as EnrollmentResendOtpUseCase
                }
                injector.creators.containsKey(name) -> {
                    (injector.creators[name] as () -> Any?).invoke().let {
                        injector.instances[name] = it
                        it as EnrollmentResendOtpUseCase
                    }
                }
                injector.factories.containsKey(name) -> {
                    (injector.factories[name] as () -> Any?).invoke() as EnrollmentResendOtpUseCase
                }
                else -> {
                    throw Exception(StringBuilder("Object not injected ").append(EnrollmentResendOtpUseCase::class.java.name).toString())
                }
            }
        }

        EnrollmentViewModel(model, eauc, esuc, ecuc, gcduc, gsuc, socketManager, ceuc, eeuc, erouc)
    }

    // This factory is registered under its own class name and needs only three dependencies.
    // CustomerModel and EnrollmentCardUseCase come from the same maps as above, so with instance
    // or creator registration it receives the same objects as EnrollmentViewModel.
    getInjector(context).factories[GetStatusEnrollmentViewModel::class.java.name] = {
        val model = run {
            // The lookup order here is the same as in the first factory: instances, then creators,
            // then factories, and otherwise an exception.
            val injector = getInjector(context)
            val name = CustomerModel::class.java.name
            when {
                injector.instances.containsKey(name) -> {
                    injector.instances[name] as CustomerModel
                }
                injector.creators.containsKey(name) -> {
                    (injector.creators[name] as () -> Any?).invoke().let {
                        injector.instances[name] = it
                        it as CustomerModel
                    }
                }
                injector.factories.containsKey(name) -> {
                    (injector.factories[name] as () -> Any?).invoke() as CustomerModel
                }
                else -> {
                    throw Exception(StringBuilder("Object not injected ").append(CustomerModel::class.java.name).toString())
                }
            }
        }

        val ecuc = run {
            val injector = getInjector(context)
            val name = EnrollmentCardUseCase::class.java.name
            when {
                injector.instances.containsKey(name) -> {
                    injector.instances[name] as EnrollmentCardUseCase
                }
                injector.creators.containsKey(name) -> {
                    (injector.creators[name] as () -> Any?).invoke().let {
                        injector.instances[name] = it
                        it as EnrollmentCardUseCase
                    }
                }
                injector.factories.containsKey(name) -> {
                    (injector.factories[name] as () -> Any?).invoke() as EnrollmentCardUseCase
                }
                else -> {
                    throw Exception(StringBuilder("Object not injected ").append(EnrollmentCardUseCase::class.java.name).toString())
                }
            }
        }

        // The collected enrollment data may be absent, so it is resolved as nullable
        val collectedData = run {
            val injector = getInjector(context)
            val name = EnrollmentCollectedData::class.java.name
            when {
                injector.instances.containsKey(name) -> {
                    // With the nullable cast, a null stored under this name reaches
                    // GetStatusEnrollmentViewModel as null instead of failing the cast. The same
                    // holds for a null returned by a creator or factory. A value of another type
                    // still throws ClassCastException.
                    injector.instances[name] as EnrollmentCollectedData?
                }
                injector.creators.containsKey(name) -> {
                    (injector.creators[name] as () -> Any?).invoke().let {
                        // A null result from a creator is cached as well. containsKey then finds
                        // the name on the next lookup, and the creator is not run again.
                        injector.instances[name] = it
                        it as EnrollmentCollectedData?
                    }
                }
                injector.factories.containsKey(name) -> {
                    (injector.factories[name] as () -> Any?).invoke() as EnrollmentCollectedData?
                }
                else -> {
                    // Resolving this type as nullable does not make its registration optional. If
                    // EnrollmentCollectedData is in none of the three maps, this lookup throws
                    // like all the others.
                    throw Exception(StringBuilder("Object not injected ").append(EnrollmentCollectedData::class.java.name).toString())
                }
            }
        }

        GetStatusEnrollmentViewModel(model, ecuc, collectedData)
    }
}

/*
 * Fills a per-context injector's three maps, keyed by Java class name, with repositories, network
 * services and models restored from preferences. Entries in instances are ready objects. Creators
 * are lambdas whose result the lookup used here stores into instances on first use. Factories are
 * lambdas called afresh on every lookup. All services share one HTTP client and one Retrofit built
 * from the Yuno environment and API key. The SocketManager factory and both restore functions
 * resolve their dependencies only when they run, so GetCountryDataUseCase and PrefsManager must
 * already be registered by then, or an Exception is thrown.
 */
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
                paymentMethodType = paymentSelectedType,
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
