package com.valrenix.payments.performance

/**
 * Memory telemetry captured at a point in time.
 *
 * @property totalMemory Total device memory.
 * @property availableMemory Currently available memory.
 * @property memTotal Total memory.
 * @property memFree Free memory.
 * @property cachedMemory Cached memory.
 * @property swapTotal Total swap.
 * @property swapFree Free swap.
 * @property appTotalMemory Total memory used by the app.
 * @property appDalvikMemory Dalvik memory used by the app.
 * @property appNativeMemory Native memory used by the app.
 * @property appOtherMemory Other memory used by the app.
 */
data class MemoryMetricsSnapshot(
    val totalMemory: Long? = null,
    val availableMemory: Long? = null,
    val memTotal: Long? = null,
    val memFree: Long? = null,
    val cachedMemory: Long? = null,
    val swapTotal: Long? = null,
    val swapFree: Long? = null,
    val appTotalMemory: Long? = null,
    val appDalvikMemory: Long? = null,
    val appNativeMemory: Long? = null,
    val appOtherMemory: Long? = null,
)
