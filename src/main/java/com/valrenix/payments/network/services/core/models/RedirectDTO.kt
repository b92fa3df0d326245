/*
 * Carries the URLs of a redirect flow and is Parcelable, so it can be passed inside an Android
 * Bundle or Intent.
 */
package com.valrenix.payments.network.services.core.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * initUrl and successUrl have non-null Kotlin types, while errorUrl may be null.
 */
@Parcelize
data class RedirectDTO(
    @SerializedName("init_url")
    val initUrl: String,
    @SerializedName("success_url")
    val successUrl: String,
    @SerializedName("error_url")
    val errorUrl: String?,
) : Parcelable
