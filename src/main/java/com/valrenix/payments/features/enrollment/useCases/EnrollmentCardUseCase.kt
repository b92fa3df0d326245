/*
 * Enrolls a card by building an EnrollmentCardBodyDTO from optional card details, payer data,
 * wallet information and a wallet token, posting it through EnrollmentApi and mapping the reply to
 * an Enrollment. The result comes back as a Single of ObjectNotifier carrying either the
 * enrollment or the error, fed through a BehaviorSubject. The private mappers each turn a nullable
 * model into a nullable DTO, except the customer, which is always built.
 */
package com.valrenix.payments.features.enrollment.useCases

import com.valrenix.payments.base.usesCases.BaseUseCase
import com.valrenix.payments.base.usesCases.ObjectNotifier
import com.valrenix.payments.features.enrollment.models.Enrollment
import com.valrenix.payments.features.enrollment.models.EnrollmentCardInformation
import com.valrenix.payments.features.enrollment.models.EnrollmentCustomerPayer
import com.valrenix.payments.features.enrollment.models.mapModel
import com.valrenix.payments.features.payment.models.WalletInformation
import com.valrenix.payments.network.api.EnrollmentApi
import com.valrenix.payments.network.services.enrollment.models.CardDTO
import com.valrenix.payments.network.services.enrollment.models.CustomerDTO
import com.valrenix.payments.network.services.enrollment.models.DocumentDTO
import com.valrenix.payments.network.services.enrollment.models.EnrollmentCardBodyDTO
import com.valrenix.payments.network.services.payments.models.Address
import com.valrenix.payments.network.services.payments.models.CardDataWalletDTO
import com.valrenix.payments.network.services.payments.models.Phone
import com.valrenix.payments.network.services.payments.models.WalletInformationDTO
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

internal class EnrollmentCardUseCase(
    private val enrollmentApi: EnrollmentApi,
) : BaseUseCase() {

    /**
     * Every input besides customerSession may be null; information and payer default to null,
     * while walletInformation and walletToken must be passed explicitly.
     */
    operator fun invoke(
        customerSession: String,
        information: EnrollmentCardInformation? = null,
        payer: EnrollmentCustomerPayer? = null,
        walletInformation: WalletInformation?,
        walletToken: String?
    ): Single<ObjectNotifier<Enrollment>> {
        // Holds the single result so a late subscriber to the returned Single still receives it.
        val responseSubject: BehaviorSubject<ObjectNotifier<Enrollment>> = BehaviorSubject.create()
        // API errors are emitted as ObjectNotifier(error = error), so the returned Single succeeds
        // either way and callers must check the notifier.
        disposables.add(
            enrollmentApi.enrollCard(
                customerSession = customerSession, body = getCardBodyDTO(
                    information = information,
                    payer = payer,
                    walletInformation = walletInformation,
                    walletToken = walletToken
                )
            ).map { enrollmentDTO ->
                enrollmentDTO.mapModel()
            }.subscribe(
                { enrollment ->
                    responseSubject.onNext(ObjectNotifier(enrollment))
                }, { error ->
                    responseSubject.onNext(ObjectNotifier(error = error))
                }
            )
        )
        // Only the first notifier is taken.
        return responseSubject.firstOrError()
    }

    private fun getCardBodyDTO(
        information: EnrollmentCardInformation?,
        payer: EnrollmentCustomerPayer?,
        walletInformation: WalletInformation?,
        walletToken: String?
    ): EnrollmentCardBodyDTO {
        // walletToken goes into the body unchanged; the other parts are mapped below.
        return EnrollmentCardBodyDTO(
            card = createCardDTO(information),
            customer = createCustomerDTO(payer),
            walletInformation = createWalletInformationDTO(walletInformation),
            walletToken = walletToken
        )
    }

    private fun createCardDTO(information: EnrollmentCardInformation?): CardDTO? {
        // A null information gives a null card in the body; otherwise all six card fields are
        // copied one to one.
        return information?.let {
            CardDTO(
                expirationMonth = information.expirationMonth,
                expirationYear = information.expirationYear,
                name = information.name,
                number = information.number,
                securityCode = information.securityCode,
                type = information.type
            )
        }
    }

    private fun createWalletInformationDTO(information: WalletInformation?): WalletInformationDTO? {
        return information?.let {
            // Only the card type is carried over; if cardData is null, the DTO still holds a
            // CardDataWalletDTO, with a null type.
            WalletInformationDTO(
                cardData = CardDataWalletDTO(
                    type = information.cardData?.type
                )
            )
        }
    }

    /**
     * Always returns a CustomerDTO, even for a null payer, in which case every field inside it is
     * null.
     */
    private fun createCustomerDTO(payer: EnrollmentCustomerPayer?): CustomerDTO {
        return CustomerDTO(
            document = mapCustomerDocument(payer),
            firstName = payer?.name,
            lastName = payer?.lastName,
            email = payer?.email,
            phone = mapCustomerPhone(payer),
            billingAddress = mapBillingAddress(payer),
            gender = payer?.gender
        )
    }

    private fun mapBillingAddress(payer: EnrollmentCustomerPayer?): Address? {
        // Null when either payer or its address is null; otherwise the five address fields are
        // copied.
        return payer?.address?.let { address ->
            Address(
                addressLine1 = address.addressLine1,
                addressLine2 = address.addressLine2,
                country = address.country,
                city = address.city,
                zipCode = address.zipCode
            )
        }
    }

    private fun mapCustomerDocument(payer: EnrollmentCustomerPayer?): DocumentDTO? {
        // Null when payer or its document is missing; otherwise number and type are copied.
        return payer?.document?.let { document ->
            DocumentDTO(documentNumber = document.documentNumber, documentType = document.documentType)
        }
    }

    private fun mapCustomerPhone(payer: EnrollmentCustomerPayer?): Phone? {
        // Null when payer or its phone is missing; otherwise number and country code are copied.
        return payer?.phone?.let { phone ->
            Phone(
                number = phone.number,
                countryCode = phone.countryCode
            )
        }
    }

}
