package com.valrenix.payments.performance

/**
 * Immutable snapshot of raw performance telemetry.
 */
data class PerformanceMetricsSnapshot(
    val cpuMetrics: CpuMetricsSnapshot,
    val gpuMetrics: GpuMetricsSnapshot,
    val memoryMetrics: MemoryMetricsSnapshot,
)
