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
) {
    /** The form the Java harvesters call: bits 4 and 8 of mask leave metrics and extraData at their defaults. */
    constructor(data: Any?, harvester: HarvestDefinition, metrics: Map<String, Any?>?, extraData: Map<String, Any?>?, mask: Int, marker: Any?) :
        this(data, harvester, if (mask and 4 != 0) null else metrics, if (mask and 8 != 0) null else extraData)
}
