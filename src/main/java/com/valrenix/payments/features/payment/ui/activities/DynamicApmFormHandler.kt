/*
 * Adapts the dynamic APM form's four-argument callback to the activity. It forwards the document
 * holder name, payer, wallet and ticket data unchanged to updatePayerInformation.
 */
package com.valrenix.payments.features.payment.ui.activities

import com.valrenix.payments.features.payment.models.CustomerPayer
import com.valrenix.payments.features.payment.models.TicketInfo
import com.valrenix.payments.features.payment.models.WalletInformation

internal class DynamicApmFormHandler(
    private val receiver: CompleteFlowActivity
) : (String?, CustomerPayer, WalletInformation?, TicketInfo?) -> Unit {
    override fun invoke(
        documentHolderName: String?,
        customerPayer: CustomerPayer,
        walletInformation: WalletInformation?,
        ticketInfo: TicketInfo?
    ) {
        // No installment data is passed here, unlike the five-argument call in
        // BankTransferFormHandler.
        receiver.updatePayerInformation(
            documentHolderName,
            customerPayer,
            walletInformation,
            ticketInfo
        )
    }
}
