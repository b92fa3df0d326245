/*
 * Contract for fetching installment options for a checkout session, where only checkoutSessionId
 * is required and every other filter defaults to null. The result is one ObjectNotifier holding
 * either an InstallmentsModel or the failure.
 */
package com.valrenix.payments.core.useCases

import com.valrenix.payments.base.usesCases.ObjectNotifier
import com.valrenix.payments.network.services.cardIIn.models.InstallmentsModel
import io.reactivex.Single

interface GetInstallmentsInformationUseCase {
    operator fun invoke(
        publicApiKey: String? = null,
        checkoutSessionId: String,
        transactionId: String? = null,
        order: String? = null,
        variantId: String? = null,
        codeLanguage: String? = null,
        typeBusiness: String? = null,
        paymentMethodId: String? = null,
        checkoutMode: String? = null,
        countryCode: String? = null,
        payment_mode: String? = null
    ): Single<ObjectNotifier<InstallmentsModel>>
}
