/*
 * Immutable list entry: only code is required, and every other field defaults to null or false.
 */
package com.valrenix.payments.features.base.ui.views

internal data class ListItem(
    val code: String,
    val description: String? = null,
    val showOnlyDescription: Boolean = false,
    val id: String? = null,
    val regex: String? = null,
    val additionalData: List<String>? = null,
    val iconUrl: String? = null
)
