/*
 * Pairs a dynamic request's raw response map with the optional keys the caller passed in.
 */
package com.valrenix.payments.base.viewModels.dynamicSdk

data class DynamicRequestResponse(
    val keys: List<String>? = null,
    val response: Map<String, Any?>,
)
