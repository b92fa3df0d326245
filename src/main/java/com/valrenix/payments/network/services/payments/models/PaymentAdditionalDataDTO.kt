/*
 * Groups extra payment data as one nullable nested object per kind: bank transfer, card, wallet,
 * payment link, ticket and bnpl, all Parcelable.
 */
package com.valrenix.payments.network.services.payments.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * No field has a default, so code that builds one must pass all six.
 */
@Parcelize
data class PaymentAdditionalDataDTO(
        @SerializedName("bank_transfer")
        val bankTransfer: BankTransferDTO?,
        @SerializedName("card")
        val card: CardInformationDTO?,
        @SerializedName("wallet")
        val wallet: UserWalletInformationDTO?,
        @SerializedName("payment_link")
        val paymentLink: PaymentLinkDTO?,
        @SerializedName("ticket")
        val ticket: TicketDTO?,
        @SerializedName("bnpl")
        val bnpl: BnplDTO?
) : Parcelable
