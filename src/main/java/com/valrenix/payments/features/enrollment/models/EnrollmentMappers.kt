/*
 * Converts enrollment network responses and DTOs into the SDK's domain models, mapping status
 * strings onto enum states. EnrollmentPaymentMethodResponse.mapModel is the main entry: it calls
 * the state and sub-state mappers, the payer mappers and an action dispatcher that builds a form,
 * OTP, redirect or info action. For redirects, the URL loading strategy comes from the two Mercado
 * Pago wallet flags in the Android enrollment config. Each function reads only its receiver or
 * arguments and returns a new object.
 */
package com.valrenix.payments.features.enrollment.models

import com.valrenix.components.extensions.orFalse
import com.valrenix.payments.base.extensions.toDate
import com.valrenix.payments.core.useCases.YunoEventsLogsConfig
import com.valrenix.payments.features.base.ui.views.urlstrategy.BaseUrlLoadingStrategy
import com.valrenix.payments.features.base.ui.views.urlstrategy.DeeplinkInAppBrowserUrlLoadingStrategy
import com.valrenix.payments.features.base.ui.views.urlstrategy.DeeplinkWebViewUrlLoadingStrategy
import com.valrenix.payments.features.base.ui.views.urlstrategy.WebViewUrlLoadingStrategy
import com.valrenix.payments.features.enrollment.viewModels.ActionForm
import com.valrenix.payments.features.enrollment.viewModels.EnrolledActionForm
import com.valrenix.payments.features.enrollment.viewModels.InfoAction
import com.valrenix.payments.features.enrollment.viewModels.PaymentActionOtp
import com.valrenix.payments.features.enrollment.viewModels.RedirectAction
import com.valrenix.payments.features.payment.models.CustomerPayer
import com.valrenix.payments.features.payment.models.mapModel
import com.valrenix.payments.network.services.enrollment.models.EnrollmentCustomerPayerDTO
import com.valrenix.payments.network.services.enrollment.models.EnrollmentDTO
import com.valrenix.payments.network.services.enrollment.models.EnrollmentDocumentDTO
import com.valrenix.payments.network.services.enrollment.models.EnrollmentMethodDTO
import com.valrenix.payments.network.services.enrollment.models.EnrollmentPaymentMethodResponse
import com.valrenix.payments.network.services.enrollment.models.EnrollmentPhoneDTO
import com.valrenix.payments.network.services.payments.models.Document
import com.valrenix.payments.network.services.payments.models.Phone
import java.util.Calendar

/**
 * Builds the Enrollment in one pass: the status goes through getEnrollmentState, the sub status
 * through getEnrollmentSubState, and the action is chosen from provider.action. Both Mercado Pago
 * flags stay nullable here, and eventLogs is null when eventConfig is absent.
 */
fun EnrollmentPaymentMethodResponse.mapModel(): Enrollment = Enrollment(
    code = code,
    name = name,
    icon = icon.orEmpty(),
    createdAt = createdAt,
    category = category,
    type = type,
    customerSession = customerSession,
    state = getEnrollmentState(status),
    subState = subStatus.getEnrollmentSubState(),
    action = this.mapEnrollmentAction(),
    mpWalletExternalBrowserEnabled = config?.androidEnrollmentConfigDTO?.mercadoPagoWalletExternalBrowserEnabled,
    mpWalletDeeplinkEnabled = config?.androidEnrollmentConfigDTO?.mercadoPagoWalletDeeplinkEnabled,
    customerPayer = customerPayer?.mapModel(),
    eventsLogsConfig = eventConfig?.run {
        YunoEventsLogsConfig(
            enableLogs = enableLogs,
            enableEvents = enableEvents,
            maxBatchQueued = maxBatchQueued,
            loaderTimeOut = loaderTimeOut,
            servicesTimeOut = serviceTimeOut
        )
    },
)


fun EnrollmentMethodDTO.mapModel(): EnrollmentMethodModel =
    EnrollmentMethodModel(
        description = description,
        type = type,
        name = name,
        category = category,
        urlImage = icon,
        enrollment = enrollment.mapModel()
    )

fun EnrollmentDTO.mapModel(): EnrollmentModel =
    EnrollmentModel(
        session = session,
        sdkRequiredAction = sdkRequiredAction,
    )

/**
 * Document and phone are mapped only when present; a missing one stays null rather than becoming
 * an empty object.
 */
fun EnrollmentCustomerPayerDTO.mapModel(): CustomerPayer = CustomerPayer(
    firstName = firstName,
    lastName = lastName,
    email = email,
    document = document?.mapModel(),
    phone = phone?.mapModel(),
    gender = gender
)


/**
 * A null number or type becomes an empty string; the phone mapper below follows the same rule.
 */
fun EnrollmentDocumentDTO.mapModel(): Document = Document(
    documentNumber = documentNumber.orEmpty(),
    documentType = documentType.orEmpty()
)

fun EnrollmentPhoneDTO.mapModel(): Phone = Phone(
    number = number.orEmpty(),
    countryCode = countryCode.orEmpty(),
)

/**
 * Several backend statuses collapse onto one state: ENROLLED and ACTIVE both give SUCCEEDED, and
 * three in-process codes give PENDING. Any status not listed, including a different letter case,
 * gives INTERNAL_ERROR.
 */
fun getEnrollmentState(stateDTO: String): EnrollmentState = when (stateDTO) {
    "ENROLLED" -> EnrollmentState.SUCCEEDED
    "ENROLL_IN_PROCESS" -> EnrollmentState.PENDING
    "EXPIRED" -> EnrollmentState.EXPIRED
    "UNENROLL_IN_PROCESS" -> EnrollmentState.PENDING
    "PENDING" -> EnrollmentState.PENDING
    "REJECTED" -> EnrollmentState.CANCELED
    "CANCELED" -> EnrollmentState.CANCELED
    "DECLINED" -> EnrollmentState.CANCELED
    "CREATED" -> EnrollmentState.ERROR
    "ACTIVE" -> EnrollmentState.SUCCEEDED
    "READY_TO_ENROLL" -> EnrollmentState.NONE
    else -> EnrollmentState.INTERNAL_ERROR
}

/**
 * Null or any unlisted value gives NONE, so a response without a sub status never fails here.
 */
fun String?.getEnrollmentSubState(): EnrollmentSubStates = when (this) {
    "INVALID_OTP" -> EnrollmentSubStates.INVALID_OTP
    "WAITING_ADDITIONAL_STEP" -> EnrollmentSubStates.WAITING_ADDITIONAL_STEP
    "DECLINED" -> EnrollmentSubStates.DECLINED
    else -> EnrollmentSubStates.NONE
}

private fun getMercadoPagoWebViewStrategy(
    mercadoPagoWalletDeeplinkEnabled: Boolean,
    mercadoPagoWalletExternalBrowserEnabled: Boolean
): BaseUrlLoadingStrategy = when {
    // Deeplink off wins over everything: (false, true) and (false, false) both load in a plain
    // WebView. With deeplink on, the external-browser flag picks the in-app browser (true) or the
    // deeplink WebView (false).
    !mercadoPagoWalletDeeplinkEnabled -> WebViewUrlLoadingStrategy()
    mercadoPagoWalletExternalBrowserEnabled -> DeeplinkInAppBrowserUrlLoadingStrategy()
    !mercadoPagoWalletExternalBrowserEnabled -> DeeplinkWebViewUrlLoadingStrategy()
    else -> WebViewUrlLoadingStrategy()
}

private fun EnrollmentPaymentMethodResponse.mapEnrollmentAction(): ActionForm? {
    // A null provider or an action not listed maps to null, so the enrollment carries no follow-up
    // action; INFO returns InfoAction without reading the response.
    return when (provider?.action) {
        "FORM" -> this.mapFormAction()
        "OTP" -> this.mapOtpAction()
        "REDIRECT_URL" -> mapRedirectAction(this)
        "INFO" -> InfoAction.INSTANCE
        else -> null
    }
}

private fun EnrollmentPaymentMethodResponse.mapFormAction() = EnrolledActionForm(
    customerData = customerPayer?.mapModel(),
    type = type.orEmpty(),
    validateCpf = config?.androidEnrollmentConfigDTO?.validateCpf,
    name = name,
    icon = icon,
    requiredFields = requiredFields?.mapModel()
)


/**
 * When the OTP block is missing, the defaults apply: length 6, expirationTime 3000f, no retry, and
 * null retry, resend and timer counts. startDate falls back to the current time when createdAt is
 * missing.
 */
private fun EnrollmentPaymentMethodResponse.mapOtpAction(): PaymentActionOtp = PaymentActionOtp(
    name = name,
    type = type.orEmpty(),
    icon = icon,
    length = requireAction?.otp?.length ?: 6,
    expirationTime = requireAction?.otp?.expirationTime ?: 3000f,
    startDate = createdAt?.toDate() ?: Calendar.getInstance().time,
    hasRetries = requireAction?.otp?.retries?.accepts ?: false,
    retries = requireAction?.otp?.retries?.number,
    resend = requireAction?.otp?.resend?.number,
    resendTimer = requireAction?.otp?.resend?.timer,
)

fun mapRedirectAction(enrollTransaction: EnrollmentPaymentMethodResponse): RedirectAction = with(enrollTransaction) {
    val mercadoPagoWalletExternalBrowserEnabled =
        config?.androidEnrollmentConfigDTO?.mercadoPagoWalletExternalBrowserEnabled
    val mercadoPagoWalletDeeplinkEnable =
        config?.androidEnrollmentConfigDTO?.mercadoPagoWalletDeeplinkEnabled
    // Only MERCADO_PAGO_WALLET consults the config flags; every other type, including a null type,
    // uses the deeplink WebView.
    val webViewStrategy = if (type == "MERCADO_PAGO_WALLET") {
        mapRedirectActionMercadoPagoWebViewStrategy(
            mercadoPagoWalletDeeplinkEnable,
            mercadoPagoWalletExternalBrowserEnabled
        )
    } else {
        DeeplinkWebViewUrlLoadingStrategy()
    }

    RedirectAction(
        name = name,
        type = type,
        initialUrl = requireAction?.redirect?.initUrl ?: provider?.redirect?.initUrl.orEmpty(),
        errorUrl = requireAction?.redirect?.errorUrl ?: provider?.redirect?.errorUrl.orEmpty(),
        successUrl = requireAction?.redirect?.successUrl ?: provider?.redirect?.successUrl.orEmpty(),
        icon = icon.orEmpty(),
        redirectStrategy = webViewStrategy
    )
}

// Without any Mercado Pago config the deeplink web view is used.
private fun mapRedirectActionMercadoPagoWebViewStrategy(
    mercadoPagoWalletDeeplinkEnable: Boolean?,
    mercadoPagoWalletExternalBrowserEnabled: Boolean?
): BaseUrlLoadingStrategy {
    // If only one flag is set, the other counts as false: deeplink null with external true becomes
    // (false, true), which loads in a plain WebView.
    return if (mercadoPagoWalletExternalBrowserEnabled == null && mercadoPagoWalletDeeplinkEnable == null) {
        DeeplinkWebViewUrlLoadingStrategy()
    } else {
        getMercadoPagoWebViewStrategy(
            mercadoPagoWalletDeeplinkEnable.orFalse(),
            mercadoPagoWalletExternalBrowserEnabled.orFalse()
        )
    }
}
