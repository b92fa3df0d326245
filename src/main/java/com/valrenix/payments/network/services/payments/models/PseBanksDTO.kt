package com.valrenix.payments.network.services.payments.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Wraps the issuers array of a JSON response as a parcelable list of PseBankDTO entries.
 */
@Parcelize
data class PseBanksDTO(

    @SerializedName("issuers")
    val issuers: List<PseBankDTO>

): Parcelable
