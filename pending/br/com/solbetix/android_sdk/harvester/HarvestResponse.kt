package br.com.solbetix.android_sdk.harvester

/**
 * Resposta padronizada de um Harvester.
 * Contém os dados coletados, as métricas do processo e a definição original.
 */
data class HarvestResponse(
    val data: Any?,
    val harvester: HarvestDefinition,
    val metrics: Map<String, Any?>? = null,
    val extraData: Map<String, Any?>? = null
)
