/*
 * Carries HTML to render and a redirect URL, both nullable, parsed from the content and
 * redirect_url keys.
 */
package com.valrenix.payments.network.services.payments.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class RenderHtmlDTO(

    @SerializedName("content")
    val content: String?,

    @SerializedName("redirect_url")
    val redirectUrl: String?

) : Parcelable
