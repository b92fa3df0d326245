/*
 * Runs every harvester in the list at the same time, each in its own child coroutine inside one
 * scope, and gathers their responses into a shared list. Harvesters are counted as critical or
 * normal. After each one finishes, the early-stop rule is checked again, and when it holds, all
 * launched jobs are cancelled. The wait for the jobs is capped at the same timeout.
 * executeWithMetrics wraps each harvest so that a response with metrics always exists, even when
 * the harvest throws. The result holds two maps: per-key metrics and the non-null data.
 */
package br.com.solbetix.android_sdk.harvester

import android.content.Context
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Orquestrador responsável por gerenciar a execução dos coletores (Harvesters)
 * em paralelo, aplicando controle de tempo limite e lógica de supressão de tarefas.
 */
open class HarvesterExecutor {

    /**
     * Lista de coletores ativos responsáveis por capturar informações do dispositivo.
     */
    internal var harvesters: List<Harvester> = listOf(
        ApplicationHarvester(),
        CrossApplicationUniqueIdHarvester(),
        DeviceHarvester(),
        HardwareHarvester(),
        AndroidIdHarvester(),
        OperativeSystemHarvester(),
        ScreenHarvester(),
        ConnectivityHarvester()
    )

    /**
     * Calcula a proporção de tarefas concluídas em um grupo.
     * Evita divisão por zero retornando 0.0.
     */
    private fun calculatePercentage(completed: Int, total: Int): Double {
        // Returns a fraction, not a percent: 9 of 10 gives 0.9. An empty group gives 0.0, so with
        // no normal harvesters the 0.9 check in checkCompletion never passes.
        return if (total != 0) completed.toDouble() / total else 0.0
    }

    /**
     * Indica se ainda resta pelo menos 30% do tempo limite.
     */
    private fun isStillTime(remainder: Double, timeout: Double): Boolean {
        // Both values are in seconds. With a 10 s timeout the limit is 3 s, so 3.0 s left is still
        // time and 2.9 s is not.
        return remainder >= timeout * 0.3
    }

    /**
     * Ponto-chave de otimização:
     * Verifica se podemos parar a execução antes do timeout geral,
     * o que reduz o tempo total de resposta.
     *
     * - Restam menos de 30% do tempo, todos os críticos terminaram
     * e ao menos 90% dos normais terminaram.
     */
    fun checkCompletion(
        timeoutDate: Long,
        finishedCriticalRunners: Int,
        criticalRunnersCount: Int,
        finishedNormalRunners: Int,
        normalRunnersCount: Int,
        fingerprintTimeout: Double
    ): Boolean {
        // Turns the milliseconds left before the deadline into seconds so they compare with
        // fingerprintTimeout. The value goes negative once the deadline has passed.
        val timeLeft = (timeoutDate - System.currentTimeMillis()) / 1000.0

        // All three conditions must hold. With a 10 s timeout, 2 s left, 2 of 2 critical done and
        // 9 of 10 normal done, this gives true. With 4 s left it gives false whatever the counts
        // are.
        return !isStillTime(timeLeft, fingerprintTimeout) &&
                criticalRunnersCount == finishedCriticalRunners &&
                calculatePercentage(finishedNormalRunners, normalRunnersCount) >= 0.9
    }

    /**
     * Execução paralela e otimizada dos coletores.
     *
     * Fluxo resumido:
     *  1. Classifica harvesters e conta críticos/normais.
     *  2. Lança cada coletor em coroutine isolada.
     *  3. Acompanha tempo, sucesso e métricas.
     *  4. Encerra execução antecipada se já houver dados suficientes.
     *  5. Retorna métricas detalhadas + dados válidos coletados.
     */
    suspend fun execute(timeoutSeconds: Double, c: Context): Map<String, Any> {
        return coroutineScope {
            // These counters are shared with the launched coroutines. The totals are counted while
            // launching, and the finished counts go up after each harvester returns.
            var finishedCriticalRunners = 0
            var finishedNormalRunners = 0
            var criticalRunnersCount = 0
            var normalRunnersCount = 0
            val harvestersResponse = mutableListOf<HarvestResponse>()
            // Guards the shared list, the counters and the jobs list across coroutine threads.
            val lock = Any()

            // Convertendo segundos para milissegundos
            val timeout = (timeoutSeconds * 1000).toLong()
            // Absolute deadline in epoch milliseconds, used by checkCompletion. For example, a
            // timeoutSeconds of 2.5 gives a timeout of 2500.
            val timeoutDate = System.currentTimeMillis() + timeout
            // Start mark for the executor's overall executionTime metric.
            val calculatingAt = System.currentTimeMillis()
            val jobs = mutableListOf<Job>()

            /**
             * Cancela todos os jobs pendentes caso já tenhamos dados suficientes.
             * Isso encerra a execução antecipadamente para otimização de performance.
             */
            fun stopExecutionIfCompleted() {
                // Called after each harvester finishes, so the rule is checked with the latest
                // counts. It can only pass once less than 30% of the time remains.
                if (checkCompletion(
                        timeoutDate,
                        finishedCriticalRunners,
                        criticalRunnersCount,
                        finishedNormalRunners,
                        normalRunnersCount,
                        timeoutSeconds
                    )
                ) {
                    jobs.forEach { it.cancel() }
                }
            }

            harvesters.forEach { harvester ->
                val isCritical = harvester.definition.criticalityLevel == CriticalityLevel.CRITICAL
                if (isCritical) criticalRunnersCount++ else normalRunnersCount++
                val job = launch {
                    // Harvester exceptions are caught inside executeWithMetrics, so every job that
                    // completes adds one response and increments its counter.
                    val response = executeWithMetrics(harvester, c)
                    synchronized(lock) {
                        harvestersResponse.add(response)
                        if (isCritical) finishedCriticalRunners++ else finishedNormalRunners++

                        // Tenta parar a execução cedo, se as condições forem atendidas.
                        stopExecutionIfCompleted()
                    }
                }
                synchronized(lock) { jobs.add(job) }
            }
            // Returns null if the timeout expires. Pending jobs are then cancelled and the code
            // goes on with whatever responses have been added so far.
            withTimeoutOrNull(timeout) { jobs.joinAll() } ?: synchronized(lock) { jobs.forEach { it.cancel() } }
            val collectedResponses = synchronized(lock) { harvestersResponse.toList() }

            val fingerprintExecutorExecutionTime = System.currentTimeMillis() - calculatingAt
            // Harvesters that failed or returned null are left out of validResponses, but they
            // still get metrics below.
            val validHarvestersResponses = collectedResponses.filter { it.data != null }

            // Consolida respostas válidas
            val validResponses = validHarvestersResponses.associate { response ->
                response.harvester.key to response.data
            }

            // Coleta métricas detalhadas
            val metrics = mutableMapOf<String, Any?>(
                "fingerprintExecutor" to mapOf("executionTime" to fingerprintExecutorExecutionTime)
            )
            // Every recorded response adds its metrics under its harvester key. If two definitions
            // share a key, the response added later overwrites the earlier one.
            collectedResponses.forEach { response ->
                metrics[response.harvester.key] = response.metrics
            }

            // This is the last expression of coroutineScope, so it is the value execute returns.
            mutableMapOf<String, Any>(
                "metrics" to metrics,
                "validResponses" to validResponses
            )
        }
    }

    companion object {

        /**
         * Retorna a data/hora UTC atual no padrão ISO 8601.
         */
        private fun utcDateNow(): String {
            // A new formatter is built on each call. The 'Z' is a literal character, and the next
            // line sets the zone to UTC.
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
            sdf.timeZone = TimeZone.getTimeZone("UTC")
            return sdf.format(Date())
        }

        /**
         * Executa um coletor (harvester) com medição de desempenho e controle de exceções.
         */
        fun executeWithMetrics(harvester: Harvester, context: Context): HarvestResponse {
            // Collects dispatchedAt and executionTime, plus hasError and error when the harvest
            // throws, plus extraData when the harvester supplies it.
            val metrics = mutableMapOf<String, Any?>()
            metrics["dispatchedAt"] = utcDateNow()
            val now = Date()
            var response: HarvestResponse? = null
            // If harvest throws, the message (or an empty string if it is null) goes into the
            // metrics and response stays null, so the returned data is null.
            try {
                response = harvester.harvest(context)
            } catch (e: Exception) {
                metrics["hasError"] = true
                metrics["error"] = e.message ?: ""
            }
            // Elapsed time in seconds at millisecond precision: 1234 ms becomes 1.234. It is
            // recorded even when the harvest fails.
            metrics["executionTime"] = (Date().time - now.time) / 1000.0

            // The harvester's extraData is copied into metrics only. The HarvestResponse returned
            // below carries no extraData.
            response?.extraData?.let {
                metrics["extraData"] = it
            }

            // Mesmo que o harvester lance erro, garantimos uma resposta mínima
            return HarvestResponse(
                data = response?.data,
                harvester = harvester.definition,
                metrics = metrics
            )
        }
    }
}
