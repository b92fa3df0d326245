/*
 * Groups text appearance settings with defaults, so a style can be built or copied while
 * overriding only the fields that differ.
 */
package com.valrenix.components.models.text

data class TextStyle(
    val color: String = "#000000",
    val colorRes: String? = null,
    val fontSize: Float = 14.0f,
    val fontWeight: Int = 400,
    val letterSpacing: Float? = null,
    val fontFamily: String? = null,
    val textDecorator: TextDecorator = TextDecorator.none,
    val textAlign: String? = "left",
    val maxLines: Int? = null,
    val ellipsize:Boolean = false,
    val singleLine: Boolean = false,
)
