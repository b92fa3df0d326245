/*
 * Describes a payment method together with its payer, card and checkout data, and derives
 * yes-or-no flags from its fields.
 */
package com.valrenix.payments.features.payment.models

import com.valrenix.payments.core.useCases.YunoEventsLogsConfig

data class PaymentMethodModel(
    val id: String?,
    val type: String,
    val name: String,
    val category: String,
    val urlImage: String,
    val requiredFields: FieldsRequired?,
    val formEnable: Boolean,
    val autoCompleteData: Boolean = true,
    val customerData: CustomerPayer,
    val cardData: PaymentCardInformation? = null,
    val checkout: CheckoutConditions? = null,
    val eventsLogsConfig: YunoEventsLogsConfig? = null,
    val isC2pEnabled: Boolean? = false
) {
    /**
     * Comparing with true makes a null requiredFields or a null securityCode count as false.
     */
    val needCvv: Boolean
        get() = requiredFields?.securityCode == true

    val needDocument: Boolean
        get() = requiredFields?.document == true

    val needPhone: Boolean
        get() = requiredFields?.phone == true

    /**
     * A non-null id marks the method as enrolled; an empty string still counts.
     */
    val isEnrolled: Boolean
        get() = this.id != null
}
