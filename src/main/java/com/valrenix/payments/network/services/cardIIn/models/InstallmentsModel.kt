/*
 * Public mirror of InstallmentsDTO's two fields, carrying no Gson annotations.
 */
package com.valrenix.payments.network.services.cardIIn.models

data class InstallmentsModel(
    val installment: List<Installment>,
    val code: String?
)
