package com.valrenix.payments.performance

/**
 * Immutable snapshot of raw performance telemetry.
 */
data class PerformanceMetricsSnapshot(
    val cpu: CpuMetricsSnapshot,
    val gpu: GpuMetricsSnapshot,
    val memory: MemoryMetricsSnapshot,
)
