/*
 * Converts network DTOs from the payments service into the SDK's domain models, mostly through
 * mapModel and toBO extension functions. PaymentMethodDTO.mapModel builds a payment method
 * together with its payer data, card, checkout and event-log settings.
 * StartPaymentDTOResponse.mapModel turns a start-payment response into a PaymentModel. Its status
 * strings go through mapPaymentState and mapPaymentSubStatus, and its transaction goes through
 * mapPaymentAction, which reads provider.action and hands off to one of the get* builders.
 * mapPaymentActionToString goes the other way, from a built action object to a type string.
 * Missing optional values are mostly replaced by empty strings or fixed defaults, so the models
 * carry fewer nulls than the DTOs.
 */
package com.valrenix.payments.features.payment.models

import com.valrenix.components.extensions.BodyRequestModel
import com.valrenix.components.extensions.HeadersRequestModel
import com.valrenix.components.extensions.PaymentActionHtmlRequest
import com.valrenix.components.extensions.PaymentActionHtmlResponse
import com.valrenix.components.extensions.cleanAndUpperCase
import com.valrenix.components.extensions.orTrue
import com.valrenix.payments.base.extensions.orZero
import com.valrenix.payments.base.extensions.plus
import com.valrenix.payments.base.extensions.toDate
import com.valrenix.payments.core.useCases.YunoEventsLogsConfig
import com.valrenix.payments.features.enrollment.viewModels.PaymentActionEnrolledCard
import com.valrenix.payments.features.enrollment.viewModels.PaymentActionForm
import com.valrenix.payments.features.enrollment.viewModels.PaymentActionOtp
import com.valrenix.payments.features.enrollment.viewModels.RedirectAction
import com.valrenix.payments.network.services.payments.models.ActionDynamicDTO
import com.valrenix.payments.network.services.payments.models.AdditionalDataImageDTO
import com.valrenix.payments.network.services.payments.models.Address
import com.valrenix.payments.network.services.payments.models.BillingAddressDTO
import com.valrenix.payments.network.services.payments.models.CardDataDTO
import com.valrenix.payments.network.services.payments.models.CardInformationDTO
import com.valrenix.payments.network.services.payments.models.CheckoutDTO
import com.valrenix.payments.network.services.payments.models.ConditionsDTO
import com.valrenix.payments.network.services.payments.models.CopyCodeDTO
import com.valrenix.payments.network.services.payments.models.CustomerDocumentDTO
import com.valrenix.payments.network.services.payments.models.CustomerPayerDTO
import com.valrenix.payments.network.services.payments.models.CustomerPhoneDTO
import com.valrenix.payments.network.services.payments.models.DiscountDTO
import com.valrenix.payments.network.services.payments.models.Document
import com.valrenix.payments.network.services.payments.models.FieldsRequiredDTO
import com.valrenix.payments.network.services.payments.models.HeaderDTO
import com.valrenix.payments.network.services.payments.models.ImageDynamicDTO
import com.valrenix.payments.network.services.payments.models.InstructionDTO
import com.valrenix.payments.network.services.payments.models.InstructionItemDTO
import com.valrenix.payments.network.services.payments.models.PaymentAdditionalDataDTO
import com.valrenix.payments.network.services.payments.models.PaymentMethodDTO
import com.valrenix.payments.network.services.payments.models.PaymentTransactionsDTO
import com.valrenix.payments.network.services.payments.models.Phone
import com.valrenix.payments.network.services.payments.models.PseBankDTO
import com.valrenix.payments.network.services.payments.models.StartPaymentDTOResponse
import com.valrenix.payments.network.services.payments.models.TimerDTO
import com.valrenix.payments.network.services.payments.models.TokenDTO
import com.valrenix.payments.network.services.payments.models.UiDTO
import com.valrenix.payments.network.services.payments.models.bodyDTO
import com.valrenix.payments.network.services.payments.models.headersDTO

import java.util.Calendar

/**
 * Fallback expirationTime for PAYMENT_CODE and IMAGE actions, used when the provider's paymentCode
 * or image gives no expirationTime.
 */
const val EXPIRATION_TIME_DEFAULT = 600

/**
 * Payer data is chosen by this.category, but card information always comes from
 * additionalData.card, whatever the category. additionalData is dereferenced without a null check,
 * so it must be present. eventConfig stays null when the DTO carries no event config; otherwise
 * its five values are copied in order into YunoEventsLogsConfig.
 */
fun PaymentMethodDTO.mapModel(): PaymentMethodModel {
    val requiredFields = this.requiredFields?.mapModel()
    val enabledAutoComplete = this.autoCompleteData.orTrue()
    val additionalData = this.additionalData.mapModel(this.category)
    val carData = this.additionalData.card?.mapModel()
    val checkoutData = this.checkout?.mapModel()
    val eventConfig = this.eventConfig?.let {
        YunoEventsLogsConfig(
            it.enableLogs,
            it.enableEvents,
            it.maxBatchQueued,
            it.loaderTimeOut,
            it.serviceTimeOut
        )
    }

    // The first five arguments are positional, so their order must match PaymentMethodModel's
    // constructor.
    return PaymentMethodModel(
        this.vaultedToken,
        this.type,
        this.name,
        this.category,
        this.icon,
        requiredFields = requiredFields,
        formEnable = this.formEnable,
        isC2pEnabled = this.isC2pEnabled,
        autoCompleteData = enabledAutoComplete,
        customerData = additionalData,
        cardData = carData,
        checkout = checkoutData,
        eventsLogsConfig = eventConfig
    )
}

/**
 * Two different ids are kept: id is the transaction's id, while paymentId is the id of the
 * response itself. action is typed Any? and is null when the provider's action is missing or not
 * recognised. provider and customerSession are null when the transaction has no provider or the
 * response has no enrollment.
 */
fun StartPaymentDTOResponse.mapModel(): PaymentModel {
    return PaymentModel(
        id = this.transactions.id,
        type = this.transactions.paymentMethodType,
        state = mapPaymentState(this.status),
        subState = mapPaymentSubStatus(this.subStatus),
        actionModel = mapPaymentAction(this.transactions, this.icon, this.name),
        code = this.id,
        providerType = this.transactions.provider?.type,
        customerSession = this.enrollment?.customerSession
    )
}

/**
 * Copies id and name unchanged.
 */
fun PseBankDTO.mapModel(): PseBankModel {
    return PseBankModel(
        id = this.id,
        name = this.name
    )
}

/**
 * addressLine1, addressLine2 and country pass through as they are, while city, state and zip_code
 * fall back to empty strings when null.
 */
private fun BillingAddressDTO.mapModel(): Address {
    return Address(
        addressLine1 = this.addressLine1,
        addressLine2 = this.addressLine2,
        country = this.country,
        city = this.city.orEmpty(),
        state = this.state.orEmpty(),
        zipCode = this.zip_code.orEmpty()
    )
}

/**
 * Positional: document number first, then document type.
 */
private fun CustomerDocumentDTO.mapModel(): Document {
    return Document(this.documentNumber, this.documentType)
}

/**
 * Both phone parts fall back to empty strings, so a Phone built here never holds null number or
 * countryCode.
 */
private fun CustomerPhoneDTO.mapModel(): Phone {
    return Phone(
        number = this.number.orEmpty(),
        countryCode = this.countryCode.orEmpty()
    )
}

/**
 * Picks the payer block that matches the payment category. Any category not listed, not only bank
 * transfers, falls to the else branch and reads bankTransfer. For example, category "WALLET" with
 * a null wallet leaves customerPayer null, and every field of the result becomes null without an
 * exception being thrown.
 */
fun PaymentAdditionalDataDTO.mapModel(
    category: String
): CustomerPayer {
    val customerPayer = when (category) {
        "CARD" -> card?.customerPayer
        "WALLET" -> wallet?.customerPayer
        "BUY_NOW_PAY_LATER" -> bnpl?.customerPayer
        "TICKET" -> ticket?.customerPayer
        "PAYMENT_LINK" -> paymentLink?.customerPayer
        else -> bankTransfer?.customerPayer
    }

    // Only the first and last names go through cleanAndUpperCase. Email and gender are copied
    // unchanged, and the nested document, phone and address use the private mappers above.
    return CustomerPayer(
        firstName = customerPayer?.firstName?.cleanAndUpperCase(),
        lastName = customerPayer?.lastName?.cleanAndUpperCase(),
        email = customerPayer?.email,
        document = customerPayer?.document?.mapModel(),
        phone = customerPayer?.phone?.mapModel(),
        address = customerPayer?.billingAddress?.mapModel(),
        gender = customerPayer?.gender
    )
}

/**
 * Copies the image fields unchanged into the UI image model used by ActionDynamicModel.
 */
private fun ImageDynamicDTO.toBO(): ImageDynamicModel {
    return ImageDynamicModel(
        additionalData = this.additionalData,
        expirationTime = this.expirationTime,
        reference = this.reference,
        type = this.type,
        value = this.value,
    )
}

/**
 * Copies the timer fields unchanged for UiModel.timer.
 */
private fun TimerDTO.toBO(): TimerModel {
    return TimerModel(
        expirationTime = this.expirationTime,
        subtitle = this.subtitle,
        title = this.title,
        type = this.type,
    )
}

/**
 * image and copyCode are mapped only when present and stay null otherwise. Copy codes keep their
 * list order.
 */
private fun ActionDynamicDTO.toBO(): ActionDynamicModel {
    return ActionDynamicModel(
        title = this.title,
        type = this.type,
        image = this.image?.toBO(),
        copyCode = this.copyCode?.toCopyCodeModelList()
    )
}

/**
 * Copies the installment figures unchanged, and discount is mapped only when present.
 * getPaymentActionImage uses this for provider.image.additionalData.
 */
fun AdditionalDataImageDTO.mapModel(): AdditionalData {
    return AdditionalData(
        installments = this.installments,
        installmentRate = this.installmentRate,
        installmentAmount = this.installmentAmount,
        totalAmount = this.totalAmount,
        firstDueDate = this.firstDueDate,
        optionId = this.optionId,
        cetAm = this.cetAm,
        iof = this.iof,
        incomingPercentValue = this.incomingPercentValue,
        incomingValue = this.incomingValue,
        discount = this.discount?.mapModel()
    )
}

/**
 * One CopyCodeModel per DTO, in the same order. An empty list maps to an empty list.
 */
private fun List<CopyCodeDTO>.toCopyCodeModelList(): List<CopyCodeModel> =
    this.map { CopyCodeModel(reference = it.reference, title = it.title, subtitle = it.subtitle) }

/**
 * startDate is the parsed createdAt, or the current time when toDate gives null. expirationDate is
 * startDate.plus(10). reference and expirationTime come from provider.paymentCode, but type and
 * value still come from provider.image. Unlike getPaymentActionImage, this leaves sdkProvider and
 * additionalData unset.
 */
fun getPaymentActionCode(
    paymentTransaction: PaymentTransactionsDTO, icon: String?, name: String?
): PaymentActionCode {
    val startDate = toDate(paymentTransaction.createdAt) ?: Calendar.getInstance().time
    return PaymentActionCode(
        paymentMethodType = paymentTransaction.paymentMethodType,
        type = paymentTransaction.provider?.image?.type.orEmpty(),
        providerType = paymentTransaction.provider?.type,
        startDate = startDate,
        code = paymentTransaction.provider?.paymentCode?.code.orEmpty(),
        reference = paymentTransaction.provider?.paymentCode?.reference.orEmpty(),
        endDate = startDate.plus(10),
        currency = paymentTransaction.amount.currency,
        amount = paymentTransaction.amount.value,
        imageValue = paymentTransaction.provider?.image?.value.orEmpty(),
        expirationTime = paymentTransaction.provider?.paymentCode?.expirationTime ?: EXPIRATION_TIME_DEFAULT,
        name = name,
        icon = icon,
        category = paymentTransaction.category,
        ui = paymentTransaction.provider?.ui?.toBO(),
    )
}

/**
 * Builds the same PaymentActionCode type as getPaymentActionCode, with these differences:
 * reference and expirationTime come from provider.image instead of paymentCode, and it also fills
 * sdkProvider and the image's installment additionalData. If image.expirationTime is null,
 * EXPIRATION_TIME_DEFAULT (600) is used.
 */
fun getPaymentActionImage(
    paymentTransaction: PaymentTransactionsDTO, icon: String?, name: String?
): PaymentActionCode {
    val startDate = toDate(paymentTransaction.createdAt) ?: Calendar.getInstance().time
    return PaymentActionCode(
        paymentMethodType = paymentTransaction.paymentMethodType,
        type = paymentTransaction.provider?.image?.type.orEmpty(),
        providerType = paymentTransaction.provider?.type,
        startDate = startDate,
        code = paymentTransaction.provider?.paymentCode?.code.orEmpty(),
        currency = paymentTransaction.amount.currency,
        amount = paymentTransaction.amount.value,
        endDate = startDate.plus(10),
        reference = paymentTransaction.provider?.image?.reference.orEmpty(),
        imageValue = paymentTransaction.provider?.image?.value.orEmpty(),
        expirationTime = paymentTransaction.provider?.image?.expirationTime ?: EXPIRATION_TIME_DEFAULT,
        sdkProvider = getPaymentActionSdkProvider(paymentTransaction),
        name = name,
        icon = icon,
        category = paymentTransaction.category,
        additionalData = paymentTransaction.provider?.image?.additionalData?.mapModel(),
        ui = paymentTransaction.provider?.ui?.toBO(),
    )
}

/**
 * Every string falls back to empty, and amount falls back to 0.0 when there is no sdkProvider or
 * no amount. paymentMethod, supportedNetworks, paymentMethodType and providerId stay nullable.
 * This is returned directly for SDK_PROVIDER actions and embedded in IMAGE actions.
 */
fun getPaymentActionSdkProvider(paymentTransaction: PaymentTransactionsDTO): PaymentActionSdkProvider {
    return PaymentActionSdkProvider(
        type = paymentTransaction.provider?.type.orEmpty(),
        gateway = paymentTransaction.provider?.sdkProvider?.gateway.orEmpty(),
        merchantId = paymentTransaction.provider?.sdkProvider?.merchantId.orEmpty(),
        amount = paymentTransaction.provider?.sdkProvider?.amount?.value ?: 0.0,
        currency = paymentTransaction.provider?.sdkProvider?.amount?.currency.orEmpty(),
        protocolVersion = paymentTransaction.provider?.sdkProvider?.protocolVersion.orEmpty(),
        paymentMethods = paymentTransaction.provider?.sdkProvider?.paymentMethods,
        supportedNetworks = paymentTransaction.provider?.sdkProvider?.supportedNetworks,
        paymentMethodType = paymentTransaction.provider?.sdkProvider?.paymentMethodType,
        providerId = paymentTransaction.provider?.sdkProvider?.providerId,
    )
}

/**
 * type is an empty string when the transaction has no provider. screenInfo is passed through, and
 * may be null.
 */
fun getPaymentInfoAction(
    paymentTransaction: PaymentTransactionsDTO, icon: String?, name: String?
): PaymentInfoAction {
    return PaymentInfoAction(
        providerType = paymentTransaction.provider?.type ?: "",
        paymentMethodType = paymentTransaction.paymentMethodType,
        name = name,
        icon = icon,
        statusScreen = paymentTransaction.provider?.info?.screenInfo,
    )
}

/**
 * Each URL falls back to an empty string, so a RedirectAction is always built, even when the
 * provider has no redirect block.
 */
fun getPaymentActionRedirect(paymentTransaction: PaymentTransactionsDTO): RedirectAction {
    return RedirectAction(
        initialUrl = paymentTransaction.provider?.redirect?.initUrl ?: "",
        successUrl = paymentTransaction.provider?.redirect?.successUrl ?: "",
        errorUrl = paymentTransaction.provider?.redirect?.errorUrl ?: "",
        type = paymentTransaction.paymentMethodType
    )
}

/**
 * type, initUrl and accessToken fall back to empty strings when provider or threeDSecureRedirect
 * is missing.
 */
fun getPaymentThreeDSecureRedirect(paymentTransaction: PaymentTransactionsDTO): PaymentActionThreeDSecureRedirect =
    PaymentActionThreeDSecureRedirect(
        provider = paymentTransaction.provider?.type.orEmpty(),
        initUrl = paymentTransaction.provider?.threeDSecureRedirect?.initUrl.orEmpty(),
        accessToken = paymentTransaction.provider?.threeDSecureRedirect?.accessToken.orEmpty()
    )

/**
 * Fallbacks for a missing otp block: size 6, expirationTime 3000f, and retries disabled.
 * numberRetries, resendCounter and resendTimer stay null. startDate follows the same
 * createdAt-or-now rule as the payment-code builders.
 */
fun getPaymentActionOtp(paymentTransaction: PaymentTransactionsDTO, icon: String?, name: String?): PaymentActionOtp {
    val startDate = toDate(paymentTransaction.createdAt) ?: Calendar.getInstance().time
    return PaymentActionOtp(
        name = name,
        type = paymentTransaction.paymentMethodType,
        length = paymentTransaction.provider?.otp?.length ?: 6,
        icon = icon,
        expirationTime = paymentTransaction.provider?.otp?.expirationTime ?: 3000f,
        startDate = startDate,
        hasRetries = paymentTransaction.provider?.otp?.retries?.accepts ?: false,
        retries = paymentTransaction.provider?.otp?.retries?.number,
        resend = paymentTransaction.provider?.otp?.resend?.number,
        resendTimer = paymentTransaction.provider?.otp?.resend?.timer
    )
}

/**
 * Both the HTML content and the redirect URL default to empty strings.
 */
fun getPaymentHtmlRenderAction(paymentTransaction: PaymentTransactionsDTO): PaymentActionHtmlRender =
    PaymentActionHtmlRender(
        html = paymentTransaction.provider?.renderHtml?.content.orEmpty(),
        redirectUrl = paymentTransaction.provider?.renderHtml?.redirectUrl.orEmpty()
    )

/**
 * The success and error URLs come from provider.redirect, while method, url, body and headers come
 * from provider.html. body and headers stay null when absent.
 */
fun getPaymentHtmlRequest(paymentTransaction: PaymentTransactionsDTO): PaymentActionHtmlRequest =
    PaymentActionHtmlRequest(
        successUrl = paymentTransaction.provider?.redirect?.successUrl.orEmpty(),
        errorUrl = paymentTransaction.provider?.redirect?.errorUrl.orEmpty(),
        body = paymentTransaction.provider?.html?.body?.mapModel(),
        headers = paymentTransaction.provider?.html?.headers?.mapModel(),
        method = paymentTransaction.provider?.html?.method.orEmpty(),
        url = paymentTransaction.provider?.html?.url.orEmpty()
    )

/**
 * Only contentType is carried over.
 */
fun headersDTO.mapModel(): HeadersRequestModel =
    HeadersRequestModel(contentType = this.contentType)

fun bodyDTO.mapModel(): BodyRequestModel = BodyRequestModel(md = this.md, paReq = this.paReq)

/**
 * Dispatches on provider.action. The match is exact and case-sensitive, so "otp" or a missing
 * provider gives null. SDK_PROVIDER, REDIRECT_URL, THREE_D_SECURE_REDIRECT_URL and the two HTML
 * actions ignore icon and name. A new action string needs its own branch here, or the payment's
 * action stays null.
 */
fun mapPaymentAction(
    paymentTransaction: PaymentTransactionsDTO, icon: String?, name: String?
): Any? {
    return when (paymentTransaction.provider?.action) {
        "PAYMENT_CODE" -> getPaymentActionCode(paymentTransaction, icon, name)
        "OTP" -> getPaymentActionOtp(paymentTransaction, icon, name)
        "SDK_PROVIDER" -> getPaymentActionSdkProvider(paymentTransaction)
        "REDIRECT_URL" -> getPaymentActionRedirect(paymentTransaction)
        "THREE_D_SECURE_REDIRECT_URL" -> getPaymentThreeDSecureRedirect(paymentTransaction)
        "REQUEST_HTML" -> getPaymentHtmlRequest(paymentTransaction)
        "RENDER_HTML" -> getPaymentHtmlRenderAction(paymentTransaction)
        "IMAGE" -> getPaymentActionImage(paymentTransaction, icon, name)
        "INFO" -> getPaymentInfoAction(paymentTransaction, icon, name)
        else -> null
    }
}

/**
 * Returns the first type check that matches, so order matters for any types that share a
 * supertype. It also covers action types that mapPaymentAction never builds, such as enrolled
 * card, form and one-time token. Anything unmatched gives an empty string.
 */
fun mapPaymentActionToString(paymentAction: Any): String {
    return when (paymentAction) {
        is RedirectAction -> "REDIRECT_URL"
        is PaymentActionCode -> "PAYMENT_CODE"
        is PaymentInfoAction -> "INFO"
        is PaymentActionOtp -> "OTP"
        is PaymentActionSdkProvider -> "SDK_PROVIDER"
        is PaymentActionHtmlRequest -> "REQUEST_HTML"
        is PaymentActionHtmlRender -> "RENDER_HTML"
        is PaymentActionHtmlResponse -> "IMAGE"
        is PaymentActionThreeDSecureRedirect -> "THREE_D_SECURE_REDIRECT_URL"
        is PaymentActionThreeDSecureProfile -> "THREE_D_SECURE_PROFILE"
        is PaymentActionEnrolledCard -> "ENROLLED_CARD"
        is PaymentActionForm -> "FORM"
        is OneTimeToken -> "ONE_TIME_TOKEN"
        else -> ""
    }
}

/**
 * Collapses server statuses into the SDK's states. PARTIALLY_APPROVED counts as PENDING. REJECTED,
 * CANCELED and DECLINED all become CANCELED. READY_TO_PAY becomes NONE, and CREATED becomes ERROR.
 * Any other string, including an empty one, becomes INTERNAL_ERROR.
 */
fun mapPaymentState(stateDTO: String): PaymentStates {
    return when (stateDTO) {
        "PENDING", "PARTIALLY_APPROVED" -> PaymentStates.PENDING
        "SUCCEEDED" -> PaymentStates.SUCCEEDED
        "EXPIRED" -> PaymentStates.EXPIRED
        "ERROR" -> PaymentStates.ERROR
        "REJECTED", "CANCELED", "DECLINED" -> PaymentStates.CANCELED
        "READY_TO_PAY" -> PaymentStates.NONE
        "CREATED" -> PaymentStates.ERROR
        else -> PaymentStates.INTERNAL_ERROR
    }
}

/**
 * Only four sub-statuses are recognised, and any other value becomes NONE.
 */
fun mapPaymentSubStatus(subStatusDTO: String): PaymentSubStates {
    return when (subStatusDTO) {
        "AUTHORIZED" -> PaymentSubStates.AUTHORIZED
        "WAITING_ADDITIONAL_STEP" -> PaymentSubStates.WAITING_ADDITIONAL_STEP
        "WAITING_FOR_ENROLLMENT" -> PaymentSubStates.WAITING_FOR_ENROLLMENT
        "DELAYED_PROVIDER_RESPONSE" -> PaymentSubStates.DELAYED_PROVIDER_RESPONSE
        else -> PaymentSubStates.NONE
    }
}

/**
 * Arguments are positional, so their order must follow PaymentCardInformation's constructor. The
 * eighth argument is always passed as null. Expiration year and month go through orZero, and the
 * other string fields default to empty strings, except brand and lastFourthDigits, which pass
 * through unchanged.
 */
fun CardInformationDTO.mapModel(): PaymentCardInformation {
    val expYear = this.expirationYear.orZero()
    val expMonth = this.expirationMonth.orZero()
    return PaymentCardInformation(
        this.name.orEmpty(),
        this.number.orEmpty(),
        this.iin.orEmpty(),
        this.type.orEmpty(),
        expMonth,
        expYear,
        this.securityCode.orEmpty(),
        null,
        this.brand,
        this.issuerName.orEmpty(),
        this.issuerCode.orEmpty(),
        this.lastFourthDigits
    )
}

/**
 * conditions is mapped only when present, and session is copied as is.
 */
fun CheckoutDTO.mapModel(): CheckoutConditions {
    return CheckoutConditions(
        session = this.session,
        conditions = this.conditions?.mapModel()
    )
}

/**
 * Copies each required-field flag one to one, with no defaults applied.
 */
fun FieldsRequiredDTO.mapModel(): FieldsRequired {
    return FieldsRequired(
        document = this.document,
        email = this.email,
        firstName = this.firstName,
        gender = this.gender,
        lastName = this.lastName,
        nationality = this.nationality,
        securityCode = this.securityCode,
        phone = this.phone,
        installment = this.installment,
        billingAddress = this.billingAddress,
        issuers = this.issuers,
        walletCardType = this.walletCardType,
        benefitType = this.benefitType,
        bannerInfo = this.bannerInfo
    )
}

/**
 * Copies the discount figures unchanged, for AdditionalData.discount.
 */
fun DiscountDTO.mapModel(): Discount {
    return Discount(
        originalInstallmentValue = this.originalInstallmentValue,
        value = this.value,
        percent = this.percent
    )
}

/**
 * Only the enabled flag is carried over.
 */
fun ConditionsDTO.mapModel(): ConditionsInfo = ConditionsInfo(
    enabled = this.enabled
)

/**
 * Unlike PaymentAdditionalDataDTO.mapModel, names here are not cleaned or uppercased. This mapper
 * also carries deviceFingerprint and thirdPartySessionId, and it reuses the same private document,
 * phone and address mappers.
 */
fun CustomerPayerDTO.toBO(): CustomerPayerInformationModel {
    return CustomerPayerInformationModel(
        name = this.firstName,
        lastName = this.lastName,
        email = this.email,
        document = this.document?.mapModel(),
        phone = this.phone?.mapModel(),
        address = this.billingAddress?.mapModel(),
        gender = this.gender,
        deviceFingerPrint = this.deviceFingerprint,
        thirdPartySessionId = this.thirdPartySessionId
    )
}

/**
 * Keeps instruction order. items stays null when the DTO has none, and is not turned into an empty
 * list.
 */
private fun List<InstructionDTO>.toInstructionModelList(): List<InstructionModel> =
    this.map {
        InstructionModel(
            title = it.title,
            subtitle = it.subtitle,
            items = it.items?.toInstructionItemModelList()
        )
    }

/**
 * Keeps item order, copying icon and instruction as they are.
 */
private fun List<InstructionItemDTO>.toInstructionItemModelList(): List<InstructionItemModel> =
    this.map {
        InstructionItemModel(
            icon = it.icon,
            instruction = it.instruction
        )
    }

/**
 * vaultOnSuccess becomes isVaultedEnabled. Card data and customer are mapped only when present.
 */
fun TokenDTO.toBO(): OneTimeTokenModel {
    return OneTimeTokenModel(
        token = this.token,
        vaultedToken = this.vaultedToken,
        vaultOnSuccess = this.vaultOnSuccess,
        type = this.type,
        cardData = this.cardData?.toBO(),
        customer = this.customer?.toBO()
    )
}

/**
 * Only holderName gets a default, an empty string. The other card fields stay nullable.
 */
fun CardDataDTO.toBO(): CardInformationModel {
    return CardInformationModel(
        holderName = this.holderName.orEmpty(),
        iin = this.iin,
        lfd = this.lfd,
        numberLength = this.numberLength,
        securityCodeLength = this.securityCodeLength,
        brand = this.brand,
        type = this.type,
        category = this.category,
        issuerName = this.issuerName
    )
}

/**
 * Shared by the PAYMENT_CODE and IMAGE builders through provider.ui. Each nested part is mapped
 * only when present, and bottom and message are copied directly.
 */
private fun UiDTO.toBO(): UiModel {
    return UiModel(
        bottom = this.bottom,
        header = this.header?.toBO(),
        action = this.action?.toBO(),
        instructions = this.instructions?.toInstructionModelList(),
        message = this.message,
        timer = this.timer?.toBO()
    )
}

/**
 * Copies the header's icon and name for UiModel.header.
 */
private fun HeaderDTO.toBO(): HeaderModel {
    return HeaderModel(
        icon = this.icon,
        name = this.name
    )
}

/** Extension form of mapPaymentState for a status text. */
@JvmName("mapPaymentStateOf")
fun String.mapPaymentState(): PaymentStates = mapPaymentState(this)
