/*
 * Wraps a single nullable flag read from the JSON key enable_android.
 */
package com.valrenix.payments.network.services.core.models

import annotations.DataClassAnnotation
import com.google.gson.annotations.SerializedName

/**
 * A null value means the key was absent, which is kept apart from an explicit false.
 */
@DataClassAnnotation
data class PlatformSettingsDTO(
    @SerializedName("enable_android")
    val enabled: Boolean? = null,
)
