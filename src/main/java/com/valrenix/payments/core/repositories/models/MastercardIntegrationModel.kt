/*
 * Pairs a country with the card brands allowed for it.
 */
package com.valrenix.payments.core.repositories.models

data class MastercardIntegrationModel(val country: String, val allowedCardBrands: List<String>)
