/*
 * Holds optional installments plus a loading flag, defaulting to none and not loading.
 */
package com.valrenix.payments.features.base.ui.screens

import com.valrenix.payments.network.services.cardIIn.models.InstallmentsModel

data class InstallmentStatus(
    val installments: InstallmentsModel? = null,
    val isLoading: Boolean = false
)
