/*
 * Carries optional browser and device details; each property defaults to null, so callers fill in
 * only the values they have.
 */
package com.valrenix.payments.features.payment.models

/**
 * Screen sizes, color depth and time difference are held as strings, not numbers.
 */
data class BrowserInfo(
    val browserTimeDifference: String? = null,
    val colorDepth: String? = null,
    val javaEnabled: Boolean? = null,
    val screenWidth: String? = null,
    val screenHeight: String? = null,
    val userAgent: String? = null,
    val language: String? = null,
    val javascriptEnabled: Boolean? = null,
    val acceptBrowser: String? = null,
    val acceptContent: String? = null,
    val acceptHeader: String? = null
)
