/*
 * Queries the enrollment state for the customer session once, at construction, and publishes a
 * single string to statusResult. That string is the state's name on success or INTERNAL_ERROR on
 * failure. The lifecycle callbacks do nothing, so the request's timing depends only on when the
 * view model is created.
 */
package com.valrenix.payments.features.enrollment.viewModels

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import com.valrenix.payments.base.usesCases.ObjectNotifier
import com.valrenix.payments.base.viewModels.BaseViewModel
import com.valrenix.payments.features.enrollment.models.Enrollment
import com.valrenix.payments.features.enrollment.useCases.EnrollmentStateUseCase
import com.valrenix.payments.features.payment.models.CustomerModel

internal class EnrollmentStatusViewModel constructor(
    private val customerModel: CustomerModel,
    private val enrollmentStateUseCase: EnrollmentStateUseCase
) :
BaseViewModel() {
    val statusResult = MutableLiveData<String>()

    init {
        getState()
    }

    private fun getState() {
        disposables.add(
            enrollmentStateUseCase(customerModel.customerSession).subscribe { notifier ->
                onEnrollmentStateChange(notifier)
            }
        )
    }

    /**
     * Data wins over error: if data is present, its state name is posted and error is never
     * checked. If both are null, nothing is posted.
     */
    private fun onEnrollmentStateChange(notifier: ObjectNotifier<Enrollment>) {
        notifier.data?.let {
            statusResult.postValue(it.state.name)
            return
        }
        notifier.error?.let {
            statusResult.postValue("INTERNAL_ERROR")
            return
        }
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
}
