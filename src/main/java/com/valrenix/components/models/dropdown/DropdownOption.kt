/*
 * Holds one dropdown choice read by Gson from JSON, and turns it back into a plain map.
 */
package com.valrenix.components.models.dropdown

import com.google.gson.annotations.SerializedName

data class DropdownOption(
	@SerializedName("key")
	val key: String?,
	@SerializedName("description")
	val description: String?,
	@SerializedName("edit_text_description")
	val editTextDescription: String? = null,
	@SerializedName("metadata")
	val metadata: Map<String, *>? = null

) {
	/**
	 * Keys are camelCase, unlike the JSON name edit_text_description; null fields are kept as null
	 * values.
	 */
	fun toMap(): Map<String, *> = mapOf(
		"key" to key,
		"description" to description,
		"editTextDescription" to editTextDescription,
		"metadata" to metadata,
	)
}
