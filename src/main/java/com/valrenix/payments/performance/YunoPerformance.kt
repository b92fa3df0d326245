/*
 * Samples device and process performance every five seconds on an IO coroutine while collection is
 * on, combining CPU, GPU and memory readings into one snapshot per round. start launches the loop
 * in the caller's scope and sets the flag the loop checks; stop clears that flag and cancels the
 * job. Each snapshot is logged and appended to a buffer that getMetrics drains, while a second
 * list also keeps snapshots taken during collection. Memory comes from ActivityManager,
 * /proc/meminfo and Debug.MemoryInfo, merged field by field, and CPU comes from this process's row
 * in top output.
 */
package com.valrenix.payments.performance

import android.app.ActivityManager
import android.content.Context
import android.os.Debug
import android.util.Log
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.IOException
import java.io.InputStreamReader
import androidx.metrics.performance.FrameData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal object YunoPerformance {

    /**
     * Buffer of snapshots waiting to be picked up; appended under the object's lock in
     * updateMetrics and emptied by getMetrics.
     */
    private val metrics: MutableList<PerformanceMetricsSnapshot> = mutableListOf()

    /**
     * Grows by one entry per getPerformanceMetricsSnapshot call made while isCollecting is true;
     * no method here removes entries.
     */
    private var metricsHistory = mutableListOf<PerformanceMetricsSnapshot>()

    /**
     * Read by the loop before each round, so clearing it ends collection after the current delay
     * even without cancelling the job.
     */
    private var isCollecting = false
    private var periodicJob: Job? = null


    /**
     * Filled through updateJankMetrics and cleared whenever getMetrics runs.
     */
    private val jankMetrics = mutableListOf<FrameData>()

    internal fun getMetrics(): List<PerformanceMetricsSnapshot> {
        synchronized(this) {
            // Copies before clearing so the returned list survives the reset; each snapshot is handed
            // out at most once, and a second call with no round in between returns an empty list.
            val entriesCopy = metrics.toList()
            metrics.clear()
            jankMetrics.clear()
            return entriesCopy
        }
    }

    /**
     * Every call cancels any earlier loop before launching a new one, which periodicJob keeps so
     * stop can cancel it.
     */
    internal fun start(context: Context, coroutineScope: CoroutineScope) {
        periodicJob?.cancel()
        isCollecting = true
        periodicJob = coroutineScope.launch {
            collectPerformanceMetrics(context)
        }
    }

    internal fun stop() {
        isCollecting = false
        // Cancelling interrupts the pending delay, so the loop ends at once instead of waiting up
        // to five seconds.
        periodicJob?.cancel()
    }

    /**
     * Moves the loop onto Dispatchers.IO whatever dispatcher the launching scope uses.
     */
    private suspend fun collectPerformanceMetrics(context: Context) = withContext(Dispatchers.IO) {
        while (isCollecting) {
            updateMetrics(getPerformanceMetricsSnapshot(context))
            // Rounds are 5000 ms apart plus however long the readings take.
            delay(5000)
        }
    }

    private fun updateMetrics(snapshot: PerformanceMetricsSnapshot) {
        // Locks on the object, the same monitor updateJankMetrics uses.
        synchronized(this) {
            Log.e("YunoMetrics", snapshot.toString())
            metrics.add(snapshot)
        }
    }

    private suspend fun getMemoryMetricsSnapshot(context: Context): MemoryMetricsSnapshot {
        val memoryFromAM = getActivityManagerMemoryInfo(context)
        val memoryFromProc = getProcMemInfo()
        val appMemory = getAppMemoryInfo()

        // Merges three partial snapshots, each field coming from exactly one source:
        // ActivityManager, /proc/meminfo or Debug.
        return MemoryMetricsSnapshot(
            totalMemory = memoryFromAM.totalMemory,
            availableMemory = memoryFromAM.availableMemory,
            memTotal = memoryFromProc.memTotal,
            memFree = memoryFromProc.memFree,
            cachedMemory = memoryFromProc.cachedMemory,
            swapTotal = memoryFromProc.swapTotal,
            swapFree = memoryFromProc.swapFree,
            appTotalMemory = appMemory.appTotalMemory,
            appDalvikMemory = appMemory.appDalvikMemory,
            appNativeMemory = appMemory.appNativeMemory,
            appOtherMemory = appMemory.appOtherMemory
        )
    }

    internal fun getActivityManagerMemoryInfo(context: Context): MemoryMetricsSnapshot {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val memoryInfo = ActivityManager.MemoryInfo()
        // Fills memoryInfo in place; totalMem and availMem are in bytes.
        activityManager.getMemoryInfo(memoryInfo)

        return MemoryMetricsSnapshot(
            totalMemory = memoryInfo.totalMem,
            availableMemory = memoryInfo.availMem
        )
    }

    private suspend fun getProcMemInfo(): MemoryMetricsSnapshot {
        val memInfo = getDetailedMemoryInfo()
        return MemoryMetricsSnapshot(
            memTotal = memInfo["MemTotal"],
            memFree = memInfo["MemFree"],
            cachedMemory = memInfo["Cached"],
            swapTotal = memInfo["SwapTotal"],
            swapFree = memInfo["SwapFree"]
        )
    }

    internal fun getAppMemoryInfo(): MemoryMetricsSnapshot {
        val memoryInfo = Debug.MemoryInfo()
        Debug.getMemoryInfo(memoryInfo)

        // PSS values from Debug.MemoryInfo, in kilobytes, widened from Int to Long.
        return MemoryMetricsSnapshot(
            appTotalMemory = memoryInfo.totalPss.toLong(),
            appDalvikMemory = memoryInfo.dalvikPss.toLong(),
            appNativeMemory = memoryInfo.nativePss.toLong(),
            appOtherMemory = memoryInfo.otherPss.toLong()
        )
    }

    private suspend fun getCpuMetricsSnapshot(): Float? = withContext(Dispatchers.IO) {
        try {
            val reader = BufferedReader(FileReader("/proc/stat"))
            // The aggregate line starts with "cpu" and two spaces, so a single-space split leaves
            // an empty token at index 1 and user time at index 2.
            val firstLine = reader.readLine().split(" ")
            reader.close()

            // Valores de CPU
            val user = firstLine[2].toLong()
            val nice = firstLine[3].toLong()
            val system = firstLine[4].toLong()
            val idle = firstLine[5].toLong()
            val iowait = firstLine[6].toLong()
            val irq = firstLine[7].toLong()
            val softirq = firstLine[8].toLong()

            // Total de tiempo de CPU
            val totalCpuTime = user + nice + system + idle + iowait + irq + softirq
            // Active time leaves out idle and iowait; user 300, system 100, idle 550, iowait 50
            // and the rest 0 give 400 / 1000 = 40 percent, averaged since boot because the
            // counters are cumulative.
            val cpuActiveTime = user + nice + system + irq + softirq

            // Cálculo del porcentaje de uso de CPU
            val cpuUsage = (cpuActiveTime.toFloat() / totalCpuTime) * 100

            return@withContext cpuUsage
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // Reached only after an IOException; parse errors are not caught here and propagate to the
        // caller.
        return@withContext null
    }

    private suspend fun getGpuMetricsSnapshot(): GpuMetricsSnapshot {
        val gpuUsage = getGpuUsage()

        return GpuMetricsSnapshot(
            gpuUsage = gpuUsage
        )
    }

    private suspend fun getDetailedMemoryInfo(): Map<String, Long> {
        val memoryInfo = mutableMapOf<String, Long>()

        try {
            withContext(Dispatchers.IO) {
                val reader = BufferedReader(FileReader("/proc/meminfo"))
                var line: String?

                // Leer cada línea del archivo /proc/meminfo
                while (reader.readLine().also { line = it } != null) {
                    // Splits "MemTotal:   3848008 kB" into "MemTotal" and "3848008 kB"; lines that
                    // don't give exactly two parts are skipped.
                    val tokens = line!!.split(Regex(":\\s+")) // Dividir por ":" y espacio

                    if (tokens.size == 2) {
                        val key = tokens[0]
                        // A value that is not a plain number once " kB" is removed throws
                        // NumberFormatException, which the IOException handler does not catch.
                        val value = tokens[1].replace(" kB", "").toLong() // Convertir los valores a Long

                        memoryInfo[key] = value
                    }
                }

                reader.close()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }

        // After an IOException, holds whatever entries were read before the failure, possibly
        // none.
        return memoryInfo
    }

    private suspend fun getGpuUsage(): Map<String, String>? {
        val gpuInfo = mutableMapOf<String, String>()

        try {
            withContext(Dispatchers.IO) {
                // Acceso a un posible archivo para obtener datos de la GPU (esto varía según el dispositivo)
                // Este archivo podría estar en varios lugares dependiendo del fabricante/modelo de GPU.
                val file = File("/sys/class/drm/card0/device/gpu_busy_percent")

                // When the file is missing the map stays empty and the function returns null.
                if (file.exists()) {
                    val gpuUsage = file.reader().use { reader -> reader.readText() }
                    gpuInfo["gpu_busy_percent"] = gpuUsage.trim()
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }

        // Null signals that no reading was taken, rather than an empty map.
        return gpuInfo.ifEmpty { null }
    }

    /**
     * Reports the flag set by start and cleared by stop.
     */
    fun isCollecting(): Boolean = isCollecting

    internal suspend fun getPerformanceMetricsSnapshot(context: Context): PerformanceMetricsSnapshot {
        val cpuMetricsSnapshot = CpuMetricsSnapshot(getCpuProcessUsage())
        val gpuMetricsSnapshot = getGpuMetricsSnapshot()
        val memoryMetricsSnapshot = getMemoryMetricsSnapshot(context)

        val performanceSnapshot = PerformanceMetricsSnapshot(
            cpu = cpuMetricsSnapshot,
            gpu = gpuMetricsSnapshot,
            memory = memoryMetricsSnapshot
        )

        // Snapshots requested while collection is off are returned but not kept in history.
        if (isCollecting) {
            metricsHistory.add(performanceSnapshot)
        }

        return performanceSnapshot
    }

    // Reads this process's %CPU from `top`, divided by the number of cores
    internal fun getCpuProcessUsage(): Float? {
        try {
            val pid = android.os.Process.myPid().toString()
            val cpuCores = Runtime.getRuntime().availableProcessors()
            // Asks for one iteration of top with only the PID and %CPU columns, so usage is the
            // last field of a row.
            val process = Runtime.getRuntime().exec("top -n 1 -o PID,%CPU")

            val bufferedReader = BufferedReader(InputStreamReader(process.inputStream))
            var line: String
            try {
                // At end of stream readLine gives null, and assigning it to the non-null line throws;
                // the catch below turns that into a null result.
                while (bufferedReader.readLine().also { line = it } != null) {
                    // Picks the row whose first field is this process id.
                    val cpuInfo = line.trim().split(Regex("\\s+"))
                    if (cpuInfo.first() == pid) {
                        val cpuUsage = cpuInfo.last().toFloat()
                        // Divides by the core count to scale to the whole device: 160 on eight cores
                        // gives 20.
                        return cpuUsage / cpuCores
                    }
                }
            } finally {
                bufferedReader.close()
                process.destroy()
            }
        } catch (_: Exception) {

        }
        // Null when no row matched or any exception occurred, including a %CPU field that does not
        // parse as a float.
        return null
    }

    /**
     * Uses the same lock as updateMetrics.
     */
    internal fun updateJankMetrics(frameData: FrameData) {
        synchronized(this) {
            jankMetrics.add(frameData)
        }
    }
}
