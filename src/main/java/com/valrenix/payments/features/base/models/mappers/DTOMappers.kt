/*
 * Converts card IIN lookup responses into the models the checkout uses. Issuer information is
 * copied field by field. An installments response is rebuilt by mapping each installment, and each
 * installment in turn maps its nested amount.
 */
package com.valrenix.payments.features.base.models.mappers

import com.valrenix.payments.network.services.cardIIn.models.Amount
import com.valrenix.payments.network.services.cardIIn.models.IINInformationDTO
import com.valrenix.payments.network.services.cardIIn.models.IINInformationModel
import com.valrenix.payments.network.services.cardIIn.models.Installment
import com.valrenix.payments.network.services.cardIIn.models.InstallmentsDTO
import com.valrenix.payments.network.services.cardIIn.models.InstallmentsModel

internal fun IINInformationDTO.mapModel() = IINInformationModel(
        scheme = scheme,
        issuerName = issuerName,
        issuerCode = issuerCode,
        brand = brand,
        type = type,
        countryCode = countryCode
    )

internal fun Installment.mapModel() = Installment(
        id = id,
        installment = installment,
        rate = rate,
        amount = amount?.mapModel(),
        additionalData = additionalData
)

internal fun InstallmentsDTO.mapModel() = InstallmentsModel(
    installment = installment.map { it.mapModel() },
    code = code
)

internal fun Amount.mapModel() = Amount(
        currency = currency,
        value = value,
        totalValue = totalValue
)
