/*
 * Wires the payments core use cases into a per-context injector keyed by class name, so that a
 * later lookup by an interface or class name builds the matching implementation. The private
 * function only stores lambdas. Nothing is resolved until a stored lambda runs, and each run
 * fetches the injector again from the captured context. The card and core APIs, the settings
 * repository and the 3-D Secure setup repository must be in the same injector's instances,
 * creators or factories before any use case is requested, though not necessarily before this
 * registration runs.
 */
package com.valrenix.payments.di

import android.content.Context
import com.valrenix.components.extensions.HtmlRequestAdyen
import com.valrenix.data.repository.SettingsRepository
import com.valrenix.domain.GetCheckoutSessionConfigUseCase
import com.valrenix.domain.GetCountryDataUseCase
import com.valrenix.domain.GetSettingsUseCase
import com.valrenix.payments.core.repositories.TreeDSecureSetupRepository
import com.valrenix.payments.core.useCases.GetCardInformationUseCase
import com.valrenix.payments.core.useCases.GetCardInformationUseCaseImpl
import com.valrenix.payments.core.useCases.GetInstallmentsInformationUseCase
import com.valrenix.payments.core.useCases.GetInstallmentsInformationUseCaseImpl
import com.valrenix.payments.core.useCases.GetThreeDSecureSetupUseCase
import com.valrenix.payments.core.useCases.GetThreeDSecureSetupUseCaseImpl
import com.valrenix.payments.core.useCases.SendEventsUseCase
import com.valrenix.payments.core.useCases.SendEventsUseCaseImpl
import com.valrenix.payments.features.payment.useCases.CompletePaymentUseCase
import com.valrenix.payments.features.payment.useCases.CreateOneTimeTokenUseCase
import com.valrenix.payments.features.payment.useCases.CreatePaymentUseCase
import com.valrenix.payments.features.payment.useCases.CreatePaymentUseCaseImpl
import com.valrenix.payments.features.payment.useCases.ExpirePaymentUseCase
import com.valrenix.payments.features.payment.useCases.GetDynamicFormUseCase
import com.valrenix.payments.features.payment.useCases.GetDynamicFormUseCaseImpl
import com.valrenix.payments.features.payment.useCases.GetPaymentInformationUseCase
import com.valrenix.payments.features.payment.useCases.GetPaymentInformationUseCaseImpl
import com.valrenix.payments.features.payment.useCases.GetPaymentMethodsUseCase
import com.valrenix.payments.features.payment.useCases.GetPaymentMethodsUseCaseImpl
import com.valrenix.payments.features.payment.useCases.GetPaymentStateUseCase
import com.valrenix.payments.features.payment.useCases.GetPseBanksUseCase
import com.valrenix.payments.features.payment.useCases.GetPseBanksUseCaseImpl
import com.valrenix.payments.features.payment.useCases.PaymentAckUseCase
import com.valrenix.payments.features.payment.useCases.StartPaymentUseCase
import com.valrenix.payments.network.api.CardApi
import com.valrenix.payments.network.api.CoreApi

// Registers the core use cases as factories. Each dependency is resolved from the injector's
// cached instances first, then from its creators (caching the result), then from its factories.
internal fun injectCoreUseCases(context: Context) {
    // The key is the interface name but the lambda returns the Impl class, so a lookup for
    // GetCardInformationUseCase yields a GetCardInformationUseCaseImpl, and every call builds a
    // new one. Assigning into the map replaces any earlier entry under the same key, so running
    // this registration again overwrites it.
    getInjector(context).factories[GetCardInformationUseCase::class.java.name] = {
        val injector = getInjector(context)
        val name = CardApi::class.java.name
        val api: CardApi = if (injector.instances.containsKey(name)) {
            // The cached value is cast, not checked, so an entry of another type under this name
            // ends the lookup with a ClassCastException.
            injector.instances[name] as CardApi
        } else if (injector.creators.containsKey(name)) {
            // The first lookup stores the creator's result in instances, so the creator runs once
            // while that entry stays. For example, a second use case request takes the instances
            // branch and shares the same CardApi.
            val created = (injector.creators[name] as () -> Any?)()
            injector.instances[name] = created
            created as CardApi
        } else {
            // Factories are the last resort, and their result is not stored, so each use case
            // built this way gets its own new CardApi.
            if (!injector.factories.containsKey(name)) {
                throw Exception("Object not injected ${CardApi::class.java.name}")
            }
            (injector.factories[name] as () -> Any?)() as CardApi
        }
        GetCardInformationUseCaseImpl(api)
    }
    // GetCountryDataUseCase, GetCheckoutSessionConfigUseCase and GetSettingsUseCase resolve
    // SettingsRepository the same way. When it comes from instances or a creator, all three share
    // one repository object. These keys are the concrete classes, which are constructed directly.
    getInjector(context).factories[GetCountryDataUseCase::class.java.name] = {
        val injector = getInjector(context)
        val name = SettingsRepository::class.java.name
        val repository: SettingsRepository = if (injector.instances.containsKey(name)) {
            injector.instances[name] as SettingsRepository
        } else if (injector.creators.containsKey(name)) {
            val created = (injector.creators[name] as () -> Any?)()
            injector.instances[name] = created
            created as SettingsRepository
        } else {
            if (!injector.factories.containsKey(name)) {
                throw Exception("Object not injected ${SettingsRepository::class.java.name}")
            }
            (injector.factories[name] as () -> Any?)() as SettingsRepository
        }
        GetCountryDataUseCase(repository)
    }
    getInjector(context).factories[GetCheckoutSessionConfigUseCase::class.java.name] = {
        val injector = getInjector(context)
        val name = SettingsRepository::class.java.name
        val repository: SettingsRepository = if (injector.instances.containsKey(name)) {
            injector.instances[name] as SettingsRepository
        } else if (injector.creators.containsKey(name)) {
            val created = (injector.creators[name] as () -> Any?)()
            injector.instances[name] = created
            created as SettingsRepository
        } else {
            if (!injector.factories.containsKey(name)) {
                throw Exception("Object not injected ${SettingsRepository::class.java.name}")
            }
            (injector.factories[name] as () -> Any?)() as SettingsRepository
        }
        GetCheckoutSessionConfigUseCase(repository)
    }
    getInjector(context).factories[GetSettingsUseCase::class.java.name] = {
        val injector = getInjector(context)
        val name = SettingsRepository::class.java.name
        val repository: SettingsRepository = if (injector.instances.containsKey(name)) {
            injector.instances[name] as SettingsRepository
        } else if (injector.creators.containsKey(name)) {
            val created = (injector.creators[name] as () -> Any?)()
            injector.instances[name] = created
            created as SettingsRepository
        } else {
            if (!injector.factories.containsKey(name)) {
                throw Exception("Object not injected ${SettingsRepository::class.java.name}")
            }
            (injector.factories[name] as () -> Any?)() as SettingsRepository
        }
        GetSettingsUseCase(repository)
    }
    // Installments use the same CardApi resolution. With a creator-registered CardApi, this use
    // case and the card information use case receive the same API object.
    getInjector(context).factories[GetInstallmentsInformationUseCase::class.java.name] = {
        val injector = getInjector(context)
        val name = CardApi::class.java.name
        val api: CardApi = if (injector.instances.containsKey(name)) {
            injector.instances[name] as CardApi
        } else if (injector.creators.containsKey(name)) {
            val created = (injector.creators[name] as () -> Any?)()
            injector.instances[name] = created
            created as CardApi
        } else {
            if (!injector.factories.containsKey(name)) {
                throw Exception("Object not injected ${CardApi::class.java.name}")
            }
            (injector.factories[name] as () -> Any?)() as CardApi
        }
        GetInstallmentsInformationUseCaseImpl(api)
    }
    // Two dependencies are resolved in sequence, CoreApi first. If CoreApi cannot be found, the
    // exception is thrown before the repository lookup. A CoreApi built by its creator stays
    // cached even if the repository lookup then throws.
    getInjector(context).factories[GetThreeDSecureSetupUseCase::class.java.name] = {
        val apiInjector = getInjector(context)
        val apiName = CoreApi::class.java.name
        val api: CoreApi = if (apiInjector.instances.containsKey(apiName)) {
            apiInjector.instances[apiName] as CoreApi
        } else if (apiInjector.creators.containsKey(apiName)) {
            val created = (apiInjector.creators[apiName] as () -> Any?)()
            apiInjector.instances[apiName] = created
            created as CoreApi
        } else {
            if (!apiInjector.factories.containsKey(apiName)) {
                throw Exception("Object not injected ${CoreApi::class.java.name}")
            }
            (apiInjector.factories[apiName] as () -> Any?)() as CoreApi
        }
        val repositoryInjector = getInjector(context)
        val repositoryName = TreeDSecureSetupRepository::class.java.name
        val repository: TreeDSecureSetupRepository = if (repositoryInjector.instances.containsKey(repositoryName)) {
            repositoryInjector.instances[repositoryName] as TreeDSecureSetupRepository
        } else if (repositoryInjector.creators.containsKey(repositoryName)) {
            val created = (repositoryInjector.creators[repositoryName] as () -> Any?)()
            repositoryInjector.instances[repositoryName] = created
            created as TreeDSecureSetupRepository
        } else {
            // A missing repository raises the same plain Exception type, and its message names the
            // repository class, so the message shows which dependency was absent.
            if (!repositoryInjector.factories.containsKey(repositoryName)) {
                throw Exception("Object not injected ${TreeDSecureSetupRepository::class.java.name}")
            }
            (repositoryInjector.factories[repositoryName] as () -> Any?)() as TreeDSecureSetupRepository
        }
        GetThreeDSecureSetupUseCaseImpl(api, repository)
    }
    // SendEventsUseCase resolves CoreApi exactly like the 3-D Secure use case, so a creator-built
    // CoreApi is one object shared by both.
    getInjector(context).factories[SendEventsUseCase::class.java.name] = {
        val injector = getInjector(context)
        val name = CoreApi::class.java.name
        val api: CoreApi = if (injector.instances.containsKey(name)) {
            injector.instances[name] as CoreApi
        } else if (injector.creators.containsKey(name)) {
            val created = (injector.creators[name] as () -> Any?)()
            injector.instances[name] = created
            created as CoreApi
        } else {
            if (!injector.factories.containsKey(name)) {
                throw Exception("Object not injected ${CoreApi::class.java.name}")
            }
            (injector.factories[name] as () -> Any?)() as CoreApi
        }
        SendEventsUseCaseImpl(api)
    }
}

/*
 * Registers the payment use cases on a shared injector and resolves their constructor arguments.
 * Each registration stores a lambda under a class name, and nothing is built until
 * `resolveDependency` runs that lambda. A lookup checks three maps in a fixed order: stored
 * instances, then creators, then factories. Every dependency a use case needs must therefore be
 * registered before that use case is first resolved, though not before `injectPaymentUseCase`
 * runs.
 */
// Registers the payment use cases as factories on the injector.
internal fun injectPaymentUseCase(context: Context) {
	// The key is the interface name but the lambda builds `GetPaymentMethodsUseCaseImpl`, so
	// resolving `GetPaymentMethodsUseCase` yields the Impl. Both arguments are resolved only when
	// the lambda runs, and each reified `T` comes from the constructor's parameter type.
	getInjector(context).factories[GetPaymentMethodsUseCase::class.java.name] = { GetPaymentMethodsUseCaseImpl(resolveDependency(context), resolveDependency(context)) }
	// This is a factory, so every resolve builds a new use case, and its argument is looked up
	// again each time.
	getInjector(context).factories[GetPaymentStateUseCase::class.java.name] = { GetPaymentStateUseCase(resolveDependency(context)) }
	getInjector(context).factories[GetPaymentInformationUseCase::class.java.name] = { GetPaymentInformationUseCaseImpl(resolveDependency(context), resolveDependency(context)) }
	getInjector(context).factories[CreateOneTimeTokenUseCase::class.java.name] = { CreateOneTimeTokenUseCase(resolveDependency(context), resolveDependency(context)) }
	getInjector(context).factories[StartPaymentUseCase::class.java.name] = { StartPaymentUseCase(resolveDependency(context), resolveDependency(context)) }
	getInjector(context).factories[PaymentAckUseCase::class.java.name] = { PaymentAckUseCase(resolveDependency(context)) }
	getInjector(context).factories[CompletePaymentUseCase::class.java.name] = { CompletePaymentUseCase(resolveDependency(context)) }
	// `HtmlRequestAdyen` needs no dependencies.
	getInjector(context).factories[HtmlRequestAdyen::class.java.name] = { HtmlRequestAdyen() }
	getInjector(context).factories[ExpirePaymentUseCase::class.java.name] = { ExpirePaymentUseCase(resolveDependency(context)) }
	getInjector(context).factories[GetPseBanksUseCase::class.java.name] = { GetPseBanksUseCaseImpl(resolveDependency(context)) }
	getInjector(context).factories[GetDynamicFormUseCase::class.java.name] = { GetDynamicFormUseCaseImpl(resolveDependency(context)) }
	getInjector(context).factories[CreatePaymentUseCase::class.java.name] = { CreatePaymentUseCaseImpl(resolveDependency(context)) }
}

// Looks up a dependency: a stored instance first, then a creator (whose result is stored),
// then a factory (whose result is not stored).
@Suppress("UNCHECKED_CAST")
private inline fun <reified T : Any> resolveDependency(context: Context): T {
	val injector = getInjector(context)
	// The key is the fully qualified name of the reified `T`, matching the `::class.java.name`
	// keys used at registration. An entry stored under an interface name is found only when `T` is
	// that interface.
	val name = T::class.java.name
	return when {
		// A stored instance wins even when a creator or factory exists under the same name.
		// Because `T` is reified, this cast is checked.
		injector.instances.containsKey(name) -> injector.instances[name] as T
		injector.creators.containsKey(name) -> {
			val created = (injector.creators[name]!! as () -> Any?).invoke()
			// The result is stored before it is returned, so later lookups take the instances
			// branch and a creator behaves as a lazy single instance. For example, the first
			// resolve runs the creator and the second returns that same object.
			injector.instances[name] = created
			created as T
		}
		// A factory result is never stored, so each call returns a fresh object.
		injector.factories.containsKey(name) -> (injector.factories[name]!! as () -> Any?).invoke() as T
		else -> throw Exception("Object not injected " + T::class.java.name)
	}
}
