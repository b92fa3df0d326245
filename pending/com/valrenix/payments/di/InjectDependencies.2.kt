/*
 * Builds the SDK's service registry, keyed by fully qualified class names. Each call reuses one
 * lazily created Injector and registers a fresh PrefsManager. It then either stores a supplied
 * Yuno and saves its key, environment and config, or rebuilds Yuno from those saved values. Next
 * it restores models, runs the feature registration steps, and wires the event and log reporters
 * on top of a SendEventsUseCase that must already be registered. Every lookup follows one order: a
 * stored instance, then a creator whose result is cached as an instance, then a factory whose
 * result is never cached, else an exception naming the missing class.
 */
package com.valrenix.payments.di

import android.content.Context

import com.google.gson.Gson
import com.valrenix.data.local.PrefsManager
import com.valrenix.payments.base.usesCases.DynamicGetRequestUseCase
import com.valrenix.payments.base.usesCases.DynamicPostRequestUseCase
import com.valrenix.payments.base.utils.KeyBoardHelper
import com.valrenix.payments.core.Yuno
import com.valrenix.payments.core.YunoConfig
import com.valrenix.payments.core.useCases.SendEventsUseCase
import com.valrenix.payments.core.useCases.YunoEventReporter
import com.valrenix.payments.core.useCases.YunoEventReporterImpl
import com.valrenix.payments.core.useCases.YunoLogReporter
import com.valrenix.payments.core.useCases.YunoLogsReporterImpl
import com.valrenix.payments.core.useCases.YunoPublishBatch
import com.valrenix.payments.core.useCases.YunoPublishEventsLogs
import com.valrenix.payments.features.payment.useCases.GetDynamicSdkPaymentMethodsUseCase
import com.valrenix.payments.network.api.DynamicSdkApi
import com.valrenix.payments.network.manager.EnvMode
import com.valrenix.payments.preferences.PreferencesKey

/**
 * Shared by all calls, so later calls add to or overwrite entries in the same registry instead of
 * starting empty.
 */
private var injector: Injector? = null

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
            // The saved string must exactly match an EnvMode constant name; an empty or unknown
            // value makes valueOf throw IllegalArgumentException, which aborts the whole call.
            val envParsed = EnvMode.valueOf(env)
            // This new Yuno takes the same registry key as a supplied one, so later lookups for
            // Yuno cannot tell the two apart.
            getInjector(context).instances[Yuno::class.java.name] =
                Yuno(
                    context,
                    apiKey = apiKey,
                    environment = envParsed,
                    config = Gson().fromJson(config, YunoConfig::class.java)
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
