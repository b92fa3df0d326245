/*
 * Fetches the payment methods screen from the dynamic SDK API and maps it to a screen model. The
 * result or error is exposed as a single ObjectNotifier.
 */
package com.valrenix.payments.features.payment.useCases

import com.valrenix.components.mappers.toScreen
import com.valrenix.components.models.ScreenModelView
import com.valrenix.payments.base.usesCases.BaseUseCase
import com.valrenix.payments.base.usesCases.ObjectNotifier
import com.valrenix.payments.network.api.DynamicSdkApi
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

class GetDynamicSdkPaymentMethodsUseCase(
    private val dynamicSdkApi: DynamicSdkApi
) : BaseUseCase() {

    operator fun invoke(checkoutSession: String): Single<ObjectNotifier<ScreenModelView>> {

        val behaviorSubject = BehaviorSubject.create<ObjectNotifier<ScreenModelView>>()

        disposables.add(
            dynamicSdkApi.getPaymentMethodsScreen(
                checkoutSession
            ).subscribe({
                behaviorSubject.onNext(
                    ObjectNotifier(
                        data = it.toScreen()
                    )
                )
            }, {
                behaviorSubject.onNext(ObjectNotifier(error = it))
            })
        )

        // firstOrError turns the subject into a Single that succeeds with the first notifier,
        // whether that notifier holds a result or an error.
        return behaviorSubject.firstOrError()
    }
}
