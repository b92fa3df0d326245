package br.com.solbetix.android_sdk.harvester

/**
 * Representa a definição de um "coletor" de fingerprint.
 * key: Identificador (chave do JSON final)
 * criticalityLevel: Define se este dado é de alta prioridade
 */
data class HarvestDefinition(
    val key: String,
    val criticalityLevel: CriticalityLevel = CriticalityLevel.NORMAL
)
