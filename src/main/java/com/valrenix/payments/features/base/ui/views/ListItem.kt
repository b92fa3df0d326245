/*
 * Immutable list entry: only code is required, and every other field defaults to null or false.
 */
package com.valrenix.payments.features.base.ui.views

data class ListItem(
    val code: String,
    val description: String? = null,
    val showOnlyDescription: Boolean = false,
    val id: String? = null,
    val regex: String? = null,
    val additionalData: List<String>? = null,
    val iconUrl: String? = null
) {
    // The other names the callers give these fields; each hands on to its field.
    constructor(
        code: String = "", description: String? = null, showOnlyDescription: Boolean = false, id: String? = null,
        regex: String? = null, additionalData: List<String>? = null, iconUrl: String? = null,
        itemCode: String? = null, label: String? = null, itemName: String? = null, text: String? = null,
        isRemoteImage: Boolean = false, isPhoneCode: Boolean = false, regexValidator: String? = null,
        regexValidation: String? = null, additionalInformation: List<String>? = null, imageUrl: String? = null,
        iconImage: String? = null, imageResource: String? = null, alt: String? = null,
    ) : this(
        itemCode ?: label ?: code, itemName ?: text ?: description, showOnlyDescription || isRemoteImage || isPhoneCode,
        id, regexValidator ?: regexValidation ?: regex, additionalInformation ?: additionalData,
        iconUrl ?: imageUrl ?: iconImage ?: imageResource ?: alt,
    )
}
