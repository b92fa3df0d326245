/*
 * Carries timer display text and an expiration time that Gson maps from snake_case JSON keys, and
 * is Parcelable so it can be passed between Android components.
 */
package com.valrenix.payments.network.services.payments.models

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Every field is nullable, so a missing JSON key leaves that field null.
 */
@Parcelize
data class TimerDTO(
    @SerializedName("expiration_time")
    val expirationTime: Int? = null,
    @SerializedName("subtitle")
    val subtitle: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("type")
    val type: String? = null,
) : Parcelable
