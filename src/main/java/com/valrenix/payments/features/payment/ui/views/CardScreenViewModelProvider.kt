/*
 * Builds a new CardScreenViewModel on every call, resolving its five dependencies through the
 * injector reached from the stored context.
 */
package com.valrenix.payments.features.payment.ui.views

import android.content.Context
import com.valrenix.domain.GetCountryDataUseCase
import com.valrenix.payments.core.repositories.ParamsRepositoryFraud
import com.valrenix.payments.core.repositories.SdkSettingsRepository
import com.valrenix.payments.core.useCases.GetCardInformationUseCase
import com.valrenix.payments.core.useCases.GetInstallmentsInformationUseCase
import com.valrenix.payments.di.getInjector
import com.valrenix.payments.features.base.viewModels.CardScreenViewModel

internal class CardScreenViewModelProvider(
    private val context: Context
): () -> CardScreenViewModel {

    override fun invoke(): CardScreenViewModel {
        return CardScreenViewModel(
            getCardInformationUseCase = get<GetCardInformationUseCase>(),
            getInstallmentsInformationUseCase = get<GetInstallmentsInformationUseCase>(),
            getCountryDataUseCase = get<GetCountryDataUseCase>(),
            paramsRepositoryFraud = get<ParamsRepositoryFraud>(),
            repositoryLiveSettings = get<SdkSettingsRepository>()
        )
    }

    // Resolves from cached instances first, then creators (cached after creation), then factories.
    @Suppress("UNCHECKED_CAST")
    private inline fun <reified T : Any> get(): T {
        val injector = context.getInjector()
        // Lookups are keyed by the Java class name, so a dependency must appear in one of the
        // three maps under exactly that name or the call throws.
        val name = T::class.java.name
        return when {
            injector.instances.containsKey(name) -> injector.instances[name] as T
            injector.creators.containsKey(name) -> {
                // Storing the result means later lookups of the same name take the instances
                // branch, so each creator runs at most once per injector.
                val instance = (injector.creators[name] as () -> Any?).invoke()
                injector.instances[name] = instance
                instance as T
            }
            // Factory results are not stored, so every view model built here gets its own object
            // from the factory.
            injector.factories.containsKey(name) ->
                (injector.factories[name] as () -> Any?).invoke() as T
            else -> throw Exception("Object not injected ${T::class.java.name}")
        }
    }
}
