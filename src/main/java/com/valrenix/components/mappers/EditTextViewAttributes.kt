/*
 * Reads edit-text values from the raw attribute map on top of the shared ViewAttributes. Missing
 * text values become empty strings, and missing validators become null.
 */
package com.valrenix.components.mappers

import com.valrenix.components.dtos.StylePropsDTO
import com.valrenix.components.models.editText.TextValidator

abstract class EditTextViewAttributes(
    private val attrs: Map<String, Any?>,
    private val style: StylePropsDTO? = null
): ViewAttributes(attrs, style) {

    /**
     * Read once at construction, while the other members are getters that read the map again on
     * each access.
     */
    val focusableId: String? = attrs["focusable_id"] as String?
    val hint: String get() = attrs["placeholder"]?.toString() ?: ""
    val text: String get() = attrs["text"]?.toString() ?: ""
    val keyboardType: String? get() = attrs["keyboard_type"] as String?
    val validator: List<TextValidator>? get() =
        (attrs["validators"] as List<Map<String, String>>?)?.toValidator()

}
