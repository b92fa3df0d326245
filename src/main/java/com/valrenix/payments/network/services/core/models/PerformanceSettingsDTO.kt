/*
 * Groups two optional switches, metrics and network, and reads each one as a PlatformSettingsDTO.
 */
package com.valrenix.payments.network.services.core.models

import annotations.DataClassAnnotation
import com.google.gson.annotations.SerializedName

/**
 * Either key may be absent from the JSON, which leaves that property null.
 */
@DataClassAnnotation
data class PerformanceSettingsDTO(
    @SerializedName("metrics")
    val metrics: PlatformSettingsDTO? = null,
    @SerializedName("network")
    val network: PlatformSettingsDTO? = null,
)
