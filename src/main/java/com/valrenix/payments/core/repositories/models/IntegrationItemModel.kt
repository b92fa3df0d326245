/*
 * One click-to-pay integration entry, holding its Mastercard settings per country.
 */
package com.valrenix.payments.core.repositories.models

data class IntegrationItemModel(val mastercard: List<MastercardIntegrationModel>)
