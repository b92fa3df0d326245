/*
 * Loads the customer's enrollment methods once, when the view model is built, and exposes the list
 * and a loading flag as streams observed on the main thread. Both streams are backed by
 * BehaviorSubjects, so a view that subscribes after the load has finished still receives the
 * latest list and flag. The method the user picks is written into the shared customerModel rather
 * than kept here.
 */
package com.valrenix.payments.features.enrollment.viewModels

import androidx.lifecycle.LifecycleOwner

import com.valrenix.payments.base.viewModels.BaseViewModel
import com.valrenix.payments.features.enrollment.models.EnrollmentMethodModel
import com.valrenix.payments.features.payment.models.CustomerModel
import com.valrenix.payments.features.payment.ui.views.EnrollmentSelected
import com.valrenix.payments.features.payment.useCases.GetEnrollmentMethodsUseCase

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.BehaviorSubject

internal class EnrollmentMethodListViewModel constructor(
    internal val customerModel: CustomerModel,
    private val getEnrollmentMethodsUseCase: GetEnrollmentMethodsUseCase
) : BaseViewModel() {
    private val enrollmentMethods = BehaviorSubject.create<List<EnrollmentMethodModel>>()
    private val isLoading = BehaviorSubject.create<Boolean>()
    internal val onEnrollmentMethodChange: Observable<List<EnrollmentMethodModel>>
    internal val loadingChange: Observable<Boolean>

    init {
        getEnrollmentMethods()
        onEnrollmentMethodChange = enrollmentMethods.observeOn(AndroidSchedulers.mainThread())
        loadingChange = isLoading.observeOn(AndroidSchedulers.mainThread())
    }

    private fun getEnrollmentMethods() {

        // The subscription goes into disposables so BaseViewModel can dispose of it. Loading turns
        // true on subscribe and false on error or on a result that has data.
        disposables.add(
            getEnrollmentMethodsUseCase(customerModel.customerSession)
                .doOnSubscribe { isLoading.onNext(true) }
                .doOnError {
                    isLoading.onNext(false)
                }.subscribe {
                    // A result whose data is null emits nothing on either subject.
                    it.data?.let {
                        isLoading.onNext(false)
                        enrollmentMethods.onNext(it)
                    }
                }
        )
    }

    override fun onCreate(owner: LifecycleOwner) {

    }

    override fun onStart(owner: LifecycleOwner) {

    }

    override fun onResume(owner: LifecycleOwner) {

    }

    override fun onPause(owner: LifecycleOwner) {

    }

    override fun onStop(owner: LifecycleOwner) {

    }

    /**
     * Stores the choice on customerModel, which other code can read through its internal property.
     */
    internal fun setEnrollmentMethodSelected(enrollmentMethodType: EnrollmentSelected) {
        customerModel.enrollmentMethodType = enrollmentMethodType
    }
}
