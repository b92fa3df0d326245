/*
 * Holds card IIN details with every field nullable and defaulting to null, so an instance can be
 * built from any subset, such as an iin alone.
 */
package com.valrenix.payments.network.services.cardIIn.models

data class IINInformationModel(
    val id: String? = null,
    val iin: String? = null,
    val scheme: String? = null,
    val issuerName: String? = null,
    val issuerCode: String? = null,
    val brand: String? = null,
    val type: String? = null,
    val category: String? = null,
    val countryCode: String? = null,
    val countryName: String? = null,
    val website: String? = null,
)
