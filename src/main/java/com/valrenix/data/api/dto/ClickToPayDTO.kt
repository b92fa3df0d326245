/*
 * Carries the Click to Pay integrations parsed from JSON.
 */
package com.valrenix.data.api.dto

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * The integrations list defaults to null when its key is absent.
 */
@Parcelize
data class ClickToPayDTO(
    @SerializedName("integrations") val integrations: List<IntegrationItemDTO>? = null
) : Parcelable
