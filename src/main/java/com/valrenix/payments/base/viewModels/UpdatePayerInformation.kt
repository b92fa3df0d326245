/*
 * Start-checkout intent that carries required payer information and a nullable issuer id with no
 * default, so callers must pass it, plus optional wallet, ticket and installment data.
 */
package com.valrenix.payments.base.viewModels

import com.valrenix.payments.features.payment.models.CustomerPayer
import com.valrenix.payments.features.payment.models.InstallmentsInformation
import com.valrenix.payments.features.payment.models.TicketInfo
import com.valrenix.payments.features.payment.models.WalletInformation

data class UpdatePayerInformation(
    val issuerId: String?,
    val customerInformation: CustomerPayer,
    val walletInformation: WalletInformation? = null,
    val ticketInfo: TicketInfo? = null,
    val installment: InstallmentsInformation? = null,
) : StartCheckoutViewIntent
