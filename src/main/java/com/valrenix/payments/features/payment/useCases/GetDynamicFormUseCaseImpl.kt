/*
 * Fetches a form from the payment API and maps the response to a screen model. Either the screen
 * or the error is pushed into a BehaviorSubject that the caller observes. The subscription is held
 * in the inherited disposables.
 */
package com.valrenix.payments.features.payment.useCases

import com.valrenix.components.mappers.toScreen
import com.valrenix.components.models.ScreenModelView
import com.valrenix.components.models.base.ActionModel
import com.valrenix.payments.base.usesCases.BaseUseCase
import com.valrenix.payments.base.usesCases.ObjectNotifier
import com.valrenix.payments.network.api.PaymentApi
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class GetDynamicFormUseCaseImpl(
    private val paymentApi: PaymentApi
) : BaseUseCase(), GetDynamicFormUseCase {

    override operator fun invoke(
        checkoutSession: String,
        paymentMethodType: String,
        paymentMethodID: String?,
        onActionCompleteSubject: BehaviorSubject<ActionModel>
    ): Observable<ObjectNotifier<ScreenModelView>> {

        // A BehaviorSubject replays its latest value, so a subscriber that attaches after the
        // response arrives still receives it.
        val behaviorSubject = BehaviorSubject.create<ObjectNotifier<ScreenModelView>>()

        disposables.add(
            paymentApi.getPseForm(
                checkoutSession,
                paymentMethodType,
                paymentMethodID
            ).subscribe({
                behaviorSubject.onNext(
                    ObjectNotifier(
                        data = it.toScreen(onActionComplete = onActionCompleteSubject)
                    )
                )
            }, {
                // Errors arrive as a normal onNext value rather than onError, so the returned
                // stream never ends with an error.
                behaviorSubject.onNext(ObjectNotifier(error = it))
            })
        )

        return behaviorSubject
    }
}
