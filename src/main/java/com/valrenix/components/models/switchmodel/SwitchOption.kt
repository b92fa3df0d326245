/*
 * Holds one switch choice: the key passed to onOptionSelected, plus its description.
 */
package com.valrenix.components.models.switchmodel

data class SwitchOption(
    val key: String,
    val description: String
)
