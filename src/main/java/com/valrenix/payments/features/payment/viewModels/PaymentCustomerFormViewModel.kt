/*
 * Holds the customer form's installment information as LiveData of InstallmentStatus. Each call to
 * getInstallmentsInformationService queries the installments use case for the checkout session. It
 * first posts a loading status when the request is subscribed, then posts a status built from the
 * returned data.
 */
package com.valrenix.payments.features.payment.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.valrenix.payments.base.viewModels.BaseViewModel
import com.valrenix.payments.core.useCases.GetInstallmentsInformationUseCase
import com.valrenix.payments.features.base.ui.screens.InstallmentStatus
import com.valrenix.payments.features.payment.PAYMENT_TYPE_PIX_PARCELADO
import com.valrenix.payments.features.payment.models.CheckoutModel
import io.reactivex.disposables.Disposable

internal class PaymentCustomerFormViewModel(private val checkoutModel: CheckoutModel, private val getInstallmentsInformationUseCase: GetInstallmentsInformationUseCase) :
    BaseViewModel() {

    /**
     * Starts from a default InstallmentStatus, so observers get a value before any request is
     * made.
     */
    private val _state: MutableLiveData<InstallmentStatus> = MutableLiveData<InstallmentStatus>(InstallmentStatus())
    val state: LiveData<InstallmentStatus> = _state

    internal fun getInstallmentsInformationService(
        cardBin: String? = null,
        amountValue: String? = null,
        amountCurrency: String? = null,
        token: String? = null,
    ) {
        // The method id is always PAYMENT_TYPE_PIX_PARCELADO and the local payment method is the
        // literal "PROVIDER". The other arguments pass straight through, so omitted ones stay
        // null. Loading is posted as InstallmentStatus(null, true), and a result without data
        // posts InstallmentStatus(null).
        disposables.add(getInstallmentsInformationUseCase(
            checkoutSession = checkoutModel.checkoutSession,
            value = amountValue,
            currency = amountCurrency,
            iinValue = cardBin,
            localPaymentMethod = "PROVIDER",
            methodId = PAYMENT_TYPE_PIX_PARCELADO,
            cardToken = token
        )
            .doOnSubscribe { disposable: Disposable ->
                _state.postValue(
                    InstallmentStatus(
                        null,
                        true
                    )
                )
            }
            .subscribe({ notifier ->
                _state.postValue(
                    InstallmentStatus(
                        notifier.data
                    )
                )
            }, {
                _state.postValue(InstallmentStatus(null))
            }))
    }

    /**
     * Lifecycle callbacks do nothing, so requests happen only when the form calls the service
     * method.
     */
    override fun onCreate(owner: LifecycleOwner) = Unit

    override fun onStart(owner: LifecycleOwner) = Unit

    override fun onResume(owner: LifecycleOwner) = Unit

    override fun onPause(owner: LifecycleOwner) = Unit

    override fun onStop(owner: LifecycleOwner) = Unit
}
