package br.com.solbetix.android_sdk.harvester

/**
 * Representa a definição de um "coletor" de fingerprint.
 * key: Identificador (chave do JSON final)
 * criticalityLevel: Define se este dado é de alta prioridade
 */
data class HarvestDefinition(
    val key: String,
    val criticalityLevel: CriticalityLevel = CriticalityLevel.NORMAL
) {
    /** The form the Java harvesters call: bit 2 of mask leaves the criticality at its default. */
    constructor(key: String, criticalityLevel: CriticalityLevel?, mask: Int, marker: Any?) :
        this(key, if (mask and 2 != 0) CriticalityLevel.NORMAL else criticalityLevel!!)
}
