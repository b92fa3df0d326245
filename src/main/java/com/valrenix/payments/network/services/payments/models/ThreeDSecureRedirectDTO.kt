/*
 * Holds the 3-D Secure init URL and access token from JSON; with no defaults, Kotlin callers must
 * pass both.
 */
package com.valrenix.payments.network.services.payments.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ThreeDSecureRedirectDTO (
    @SerializedName("init_url")
    val initUrl: String?,
    @SerializedName("access_token")
    val accessToken: String?
) : Parcelable
