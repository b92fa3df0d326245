/*
 * Carries the single code string of an outgoing socket message.
 */
package com.valrenix.payments.network.socket

data class SendMessage(
    val paymentCode: String
)
