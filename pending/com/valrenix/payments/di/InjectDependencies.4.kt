/*
 * Registers two view-model factories in the injector returned by getInjector(context), so
 * enrollment screens can build their view models later by class name. Each factory is a lambda
 * that resolves nothing until it is invoked. When it runs, it looks up every constructor
 * dependency by class name: first the instances map, then creators, then factories, and it throws
 * if none holds the name. A creator's result is written back to instances and shared by later
 * lookups, while a factory's result is rebuilt on every lookup.
 */
package com.valrenix.payments.di

import android.content.Context
import androidx.compose.ui.graphics.vector.e0_2
import com.valrenix.domain.GetCountryDataUseCase
import com.valrenix.domain.GetSettingsUseCase
import com.valrenix.payments.features.enrollment.EnrollmentCollectedData
import com.valrenix.payments.features.enrollment.useCases.CancelEnrollmentUseCase
import com.valrenix.payments.features.enrollment.useCases.EnrollmentAckUseCase
import com.valrenix.payments.features.enrollment.useCases.EnrollmentCardUseCase
import com.valrenix.payments.features.enrollment.useCases.EnrollmentExpireUseCase
import com.valrenix.payments.features.enrollment.useCases.EnrollmentResendOtpUseCase
import com.valrenix.payments.features.enrollment.useCases.EnrollmentStateUseCase
import com.valrenix.payments.features.enrollment.viewModels.EnrollmentViewModel
import com.valrenix.payments.features.enrollment.viewModels.GetStatusEnrollmentViewModel
import com.valrenix.payments.features.payment.models.CustomerModel
import com.valrenix.payments.network.socket.SocketManager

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
                    (e0_2.n(injector, name) as () -> Any?).invoke().let {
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
                    (e0_2.B(injector, name) as () -> Any?).invoke() as CustomerModel
                }
                else -> {
                    // Reached only when the name is in none of the three maps. The Exception's
                    // message starts with "Object not injected ", and the exception leaves the
                    // lambda, so no view model is returned.
                    throw Exception(e0_2.p(CustomerModel::class.java, StringBuilder("Object not injected ")))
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
                    (e0_2.n(injector, name) as () -> Any?).invoke().let {
                        injector.instances[name] = it
                        it as EnrollmentAckUseCase
                    }
                }
                injector.factories.containsKey(name) -> {
                    (e0_2.B(injector, name) as () -> Any?).invoke() as EnrollmentAckUseCase
                }
                else -> {
                    throw Exception(e0_2.p(EnrollmentAckUseCase::class.java, StringBuilder("Object not injected ")))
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
                    (e0_2.n(injector, name) as () -> Any?).invoke().let {
                        injector.instances[name] = it
                        it as EnrollmentStateUseCase
                    }
                }
                injector.factories.containsKey(name) -> {
                    (e0_2.B(injector, name) as () -> Any?).invoke() as EnrollmentStateUseCase
                }
                else -> {
                    throw Exception(e0_2.p(EnrollmentStateUseCase::class.java, StringBuilder("Object not injected ")))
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
                    (e0_2.n(injector, name) as () -> Any?).invoke().let {
                        injector.instances[name] = it
                        it as EnrollmentCardUseCase
                    }
                }
                // EnrollmentCardUseCase is also resolved by the GetStatusEnrollmentViewModel
                // factory below. It is shared between the two view models only when it comes from
                // instances or a creator.
                injector.factories.containsKey(name) -> {
                    (e0_2.B(injector, name) as () -> Any?).invoke() as EnrollmentCardUseCase
                }
                else -> {
                    throw Exception(e0_2.p(EnrollmentCardUseCase::class.java, StringBuilder("Object not injected ")))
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
                    (e0_2.n(injector, name) as () -> Any?).invoke().let {
                        injector.instances[name] = it
                        it as GetCountryDataUseCase
                    }
                }
                injector.factories.containsKey(name) -> {
                    (e0_2.B(injector, name) as () -> Any?).invoke() as GetCountryDataUseCase
                }
                else -> {
                    throw Exception(e0_2.p(GetCountryDataUseCase::class.java, StringBuilder("Object not injected ")))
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
                    (e0_2.n(injector, name) as () -> Any?).invoke().let {
                        injector.instances[name] = it
                        it as GetSettingsUseCase
                    }
                }
                injector.factories.containsKey(name) -> {
                    (e0_2.B(injector, name) as () -> Any?).invoke() as GetSettingsUseCase
                }
                else -> {
                    throw Exception(e0_2.p(GetSettingsUseCase::class.java, StringBuilder("Object not injected ")))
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
                    (e0_2.n(injector, name) as () -> Any?).invoke().let {
                        injector.instances[name] = it
                        it as SocketManager
                    }
                }
                injector.factories.containsKey(name) -> {
                    (e0_2.B(injector, name) as () -> Any?).invoke() as SocketManager
                }
                else -> {
                    throw Exception(e0_2.p(SocketManager::class.java, StringBuilder("Object not injected ")))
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
                    (e0_2.n(injector, name) as () -> Any?).invoke().let {
                        injector.instances[name] = it
                        it as CancelEnrollmentUseCase
                    }
                }
                injector.factories.containsKey(name) -> {
                    (e0_2.B(injector, name) as () -> Any?).invoke() as CancelEnrollmentUseCase
                }
                else -> {
                    // If any lookup throws, the lookups after it never run. Creators invoked
                    // earlier in this lambda keep their results in instances, so a retry reuses
                    // them instead of invoking the creators again.
                    throw Exception(e0_2.p(CancelEnrollmentUseCase::class.java, StringBuilder("Object not injected ")))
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
                    (e0_2.n(injector, name) as () -> Any?).invoke().let {
                        injector.instances[name] = it
                        it as EnrollmentExpireUseCase
                    }
                }
                injector.factories.containsKey(name) -> {
                    (e0_2.B(injector, name) as () -> Any?).invoke() as EnrollmentExpireUseCase
                }
                else -> {
                    throw Exception(e0_2.p(EnrollmentExpireUseCase::class.java, StringBuilder("Object not injected ")))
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
                    (e0_2.n(injector, name) as () -> Any?).invoke().let {
                        injector.instances[name] = it
                        it as EnrollmentResendOtpUseCase
                    }
                }
                injector.factories.containsKey(name) -> {
                    (e0_2.B(injector, name) as () -> Any?).invoke() as EnrollmentResendOtpUseCase
                }
                else -> {
                    throw Exception(e0_2.p(EnrollmentResendOtpUseCase::class.java, StringBuilder("Object not injected ")))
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
                    (e0_2.n(injector, name) as () -> Any?).invoke().let {
                        injector.instances[name] = it
                        it as CustomerModel
                    }
                }
                injector.factories.containsKey(name) -> {
                    (e0_2.B(injector, name) as () -> Any?).invoke() as CustomerModel
                }
                else -> {
                    throw Exception(e0_2.p(CustomerModel::class.java, StringBuilder("Object not injected ")))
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
                    (e0_2.n(injector, name) as () -> Any?).invoke().let {
                        injector.instances[name] = it
                        it as EnrollmentCardUseCase
                    }
                }
                injector.factories.containsKey(name) -> {
                    (e0_2.B(injector, name) as () -> Any?).invoke() as EnrollmentCardUseCase
                }
                else -> {
                    throw Exception(e0_2.p(EnrollmentCardUseCase::class.java, StringBuilder("Object not injected ")))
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
                    (e0_2.n(injector, name) as () -> Any?).invoke().let {
                        // A null result from a creator is cached as well. containsKey then finds
                        // the name on the next lookup, and the creator is not run again.
                        injector.instances[name] = it
                        it as EnrollmentCollectedData?
                    }
                }
                injector.factories.containsKey(name) -> {
                    (e0_2.B(injector, name) as () -> Any?).invoke() as EnrollmentCollectedData?
                }
                else -> {
                    // Resolving this type as nullable does not make its registration optional. If
                    // EnrollmentCollectedData is in none of the three maps, this lookup throws
                    // like all the others.
                    throw Exception(e0_2.p(EnrollmentCollectedData::class.java, StringBuilder("Object not injected ")))
                }
            }
        }

        GetStatusEnrollmentViewModel(model, ecuc, collectedData)
    }
}
