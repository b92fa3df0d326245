/*
 * Adapts the bank transfer form's five-argument callback to the activity. It forwards the document
 * holder name, payer, wallet, ticket and installment data unchanged to updatePayerInformation.
 */
package com.valrenix.payments.features.payment.ui.activities

import com.valrenix.payments.features.payment.models.CustomerPayer
import com.valrenix.payments.features.payment.models.InstallmentsInformation
import com.valrenix.payments.features.payment.models.TicketInfo
import com.valrenix.payments.features.payment.models.WalletInformation

internal class BankTransferFormHandler(
    private val receiver: CompleteFlowActivity
) : (String?, CustomerPayer, WalletInformation?, TicketInfo?, InstallmentsInformation?) -> Unit {
    override fun invoke(
        documentHolderName: String?,
        customerPayer: CustomerPayer,
        walletInformation: WalletInformation?,
        ticketInfo: TicketInfo?,
        bankTransferInformation: InstallmentsInformation?
    ) {
        // The last argument is named bankTransferInformation but is an InstallmentsInformation. It
        // fills the fifth slot of the call that DynamicApmFormHandler makes with only four
        // arguments.
        receiver.updatePayerInformation(
            documentHolderName,
            customerPayer,
            walletInformation,
            ticketInfo,
            bankTransferInformation
        )
    }
}
