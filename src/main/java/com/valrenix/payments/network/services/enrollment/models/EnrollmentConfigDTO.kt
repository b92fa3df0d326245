/*
 * The Android switches of an enrollment: how a Mercado Pago wallet is opened.
 */
package com.valrenix.payments.network.services.enrollment.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class EnrollmentConfigDTO(
    @SerializedName("mercado_pago_wallet_external_browser_enabled") val mercadoPagoWalletExternalBrowserEnabled: Boolean? = null,
    @SerializedName("mercado_pago_wallet_deeplink_enabled") val mercadoPagoWalletDeeplinkEnabled: Boolean? = null,
    // Read by the enrollment form mapper: whether a Brazilian document is checked as a CPF.
    @SerializedName("validate_cpf") val validateCpf: Boolean? = null,
) : Parcelable
