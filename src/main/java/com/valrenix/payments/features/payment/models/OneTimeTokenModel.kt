/*
 * Token details whose fields are all optional and default to null.
 */
package com.valrenix.payments.features.payment.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class OneTimeTokenModel constructor(
    val token: String? = null,
    val vaultedToken: String? = null,
    val vaultOnSuccess: Boolean? = null,
    val type: String? = null,
    val cardData: CardInformationModel? = null,
    val customer: CustomerPayerInformationModel? = null
): Parcelable
