/*
 * Pairs a status (URL or ERROR) with its text (the challenge link or the error) for the 3-D Secure
 * challenge response.
 */
package com.valrenix.payments.core

data class ThreeDSecureChallengeResponse(
	val status: String,
	val exceptionMessage: String,
)
