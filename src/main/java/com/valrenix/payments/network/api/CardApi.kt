/*
 * Wraps the card IIN service lookups for installments and card information. Each service Single is
 * passed through BaseApi.subscribe, so callers can give a scheduler or fall back on the
 * main-thread rule.
 */
package com.valrenix.payments.network.api

import com.valrenix.payments.network.services.cardIIn.CardServices
import com.valrenix.payments.network.services.cardIIn.models.IINInformationDTO
import com.valrenix.payments.network.services.cardIIn.models.InstallmentsDTO
import io.reactivex.Scheduler
import io.reactivex.Single

class CardApi(private val services: CardServices) : BaseApi() {

    /**
     * Maps arguments onto the service's own names: iin becomes bin, currency becomes currencyCode,
     * country becomes countryCode and paymentMethod becomes paymentMethodType. Only
     * checkoutSessionId is required, and every other filter defaults to null.
     */
    fun getInstallmentsInformation(
        iin: String? = null,
        checkoutSessionId: String,
        amount: String? = null,
        currency: String? = null,
        country: String? = null,
        installmentsCount: String? = null,
        issuerCode: String? = null,
        cardType: String? = null,
        bank: String? = null,
        paymentMethod: String? = null,
        brand: String? = null,
        scheduler: Scheduler? = null
    ): Single<InstallmentsDTO> =
        subscribe(
            services.getInstallmentsInformation(
                bin = iin,
                checkoutSessionId = checkoutSessionId,
                amount = amount,
                currencyCode = currency,
                countryCode = country,
                installmentsCount = installmentsCount,
                issuerCode = issuerCode,
                cardType = cardType,
                bank = bank,
                paymentMethodType = paymentMethod,
                brand = brand,
            ),
            scheduler
        )

    // The installments use case's names for the same lookup; those without a query of their own are not sent.
    fun getInstallmentsInformation(
        publicApiKey: String?, checkoutSessionId: String, transactionId: String?, order: String?, variantId: String?,
        codeLanguage: String?, typeBusiness: String?, paymentMethodId: String?, checkoutMode: String?, countryCode: String?, payment_mode: String?,
    ): Single<InstallmentsDTO> = getInstallmentsInformation(checkoutSessionId = checkoutSessionId, country = countryCode, paymentMethod = paymentMethodId)

    /**
     * Unlike the installments lookup, iin here is non-null and is the only value sent, as bin.
     */
    fun getCreditCardInformation(iin: String, scheduler: Scheduler? = null): Single<IINInformationDTO> =
        subscribe(
            services.getCreditCardInformation(bin = iin),
            scheduler
        )
}
