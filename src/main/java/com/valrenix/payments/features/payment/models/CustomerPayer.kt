/*
 * Groups a payer's identity, contact, device and session details; every field is nullable and
 * defaults to null.
 */
package com.valrenix.payments.features.payment.models

import com.valrenix.payments.network.services.payments.models.Address
import com.valrenix.payments.network.services.payments.models.Document
import com.valrenix.payments.network.services.payments.models.Phone

/**
 * Equality, hashCode and copy cover all eleven fields, including browserInfo.
 */
data class CustomerPayer(
    val firstName: String? = null,
    val lastName: String? = null,
    val email: String? = null,
    val document: Document? = null,
    val phone: Phone? = null,
    val address: Address? = null,
    val gender: String? = null,
    val fraudDeviceFingerPrint: String? = null,
    val thirdPartySessionId: String? = null,
    val browserInfo: BrowserInfo? = null,
    val deviceSessionId: String? = null
) {
    // Read names of firstName and fraudDeviceFingerPrint.
    val name: String? get() = firstName
    val deviceFingerPrint: String? get() = fraudDeviceFingerPrint
}
