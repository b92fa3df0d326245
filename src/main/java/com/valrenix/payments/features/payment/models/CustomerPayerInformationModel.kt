/*
 * Holds CustomerPayer's fields except browserInfo, as a Parcelable value that Android components
 * can pass in a Parcel.
 */
package com.valrenix.payments.features.payment.models

import android.os.Parcelable
import com.valrenix.payments.network.services.payments.models.Address
import com.valrenix.payments.network.services.payments.models.Document
import com.valrenix.payments.network.services.payments.models.Phone
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the parceling code from the constructor fields, so each field type must be
 * one it can write.
 */
@Parcelize
data class CustomerPayerInformationModel(
    val name: String? = null,
    val lastName: String? = null,
    val email: String? = null,
    val document: Document? = null,
    val phone: Phone? = null,
    val address: Address? = null,
    val gender: String? = null,
    val deviceFingerPrint: String? = null,
    val thirdPartySessionId: String? = null
) : Parcelable
