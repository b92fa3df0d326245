/*
 * Holds one optional benefit type, which is null when omitted.
 */
package com.valrenix.payments.features.payment.models

public data class TicketInfo(
    val benefitType: String? = null
)
