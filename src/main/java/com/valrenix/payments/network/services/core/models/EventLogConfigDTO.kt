/*
 * Holds Android log and event switches plus batch and timeout limits, read by Gson with every
 * field nullable so absent keys stay null.
 */
package com.valrenix.payments.network.services.core.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcelable code, so this config can be put in a Bundle.
 */
@Parcelize
data class EventLogConfigDTO(
    @SerializedName("enable_logs_android")
    val enableLogs: Boolean? = null,
    @SerializedName("enable_events_android")
    val enableEvents: Boolean? = null,
    @SerializedName("max_batch_queued")
    val maxBatchQueued: Int? = null,
    @SerializedName("service_timeout")
    val serviceTimeOut: Int? = null,
    @SerializedName("loader_timeout")
    val loaderTimeOut: Int? = null
): Parcelable
