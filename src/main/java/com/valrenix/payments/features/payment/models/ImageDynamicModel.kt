/*
 * The image of a dynamic UI action (ActionDynamicModel.image): its type, value (URL, Base64 or
 * text), reference, expiry and additional data, copied from ImageDynamicDTO.
 */
package com.valrenix.payments.features.payment.models

data class ImageDynamicModel(
    val additionalData: String? = null,
    val expirationTime: Int? = null,
    val reference: String? = null,
    val type: String? = null,
    val value: String? = null,
)
