/*
 * Finds the organization id set for the "KOIN" provider in the payment params repository,
 * registers the Koin fingerprinter with it and returns the fingerprint profile as a third-party
 * session id. The repository is resolved once, when the object is built, from the context's
 * injector, so building throws if nothing can supply it. Each session-id call registers before
 * profiling.
 */
package com.valrenix.providers

import android.content.Context


import br.com.solbetix.android_sdk.KoinFingerprinter

import com.valrenix.payments.core.repositories.ParamsRepositoryPayment
import com.valrenix.payments.di.getInjector

internal class Koin(private val context: Context) {

    // Resolved from the injector: a cached instance first, then a creator (whose result is cached), then a factory.
    private val repository: ParamsRepositoryPayment = context.getInjector().let { injector ->
        val name = ParamsRepositoryPayment::class.java.name
        if (injector.instances.containsKey(name)) {
            injector.instances[name] as ParamsRepositoryPayment
        } else if (injector.creators.containsKey(name)) {
            val created = (injector.creators[name] as () -> Any?).invoke()
            // Caching the created object means later lookups take the first branch instead of
            // running the creator again.
            injector.instances[name] = created
            created as ParamsRepositoryPayment
        } else {
            // Factory results are not cached, and with no instance, creator or factory the
            // constructor throws.
            if (!injector.factories.containsKey(name)) {
                throw Exception(StringBuilder("Object not injected ").append(ParamsRepositoryPayment::class.java.name).toString())
            }
            (injector.factories[name] as () -> Any?).invoke() as ParamsRepositoryPayment
        }
    }

    /**
     * Returns null when the repository value is null, no "KOIN" entry exists, or it lacks
     * "ORGANIZATION_ID"; duplicates resolve to the first match.
     */
    private fun getOrganizationId(): String? {
        return repository.value.let {
            it?.find { payment ->
                payment.providerId == "KOIN"
            }
        }?.let {
            it.params.find { param ->
                param.paramId == "ORGANIZATION_ID"
            }
        }?.value
    }

    internal fun getThirdPartySessionId(): String {
        // A missing id becomes an empty string, so registration still runs.
        KoinFingerprinter.register(
            context,
            getOrganizationId().orEmpty()
        )
        return KoinFingerprinter.profile(context)
    }
}
