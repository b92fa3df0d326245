/*
 * Contract for fetching installment options for a checkout session, where only checkoutSession
 * is required and every other filter defaults to null. The result is one ObjectNotifier holding
 * either an InstallmentsModel or the failure.
 */
package com.valrenix.payments.core.useCases

import com.valrenix.payments.base.usesCases.ObjectNotifier
import com.valrenix.payments.network.services.cardIIn.models.InstallmentsModel
import io.reactivex.Single

interface GetInstallmentsInformationUseCase {
    operator fun invoke(
        iin: String? = null,
        checkoutSession: String,
        cardType: String? = null,
        issuerName: String? = null,
        issuerCode: String? = null,
        value: String? = null,
        currency: String? = null,
        iinValue: String? = null,
        localPaymentMethod: String? = null,
        methodId: String? = null,
        cardToken: String? = null
    ): Single<ObjectNotifier<InstallmentsModel>>
}
