/*
 * Turns settings DTOs from the API into the business models the data layer uses. Missing text
 * fields become empty strings, missing lists become empty lists, and a missing refresh time
 * becomes 0.0, so later code rarely meets null. Nested DTOs are mapped by the matching toBO
 * extension; SDKInformationDTO.toBO, for instance, calls the country, document and payment-method
 * mappers. Every function is pure and keeps no state.
 */
package com.valrenix.data.api.mapper

import com.valrenix.data.api.dto.CheckoutSessionConfigDTO
import com.valrenix.data.api.dto.LinkResourcesDTO
import com.valrenix.data.api.dto.ParamsDTO
import com.valrenix.data.api.dto.PaymentDTO
import com.valrenix.data.api.dto.PaymentMethodsDTO
import com.valrenix.data.api.dto.PhoneCountriesDTO
import com.valrenix.data.api.dto.PrefixPhoneDTO
import com.valrenix.data.api.dto.SDKInformationDTO
import com.valrenix.data.api.dto.UserDocumentDTO
import com.valrenix.data.model.CheckoutSessionConfigBO
import com.valrenix.data.model.CountryModel
import com.valrenix.data.model.LinkResourcesBO
import com.valrenix.data.model.ParamsBO
import com.valrenix.data.model.PaymentBO
import com.valrenix.data.model.PrefixPhoneModel
import com.valrenix.data.model.SDKInformationBO
import com.valrenix.payments.core.repositories.models.mapIntegrationItemModel
import com.valrenix.payments.core.repositories.models.PaymentMethodModelConfig
import com.valrenix.payments.data.model.UserDocumentModel

/**
 * All three lists are mapped with map and no null check, so each must be non-null here. Each
 * element goes through the toBO extension for its own type.
 */
fun CheckoutSessionConfigDTO.toBO(): CheckoutSessionConfigBO = CheckoutSessionConfigBO(
    fraudScreening = fraudScreening.map { it.toBO() },
    payment = payment.map { it.toBO() },
    threeDSecure = threeDSecure.map { it.toBO() },
)

/**
 * prefixPhone may be null, because its mapper has a nullable receiver. iconUrl is passed through
 * unchanged rather than defaulted like the other fields.
 */
fun PhoneCountriesDTO.toBO() = CountryModel(
    name = name ?: "",
    code = code ?: "",
    iconUrl = iconUrl,
    icon = icon ?: "",
    prefixPhone = prefixPhone.toBO()
)

fun LinkResourcesDTO.toBO() = LinkResourcesBO(
    paymentTermsAndConditions = paymentTermsAndConditions ?: "",
    paymentPrivacy = paymentPrivacy ?: "",
    paymentDataPrivacyPolicy = paymentDataPrivacyPolicy ?: ""
)

/**
 * The nullable receiver means a missing prefix object still gives a PrefixPhoneModel, with prefix
 * and regex both set to "".
 */
fun PrefixPhoneDTO?.toBO() = PrefixPhoneModel(
    name = this?.prefix ?: "",
    regexValidator = this?.regex ?: ""
)

/**
 * Only providerId gets a default. timeout, sleepMs and accountIntegrationCode are copied as they
 * are.
 */
fun PaymentDTO.toBO() = PaymentBO(
    params = params.map { it.toBO() },
    paymentMethodType = paymentMethodType,
    providerId = providerId ?: "",
    timeout = timeout,
    sleepMs = sleepMs,
    accountIntegrationCode = accountIntegrationCode
)

/**
 * Even with a null receiver a config is built, and null is passed on to mapIntegrationItemModel
 * for clickToPay.
 */
fun PaymentMethodsDTO?.toBO(): PaymentMethodModelConfig =
    PaymentMethodModelConfig(
        clickToPay = mapIntegrationItemModel(this?.clickToPay)
    )

/**
 * links stays null when absent, unlike countries and documentTypes, which fall back to empty
 * lists.
 */
fun SDKInformationDTO.toBO() = SDKInformationBO(
    countries = countries?.map { it.toBO() } ?: emptyList(),
    documentTypes = documentTypes?.map { it.toBO() } ?: emptyList(),
    paymentMethods = paymentMethods.toBO(),
    links = links?.let { it.toBO() },
    timeToRefresh = timeToRefresh ?: 0.0
)

fun ParamsDTO.toBO() =
    ParamsBO(
        country = country ?: "",
        paramId = paramId ?: "",
        type = type ?: "",
        value = value ?: ""
    )

fun UserDocumentDTO.toBO() =
    UserDocumentModel(
        country = country ?: "",
        code = code ?: "",
        description = description ?: "",
        regex = regex ?: "",
        function = function ?: ""
    )
