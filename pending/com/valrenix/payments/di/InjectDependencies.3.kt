/*
 * Builds the enrollment use cases on demand from the per-context injector, which holds three maps
 * keyed by class name: instances, creators and factories. Registration only stores lambdas, so
 * nothing is looked up until a use case is requested, and the EnrollmentApi and
 * RepositoryDataProducer entries only need to exist by then. Every use case here takes an
 * EnrollmentApi under the same key. When that API comes from a creator, the first use case built
 * stores it in instances for all later ones.
 */
package com.valrenix.payments.di

import android.content.Context
import com.valrenix.payments.base.repositories.RepositoryDataProducer
import com.valrenix.payments.features.enrollment.useCases.CancelEnrollmentUseCase
import com.valrenix.payments.features.enrollment.useCases.CancelEnrollmentUseCaseImpl
import com.valrenix.payments.features.enrollment.useCases.EnrollmentAckUseCase
import com.valrenix.payments.features.enrollment.useCases.EnrollmentCardUseCase
import com.valrenix.payments.features.enrollment.useCases.EnrollmentExpireUseCase
import com.valrenix.payments.features.enrollment.useCases.EnrollmentExpireUseCaseImpl
import com.valrenix.payments.features.enrollment.useCases.EnrollmentResendOtpUseCase
import com.valrenix.payments.features.enrollment.useCases.EnrollmentStateUseCase
import com.valrenix.payments.features.payment.useCases.GetEnrollmentMethodsUseCase
import com.valrenix.payments.features.payment.useCases.GetEnrollmentMethodsUseCaseImpl
import com.valrenix.payments.network.api.EnrollmentApi
import com.valrenix.payments.network.services.enrollment.models.EnrollmentMethodDTO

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
            api = api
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
            api = api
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
            enrollmentMethodsProducer = producer
        )
    }
}
