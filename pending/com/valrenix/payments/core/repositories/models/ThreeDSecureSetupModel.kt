/*
 * 3-D Secure setup data; every field is nullable and timeout defaults to null.
 */
package com.valrenix.payments.core.repositories.models

data class ThreeDSecureSetupModel(
    val threeDSecureSetupId: String?,
    val collectUrl: String?,
    val token: String?,
    val providerId : String?,
    val timeout : Long? = null
)
