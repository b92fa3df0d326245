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
import com.valrenix.payments.network.api.CardApi
import com.valrenix.payments.network.api.CoreApi
import com.valrenix.payments.network.api.DynamicSdkApi
import com.valrenix.payments.network.api.EnrollmentApi
import com.valrenix.payments.network.api.PaymentApi
import com.valrenix.payments.network.services.cardIIn.CardServices
import com.valrenix.payments.network.services.core.CoreServices
import com.valrenix.payments.network.services.dynamicSdk.DynamicSdkServices
import com.valrenix.payments.network.services.enrollment.EnrollmentServices
import com.valrenix.payments.network.services.payments.PaymentServices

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

fun injectDependencies(context: Context, yuno: Yuno? = null) {
    // This only registers factories, so no service or API object exists until something invokes a
    // factory.
    injectApis(context)
}
