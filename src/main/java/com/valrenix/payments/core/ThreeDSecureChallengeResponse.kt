/*
 * Pairs a type string with a data string for the 3-D Secure challenge response.
 */
package com.valrenix.payments.core

data class ThreeDSecureChallengeResponse(
	val type: String,
	val data: String,
)
