/*
 * Registers the payment use cases on a shared injector and resolves their constructor arguments.
 * Each registration stores a lambda under a class name, and nothing is built until
 * `resolveDependency` runs that lambda. A lookup checks three maps in a fixed order: stored
 * instances, then creators, then factories. Every dependency a use case needs must therefore be
 * registered before that use case is first resolved, though not before `injectPaymentUseCase`
 * runs.
 */
package com.valrenix.payments.di

import android.content.Context
import com.valrenix.components.extensions.HtmlRequestAdyen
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

// Registers the payment use cases as factories on the injector.
private fun injectPaymentUseCase(context: Context) {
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
