/*
 * Pairs the md and paReq strings of a request body, either possibly null.
 */
package com.valrenix.components.extensions

data class BodyRequestModel(
    val md: String?,
    val paReq: String?,
)
