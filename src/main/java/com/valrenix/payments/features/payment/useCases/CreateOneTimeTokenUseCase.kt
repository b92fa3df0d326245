/*
 * Builds the request for a one-time payment token, sends it through PaymentApi.createToken and
 * returns the outcome as a Single of ObjectNotifier. invoke hands all its inputs to
 * getPaymentInformation, which picks one of two request shapes. The first is a vaulted-token
 * request, reused from the payment methods repository when it holds a match. The second is a full
 * request that the private mappers build by turning domain models into snake_case DTOs. The
 * network call starts inside invoke, and its success or failure is pushed into a BehaviorSubject
 * whose first item becomes the returned Single.
 */
package com.valrenix.payments.features.payment.useCases

import com.valrenix.components.extensions.getBrowserInformation
import com.valrenix.payments.base.repositories.RepositoryDataConsumer
import com.valrenix.payments.base.usesCases.BaseUseCase
import com.valrenix.payments.base.usesCases.ObjectNotifier
import com.valrenix.payments.features.payment.models.BrowserInfo
import com.valrenix.payments.features.payment.models.CustomerPayer
import com.valrenix.payments.features.payment.models.InstallmentsInformation
import com.valrenix.payments.features.payment.models.PaymentCardInformation
import com.valrenix.payments.features.payment.models.ThreeDSecureSetup
import com.valrenix.payments.features.payment.models.TicketInfo
import com.valrenix.payments.features.payment.models.WalletInformation
import com.valrenix.payments.network.api.PaymentApi
import com.valrenix.payments.network.services.payments.models.BillingAddressDTO
import com.valrenix.payments.network.services.payments.models.BrowserInfoDTO
import com.valrenix.payments.network.services.payments.models.CardDataWalletDTO
import com.valrenix.payments.network.services.payments.models.CardInformationDTO
import com.valrenix.payments.network.services.payments.models.CreatePaymentDTO
import com.valrenix.payments.network.services.payments.models.CreatePaymentReqDTO
import com.valrenix.payments.network.services.payments.models.CustomerDocumentDTO
import com.valrenix.payments.network.services.payments.models.CustomerPayerDTO
import com.valrenix.payments.network.services.payments.models.CustomerPhoneDTO
import com.valrenix.payments.network.services.payments.models.InstallmentsInformationDTO
import com.valrenix.payments.network.services.payments.models.PaymentMethodDTO
import com.valrenix.payments.network.services.payments.models.ThreeDSecureDTO
import com.valrenix.payments.network.services.payments.models.TicketInfoDTO
import com.valrenix.payments.network.services.payments.models.TokenDTO
import com.valrenix.payments.network.services.payments.models.WalletInformationDTO
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

/**
 * paymentMethodsRepository is only read through its value, to find a stored request for a vaulted
 * token; a null value is treated like an empty list.
 */
class CreateOneTimeTokenUseCase(
    private val paymentApi: PaymentApi,
    private val paymentMethodsRepository: RepositoryDataConsumer<List<PaymentMethodDTO>>) : BaseUseCase() {


    /**
     * Returns null when there is no payer or the payer has no address, so the request then carries
     * no billing_address.
     */
    private fun createBillingAddressDTO(payer: CustomerPayer?): BillingAddressDTO? = payer?.address?.let {
        BillingAddressDTO(
            address_line_1 = it.addressLine1,
            address_line_2 = it.addressLine2,
            country = it.country,
            city = it.city,
            zip_code = it.zipCode,
            state = it.state
        )
    }

    /**
     * Unlike the other mappers this never returns null: a null info yields a BrowserInfoDTO whose
     * fields are all null, so every mapped payer gets a browser_info object.
     */
    private fun createBrowserInfoDTO(info: BrowserInfo?): BrowserInfoDTO {
        return BrowserInfoDTO(
            browser_time_difference =  info?.browserTimeDifference,
            color_depth =  info?.colorDepth,
            java_enabled =  info?.javaEnabled,
            screen_width =  info?.screenWidth,
            screen_height =  info?.screenHeight,
            user_agent =  info?.userAgent,
            language =  info?.language,
            javascript_enabled =  info?.javascriptEnabled,
            accept_browser =  info?.acceptBrowser,
            accept_content =  info?.acceptContent,
            accept_header =  info?.acceptHeader
        )
    }

    /**
     * Null information gives a null card. Brand, IIN, type, issuer name and issuer code fall back
     * to empty strings when missing, while name, number, expiry, security code and last digits
     * pass through unchanged; the last argument is always null.
     */
    private fun createCardInformationDTO(information: PaymentCardInformation? = null): CardInformationDTO? = information?.let  {
        CardInformationDTO(
            it.name,
            it.brand ?: "",
            it.number,
            it.iin ?: "",
            it.type ?: "",
            it.issuerName ?: "",
            it.issuerCode ?: "",
            it.expirationMonth,
            it.expirationYear,
            it.securityCode,
            it.lastFourthDigits,
            null
        )
    }

    /**
     * The payer's name goes to first_name. Phone, document and billing address each come out null
     * when that part of the payer is missing.
     */
    private fun createCustomerPayerDTO(payer: CustomerPayer? = null): CustomerPayerDTO? = payer?.let {
        CustomerPayerDTO(
            first_name = it.name,
            last_name = it.lastName,
            email = it.email,
            phone = createCustomerPhoneDTO(payer),
            document = createDocumentDTO(payer),
            billing_address = createBillingAddressDTO(payer),
            gender = it.gender,
            fingerprint = it.deviceFingerPrint,
            third_party_session_id = it.thirdPartySessionId,
            browser_info = createBrowserInfoDTO(it.browserInfo)
        )
    }

    private fun createCustomerPhoneDTO(payer: CustomerPayer?): CustomerPhoneDTO? = payer?.phone?.let {
        CustomerPhoneDTO(
            number = it.number,
            country_code = it.countryCode
        )
    }

    private fun createDocumentDTO(payer: CustomerPayer?): CustomerDocumentDTO? = payer?.document?.let {
        CustomerDocumentDTO(
            document_number = it.documentNumber,
            document_type = it.documentType
        )
    }

    /**
     * Installments, wallet, ticket, setup, countryCode, language, browserInfo and the issuer id
     * only affect the result in the full-request branch; the vaulted-token branch ignores them.
     */
    private fun getPaymentInformation(
        vaultedToken: String?,
        description: String?,
        paymentMethodType: String?,
        payer: CustomerPayer?,
        information: PaymentCardInformation?,
        merchantOrderId: String?,
        installments: InstallmentsInformation? = null,
        wallet: WalletInformation? = null,
        ticket: TicketInfo? = null,
        setup: ThreeDSecureSetup? = null,
        countryCode: String? = null,
        language: String? = null,
        browserInfo: BrowserInfo? = null,
        issuerId: String? = null
    ): CreatePaymentReqDTO {

        // The vaulted-token shape is chosen only when payer, card information, payment method type
        // and merchant order id are all null. Any one of them, even a lone merchant order id,
        // sends the call to the full branch. For example, invoke(session, "abc", null) lands here.
        if(payer == null && information == null && paymentMethodType == null && merchantOrderId == null) {
            // Reuses the stored payment method whose vaultedToken equals the given one, converted
            // by toCreateTokenModel, and the description argument is not applied to it. A null
            // repository value or no match falls through to the request below.
            val tokenDTO = paymentMethodsRepository.value?.firstOrNull { it.vaultedToken == vaultedToken }?.toCreateTokenModel()
            if(tokenDTO != null ) {
                return tokenDTO
            }

            // Fallback request: only the vaulted token and the description are set, with a null
            // description sent as an empty string, and every other field is null.
            return CreatePaymentReqDTO(
                CreatePaymentDTO(
                    vaulted_token = vaultedToken,
                    description = description ?: "",
                    payment_method_type = null,
                    card = null,
                    customer_payer = null,
                    merchant_order_id = null,
                    installments = null,
                    wallet = null,
                    ticket = null,
                    three_ds_auth = null,
                )
            )
        } else {
            // The payer is copied with its browserInfo replaced by the result of
            // getBrowserInformation, which receives a language defaulted to an empty string, so
            // the caller's payer object is not modified. With no payer nothing is built and
            // customer_payer stays null.
            val payerDto: CustomerPayer?  = payer?.copy(
                browserInfo = getBrowserInformation(
                    language = language ?: "",
                    country = countryCode,
                    previousBrowserInfo = browserInfo
                )
            )

            return CreatePaymentReqDTO(
                CreatePaymentDTO(
                    vaulted_token = vaultedToken,
                    description = description ?: "",
                    payment_method_type = paymentMethodType,
                    issuer_id = issuerId,
                    save_card = information?.let { it.toSave },
                    card = createCardInformationDTO(information),
                    customer_payer = createCustomerPayerDTO(payerDto),
                    merchant_order_id = merchantOrderId,
                    installments = mapInstallmentsDTO(installments),
                    wallet = mapWalletDTO(wallet),
                    ticket = mapTicketInfoDTO(ticket),
                    three_ds_auth = mapThreeDSecureSetupDTO(setup),
                )
            )
        }
    }

    private fun mapInstallmentsDTO(
        information: InstallmentsInformation? = null
    ): InstallmentsInformationDTO? = information?.let {
        InstallmentsInformationDTO(
            id = it.id,
            value = it.value
        )
    }

    private fun mapThreeDSecureSetupDTO(
        setup: ThreeDSecureSetup?
    ): ThreeDSecureDTO? = setup?.let {
        // A setup whose id is null still produces a 3DS object, carrying an empty id.
        ThreeDSecureDTO(id = it.threeDSecureSetupId ?: "")
    }

    private fun mapTicketInfoDTO(
        info: TicketInfo?
    ): TicketInfoDTO? = info?.let {
        TicketInfoDTO(
            benefit_type = it.benefitType
        )
    }

    private fun mapWalletDTO(
        information: WalletInformation?
    ): WalletInformationDTO? = information?.let {
        WalletInformationDTO(
            provider_checkout_response = it.providerCheckoutResponse,
            provider_flow_id = it.providerFlowId,
            provider_merchant_transaction_id = it.providerMerchantTransactionId,
            account_integration_code = it.accountIntegrationCode,
            integration_type = it.integrationType,
            card_data = it.cardData?.let { cardData ->
                CardDataWalletDTO(
                    type = cardData.type ?: ""
                )
            }
        )
    }

    @Throws
    operator fun invoke(
        checkoutSession: String,
        vaultedToken: String?,
        type: String? = null,
        cardToken: String? = null,
        customerPayer: CustomerPayer? = null,
        card: PaymentCardInformation? = null,
        cvv: String? = null,
        installments: InstallmentsInformation? = null,
        wallet: WalletInformation? = null,
        ticket: TicketInfo? = null,
        threeDSecureSetup: ThreeDSecureSetup? = null,
        countryCode: String? = null,
        language: String? = null,
        browserInfo: BrowserInfo? = null,
        description: String? = null,
        merchantOrderId: String? = null
    ): Single<ObjectNotifier<TokenDTO>> {
        // A BehaviorSubject keeps its latest item, so a caller who subscribes to the returned
        // Single after the request has finished still receives the result.
        val notifier: BehaviorSubject<ObjectNotifier<TokenDTO>> = BehaviorSubject.create()
        // The request is built before the call, so an exception thrown while mapping escapes from
        // invoke directly instead of arriving in a notifier.
        val paymentInformation = getPaymentInformation(
            vaultedToken = vaultedToken,
            description = description,
            paymentMethodType = type,
            payer = customerPayer,
            information = card,
            merchantOrderId = merchantOrderId,
            installments = installments,
            wallet = wallet,
            ticket = ticket,
            setup = threeDSecureSetup,
            countryCode = countryCode,
            language = language,
            browserInfo = browserInfo,
            issuerId = cardToken
        )

        // The network call is subscribed right away, not when the returned Single is subscribed,
        // and the subscription is added to the disposables inherited from BaseUseCase. Both
        // outcomes are sent as onNext items, so a failure reaches the caller as an ObjectNotifier
        // holding the throwable rather than as a Single error.
        disposables.add(
            paymentApi.createToken(checkoutSession, paymentInformation)
                .subscribe(
                    { notifier.onNext(ObjectNotifier(data = it)) },
                    { notifier.onNext(ObjectNotifier(error = it)) })
        )
        // Takes the first notification pushed above; the subject is never completed here, so the
        // empty-subject error case of firstOrError does not arise.
        return notifier.firstOrError()
    }
}
