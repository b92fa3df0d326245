/*
 * An action's optional title, type, image and copyable codes, all null by default.
 */
package com.valrenix.payments.features.payment.models

data class ActionDynamicModel(
    val title: String? = null,
    val type: String? = null,
    val image: ImageDynamicModel? = null,
    val copyCode: List<CopyCodeModel>? = null
)
