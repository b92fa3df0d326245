/*
 * Declares how a dynamic payment form is fetched: a checkout session and method type, with an
 * optional method ID, yield an observable screen or error, whose actions report to the given
 * subject.
 */
package com.valrenix.payments.features.payment.useCases

import com.valrenix.components.models.ScreenModelView
import com.valrenix.components.models.base.ActionModel
import com.valrenix.payments.base.usesCases.ObjectNotifier
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

interface GetDynamicFormUseCase {
    operator fun invoke(
        checkoutSession: String,
        paymentMethodType: String,
        paymentMethodID: String? = null,
        onActionCompleteSubject: BehaviorSubject<ActionModel>,
    ): Observable<ObjectNotifier<ScreenModelView>>
}
