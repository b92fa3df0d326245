/*
 * Loads the card form for a checkout session as soon as the view model is built, and exposes the
 * result as a stream of screen states. The use case result drives screenState. A loading state is
 * emitted when the request is subscribed. Then comes either a state carrying the form, or the last
 * state with loading cleared and any error attached. Both exposed observables deliver on the
 * Android main thread, and the form subscription is kept in the base class disposables. Two
 * getters also derive fraud and payment-provider session ids from the checkout model and the
 * params repositories.
 */
package com.valrenix.payments.features.payment.viewModels

import android.content.Context

import androidx.lifecycle.LifecycleOwner

import com.valrenix.components.extensions.getYunoOpenPayDeviceID
import com.valrenix.components.extensions.mapListProviderFraud
import com.valrenix.components.models.ScreenModelView
import com.valrenix.components.models.base.ActionModel
import com.valrenix.payments.base.viewModels.BaseViewModel
import com.valrenix.payments.base.viewModels.ErrorModelView
import com.valrenix.payments.core.repositories.ParamsRepositoryFraud
import com.valrenix.payments.core.repositories.ParamsRepositoryPayment
import com.valrenix.payments.features.payment.models.CheckoutModel
import com.valrenix.payments.features.payment.useCases.GetDynamicFormUseCase

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.BehaviorSubject

class DynamicCardFormViewModel(
    val checkoutModel: CheckoutModel,
    private val getDynamicFormUseCase: GetDynamicFormUseCase,
    private val paramsRepositoryFraud: ParamsRepositoryFraud,
    private val paramsRepositoryPayment: ParamsRepositoryPayment,
    private val cardFormType: String,
    private val onActionCompleteSubject: BehaviorSubject<ActionModel> = BehaviorSubject.create()
) : BaseViewModel() {
    /**
     * Replays the latest state to new subscribers, so a screen that attaches after the load
     * finishes still gets the form or the error.
     */
    private val screenState = BehaviorSubject.create<DynamicCardFormScreenState>()

    init {
        // Init blocks and property initializers run in declaration order, so the request starts
        // once screenState exists. onScreenChange only wraps that same subject, so nothing emitted
        // before it is declared is lost.
        getCardForm()
    }

    internal val onScreenChange: Observable<DynamicCardFormScreenState> =
        screenState.observeOn(AndroidSchedulers.mainThread())
    internal val onActionComplete: Observable<ActionModel> =
        onActionCompleteSubject.observeOn(AndroidSchedulers.mainThread())

    private fun getCardForm() {
        getDynamicFormUseCase(
            checkoutSession = checkoutModel.checkoutSession,
            paymentMethodType = "CARD",
            paymentMethodID = cardFormType,
            onActionCompleteSubject = onActionCompleteSubject
        )
            .doOnSubscribe {
                // Emitted before any result can arrive, so screenState always holds a value by the
                // time the copies below read it.
                screenState.onNext(
                    DynamicCardFormScreenState(
                        isLoading = true
                    )
                )
            }
            .subscribe { notifier ->
                if (notifier.data != null) {
                    screenState.onNext(
                        DynamicCardFormScreenState(
                            screenModelView = notifier.data,
                            isLoading = false
                        )
                    )
                } else {
                    // Copying the current state keeps whatever form was already shown and only
                    // clears the spinner. An error, if present, is added next.
                    screenState.onNext(screenState.value!!.copy(isLoading = false))
                    notifier.error?.let { e -> validateState(e) }
                }
            }
            .let(disposables::add)
    }

    /**
     * Keeps the current form and replaces any earlier error with one built from the throwable's
     * message.
     */
    private fun validateState(e: Throwable) {
        screenState.onNext(
            screenState.value!!.copy(
                isLoading = false,
                errorModel = ErrorModelView(message = e.message)
            )
        )
    }

    internal val fraudDeviceFingerPrint: String?
        get() {
            // Returns the merchant session id only when it is non-empty and the fraud provider ids
            // pass mapListProviderFraud. A null repository value makes the comparison with true
            // fail, so the result is null.
            return if (checkoutModel.merchantSessionId.isNullOrEmpty().not() &&
                paramsRepositoryFraud.value?.map { it.providerId }?.mapListProviderFraud() == true) {
                checkoutModel.merchantSessionId
            } else null
        }

    internal fun getPaymentPartySessionId(context: Context): String? {
        val paymentsId = paramsRepositoryPayment.value.orEmpty().map { it.providerId }
        // Only an OPENPAY provider among the payment params yields a device id. A null or empty
        // list becomes empty through orEmpty and returns null.
        return if (paymentsId.contains("OPENPAY")) {
            getYunoOpenPayDeviceID(paramsRepositoryPayment, context)
        } else null
    }

    override fun onCreate(owner: LifecycleOwner) {}

    override fun onPause(owner: LifecycleOwner) {}

    override fun onResume(owner: LifecycleOwner) {}

    override fun onStart(owner: LifecycleOwner) {}

    override fun onStop(owner: LifecycleOwner) {}
}
