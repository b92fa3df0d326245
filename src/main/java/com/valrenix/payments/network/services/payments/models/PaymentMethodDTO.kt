/*
 * Models one payment method as the service returns it, mapped from JSON by Gson and parcelable so
 * it can be passed between Android components. Its additional data holds one optional block per
 * payment category. toCreateTokenModel uses the category to pick the customer payer from the
 * matching block, then builds the request that creates a payment from the vaulted token and type.
 */
package com.valrenix.payments.network.services.payments.models

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.valrenix.payments.network.services.core.models.EventLogConfigDTO

import kotlinx.android.parcel.Parcelize

@Parcelize
data class PaymentMethodDTO(
    @SerializedName("name") val name: String,
    @SerializedName("vaulted_token") val vaultedToken: String,
    @SerializedName("description") val description: String,
    @SerializedName("type") val type: String,
    @SerializedName("icon") val icon: String,
    @SerializedName("required_fields") val requiredFields: FieldsRequiredDTO?,
    @SerializedName("form_enable") val formEnable: Boolean,
    @SerializedName("autocomplete_data") val autoCompleteData: Boolean? = true,
    @SerializedName("category") val category: String,
    @SerializedName("additional_data") val additionalData: PaymentAdditionalDataDTO,
    @SerializedName("checkout") val checkout: CheckoutDTO?,
    @SerializedName("event") val eventConfig: EventLogConfigDTO? = null,
    @SerializedName("c2p_enabled") val isC2pEnabled: Boolean? = false
): Parcelable {

    // Any category not listed is read from the bank transfer data
    private fun getCustomerData(category: String) =
        when (category) {
            "TICKET" -> {
                // Each branch yields null when its block or that block's payer is absent, so the
                // request may carry no customer data.
                additionalData.ticket?.customerPayer
            }
            "WALLET" -> {
                additionalData.wallet?.customerPayer
            }
            "CARD" -> {
                additionalData.card?.customerPayer
            }
            "PAYMENT_LINK" -> {
                additionalData.paymentLink?.customerPayer
            }
            else -> {
                additionalData.bankTransfer?.customerPayer
            }
        }

    /**
     * Card data is always taken from the card block whatever the category, so a TICKET or WALLET
     * method still sends any card block that is present.
     */
    fun toCreateTokenModel(): CreatePaymentReqDTO{
        return CreatePaymentReqDTO(
            paymentData = CreatePaymentDTO(
                vaultedToken = vaultedToken,
                type = type,
                customerData = getCustomerData(category),
                cardData = additionalData.card
            )
        )
    }

}
