/*
 * Converts click-to-pay DTOs into models, turning each null list or string into an empty one so
 * the models hold no nulls.
 */
package com.valrenix.payments.core.repositories.models

import com.valrenix.data.api.dto.ClickToPayDTO
import com.valrenix.data.api.dto.IntegrationItemDTO

fun mapIntegrationItemModel(clickToPayDTO: ClickToPayDTO?): List<IntegrationItemModel> {
    // A null DTO or integrations list gives an empty list.
    return clickToPayDTO?.integrations?.map { it.mapModel() } ?: emptyList()
}

fun IntegrationItemDTO.mapModel(): IntegrationItemModel {
    return IntegrationItemModel(
        mastercard = mastercard?.map {
            MastercardIntegrationModel(
                country = it.country.orEmpty(),
                allowedCardBrands = it.allowedCardBrands.orEmpty()
            )
        } ?: emptyList()
    )
}
