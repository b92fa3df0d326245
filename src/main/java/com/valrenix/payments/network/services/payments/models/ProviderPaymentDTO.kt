/*
 * Holds a payment provider's response as parsed from JSON. Gson maps each snake_case key to its
 * field, and Parcelize lets the whole object travel in a Bundle or Intent.
 */
package com.valrenix.payments.network.services.payments.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.valrenix.payments.network.services.core.models.RedirectDTO
import kotlinx.android.parcel.Parcelize

/**
 * Only type, action and render_html are declared non-null; every other block may be absent. otp is
 * the one var, so it can be replaced after parsing, and ui defaults to null for Kotlin callers.
 */
@Parcelize
data class ProviderPaymentDTO(

    @SerializedName("type")
    val type: String,

    @SerializedName("action")
    val action: String,

    @SerializedName("render_html")
    val renderHtml: RenderHtmlDTO,

    @SerializedName("redirect")
    val redirect: RedirectDTO?,

    @SerializedName("payment_code")
    val paymentCode: PaymentCodeDTO?,

    @SerializedName("otp")
    var otp: OtpResponseDTO?,

    @SerializedName("sdk_provider")
    val sdkProvider: PaymentSdkProviderDTO?,

    @SerializedName("image")
    val image: ImageDTO?,

    @SerializedName("info")
    val info: InfoDTO?,

    @SerializedName("request_html")
    val html: HtmlDTO?,

    @SerializedName("three_d_secure_redirect")
    val threeDSecureRedirect: ThreeDSecureRedirectDTO?,

    @SerializedName("ui")
    val ui: UiDTO? = null

) : Parcelable
