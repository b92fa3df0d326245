/*
 * Describes a card with nullable properties that all default to null; the two lengths are integers
 * and the rest are strings.
 */
package com.valrenix.payments.features.payment.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CardInformationModel(
    val holderName: String? = null,
    val iin: String? = null,
    val lfd: String? = null,
    val numberLength: Int? = null,
    val securityCodeLength: Int? = null,
    val brand: String? = null,
    val type: String? = null,
    val category: String? = null,
    val issuerName: String? = null
): Parcelable
