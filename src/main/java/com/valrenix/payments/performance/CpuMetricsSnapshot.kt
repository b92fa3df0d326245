package com.valrenix.payments.performance

/**
 * CPU telemetry captured at a point in time.
 *
 * @property cpuUsage CPU utilization.
 */
data class CpuMetricsSnapshot(
    val cpuUsage: Float? = null,
)
