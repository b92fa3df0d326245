/*
 * Fetches installment options for a card's leading digits and publishes them to observers. Each
 * call runs the use case with the checkout session and pushes every successful result into a
 * subject, which the view reads on the main thread through onInstallmentStatusChange.
 */
package com.valrenix.components.ui.dropdown

import androidx.lifecycle.LifecycleOwner
import com.valrenix.payments.base.viewModels.BaseViewModel
import com.valrenix.payments.core.useCases.GetInstallmentsInformationUseCase
import com.valrenix.payments.features.base.ui.screens.InstallmentStatus
import com.valrenix.payments.features.payment.models.CheckoutModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.BehaviorSubject

class InstallmentsDropdownViewModel(
    private val getInstallmentsInformationUseCase: GetInstallmentsInformationUseCase,
    private val checkoutModel: CheckoutModel
) : BaseViewModel() {

    /**
     * Seeded with an empty InstallmentStatus so a new subscriber gets a value at once, then the
     * latest one; a failed request resets it to the empty value.
     */
    private val installmentStatus: BehaviorSubject<InstallmentStatus> = BehaviorSubject.createDefault(InstallmentStatus())
    val onInstallmentStatusChange: Observable<InstallmentStatus> = installmentStatus
        .observeOn(AndroidSchedulers.mainThread())

    fun getInstallmentsInformationService(
        iin: String,
        type: String,
        issuerName: String,
        issuerCode: String
    ) {
        // Only the first six characters are sent, so "12345678" becomes "123456"; iin must hold at
        // least six, or substring throws before any request starts.
        val decodeData = iin.substring(0, 6)
        getInstallmentsInformationUseCase(
            decodeData,
            checkoutModel.checkoutSession,
            type,
            issuerName,
            issuerCode
        ).subscribe({ result ->
            installmentStatus.onNext(InstallmentStatus(result.data))
        }, {
            // On error, clear the list so a previous card's installments are not shown.
            installmentStatus.onNext(InstallmentStatus())
        })
    }

    override fun onCreate(owner: LifecycleOwner) {
    }

    override fun onStart(owner: LifecycleOwner) {
    }

    override fun onStop(owner: LifecycleOwner) {
    }

    override fun onResume(owner: LifecycleOwner) {
    }

    override fun onPause(owner: LifecycleOwner) {
    }
}
