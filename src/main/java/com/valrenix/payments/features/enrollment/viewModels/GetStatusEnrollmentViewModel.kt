/*
 * Turns collected enrollment data into card and payer models, asks the enrollment use case to
 * enroll them under the customer's session, and posts the outcome to a caller-supplied
 * SingleLiveEvent as a map. enrollCard gathers the input, onCompleteCardForm runs the request
 * behind a processing flag, and onEnrollmentStateChange maps each emitted state either to the
 * enrollment's map or to a status ERROR map. The lifecycle callbacks do nothing.
 */
package com.valrenix.payments.features.enrollment.viewModels

import androidx.lifecycle.LifecycleOwner
import com.valrenix.payments.base.usesCases.ObjectNotifier
import com.valrenix.payments.base.viewModels.BaseViewModel
import com.valrenix.payments.features.enrollment.EnrollmentCollectedData
import com.valrenix.payments.features.enrollment.models.Enrollment
import com.valrenix.payments.features.enrollment.models.EnrollmentCardInformation
import com.valrenix.payments.features.enrollment.models.EnrollmentCustomerPayer
import com.valrenix.payments.features.enrollment.models.EnrollmentKt
import com.valrenix.payments.features.enrollment.toEnrollmentCardInformation
import com.valrenix.payments.features.enrollment.toEnrollmentCustomer
import com.valrenix.payments.features.enrollment.useCases.EnrollmentCardUseCase
import com.valrenix.payments.features.payment.SingleLiveEvent
import com.valrenix.payments.features.payment.models.CustomerModel

internal class GetStatusEnrollmentViewModel(
    val customerModel: CustomerModel,
    private val enrollmentCardUseCase: EnrollmentCardUseCase,
    private val enrollmentCollectedData: EnrollmentCollectedData?
) : BaseViewModel() {

    /**
     * Stops overlapping requests: it is set before subscribing and cleared in doFinally. A second
     * enrollCard call made while a request is in flight is dropped and posts nothing to its
     * observable.
     */
    private var isProcessing: Boolean = false

    override fun onStart(owner: LifecycleOwner) {
        // empty
    }

    override fun onResume(owner: LifecycleOwner) {
        // empty
    }

    override fun onPause(owner: LifecycleOwner) {
        // empty
    }

    override fun onStop(owner: LifecycleOwner) {
        // empty
    }

    override fun onCreate(owner: LifecycleOwner) {
        // empty
    }

    internal fun enrollCard(observable: SingleLiveEvent<Map<String, Any?>>) {
        // Each stays null when enrollmentCollectedData, its payment method, or the card or
        // customer is null, and the use case then receives null for that part.
        var cardInformation: EnrollmentCardInformation? = null
        var customerPayer: EnrollmentCustomerPayer? = null

        enrollmentCollectedData?.paymentMethod?.card?.let {
            cardInformation = it.toEnrollmentCardInformation()
        }

        enrollmentCollectedData?.paymentMethod?.customer?.let {
            customerPayer = it.toEnrollmentCustomer()
        }

        onCompleteCardForm(cardInformation, customerPayer, observable)
    }

    private fun onCompleteCardForm(
        card: EnrollmentCardInformation?,
        customerPayer: EnrollmentCustomerPayer?,
        observable: SingleLiveEvent<Map<String, Any?>>,
    ) {
        if (isProcessing) return

        isProcessing = true
        // doFinally runs on completion, error or disposal, so the flag is always reset however the
        // stream ends.
        disposables.add(
            enrollmentCardUseCase.invoke(customerModel.customerSession, card, customerPayer, null, null)
                .doFinally {
                    isProcessing = false
                }
                .subscribe { state ->
                    onEnrollmentStateChange(state, observable)
                }
        )
    }

    private fun onEnrollmentStateChange(
        state: ObjectNotifier<Enrollment>,
        observable: SingleLiveEvent<Map<String, Any?>>,
    ) {
        // Any state whose data is null is posted as a map holding only status ERROR, so observers
        // always get a status key on failure.
        state.data?.let {
            val enrollment = it
            observable.postValue(EnrollmentKt.toMap(enrollment))
        } ?: run {
            observable.postValue(mapOf("status" to "ERROR"))
        }
    }
}
