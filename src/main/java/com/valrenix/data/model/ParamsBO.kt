/*
 * One provider param of a checkout session's configuration.
 */
package com.valrenix.data.model

data class ParamsBO(
    val country: String,
    val paramId: String,
    val type: String,
    val value: String,
)
