/*
 * Groups a nullable reference with a nullable title and subtitle.
 */
package com.valrenix.payments.features.payment.models

data class CopyCodeModel(
    val reference: String?,
    val title: String?,
    val subtitle: String?,
)
