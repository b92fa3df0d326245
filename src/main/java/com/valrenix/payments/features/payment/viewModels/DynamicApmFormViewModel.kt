/*
 * Loads a dynamic payment-method form for the checkout session as soon as the view model is
 * constructed, and publishes it as a stream of screen states. Each use case result either replaces
 * the state with the loaded screen or keeps the last state and attaches an error. Both public
 * streams deliver on the Android main thread. The action subject is also handed to the use case,
 * so actions it emits reach onActionComplete.
 */
package com.valrenix.payments.features.payment.viewModels

import androidx.lifecycle.LifecycleOwner
import com.valrenix.components.models.base.ActionModel
import com.valrenix.payments.base.viewModels.BaseViewModel
import com.valrenix.payments.base.viewModels.ErrorModelView
import com.valrenix.payments.features.payment.models.CheckoutModel
import com.valrenix.payments.features.payment.useCases.GetDynamicFormUseCase
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.BehaviorSubject

internal class DynamicApmFormViewModel(
    val checkoutModel: CheckoutModel,
    private val getApmFormUseCase: GetDynamicFormUseCase,
    private val paymentMethodType: String,
    private val onActionCompleteSubject: BehaviorSubject<ActionModel> = BehaviorSubject.create()
) : BaseViewModel() {

    /**
     * Keeps the latest state, so a late subscriber receives it at once and the error paths can
     * copy it.
     */
    private val screenState: BehaviorSubject<DynamicFormScreenState> = BehaviorSubject.create()

    internal val onScreenChange: Observable<DynamicFormScreenState> = screenState.observeOn(
        AndroidSchedulers.mainThread()
    )

    internal val onActionComplete: Observable<ActionModel> = onActionCompleteSubject.observeOn(
        AndroidSchedulers.mainThread()
    )

    init {
        getApmForm()
    }

    /**
     * The doOnSubscribe step pushes a loading state before any result arrives, so screenState
     * already has a value when the no-data branches read it.
     */
    private fun getApmForm() {
        disposables.add(
            getApmFormUseCase.invoke(checkoutModel.checkoutSession, paymentMethodType, onActionCompleteSubject = onActionCompleteSubject)
                .doOnSubscribe { screenState.onNext(DynamicFormScreenState(isLoading = true)) }
                .subscribe { result ->
                    val screenModelView = result.data
                    if (screenModelView != null) {
                        screenState.onNext(DynamicFormScreenState(screenModelView, isLoading = false))
                    } else {
                        // With no data, loading is cleared but any screen shown before is kept. If
                        // error is also null, only the loading flag changes.
                        screenState.onNext(screenState.value!!.copy(isLoading = false))
                        val error = result.error
                        if (error != null) {
                            validateState(error)
                        }
                    }
                }
        )
    }

    /**
     * Copies the current state so the existing screenModelView stays visible, then sets the
     * throwable's message as the error.
     */
    private fun validateState(e: Throwable) {
        val currentState = screenState.value!!
        screenState.onNext(
            currentState.copy(
                isLoading = false,
                errorModel = ErrorModelView(message = e.message)
            )
        )
    }

    override fun onCreate(owner: LifecycleOwner) {}

    override fun onStart(owner: LifecycleOwner) {}

    override fun onResume(owner: LifecycleOwner) {}

    override fun onPause(owner: LifecycleOwner) {}

    override fun onStop(owner: LifecycleOwner) {}
}
