package com.valrenix.payments.performance

/**
 * GPU telemetry captured at a point in time.
 *
 * @property gpuUsage GPU metrics as string-to-string entries.
 */
data class GpuMetricsSnapshot(
    val gpuUsage: Map<String, String>? = null,
)
