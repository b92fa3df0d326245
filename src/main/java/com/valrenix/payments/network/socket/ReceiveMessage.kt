/*
 * Holds an incoming socket message's status and code strings.
 */
package com.valrenix.payments.network.socket

data class ReceiveMessage(
    val status: String,
    val code: String
)
