/*
 * Carries optional style settings read by Gson: size, weight, margin and padding, decorators,
 * colours, border and text options, each left null when its JSON key is absent.
 */
package com.valrenix.components.dtos

import annotations.DataClassAnnotation
import com.google.gson.annotations.SerializedName

/**
 * Two Kotlin names differ from their JSON keys: border_radius fills cornerRadius and border_width
 * fills stroke, so search by the serialized name. Since every field defaults to null, an empty
 * JSON object gives an instance with no style set.
 */
@DataClassAnnotation
data class StylePropsDTO(
    @SerializedName("width")
    val width: Int? = null,
    @SerializedName("height")
    val height: Int? = null,
    @SerializedName("weight")
    val weight: Float? = null,
    @SerializedName("margin")
    val margin: SpaceDTO? = null,
    @SerializedName("padding")
    val padding: SpaceDTO? = null,
    @SerializedName("decorator")
    val decorator: DecoratorDTO? = null,
    @SerializedName("border_radius")
    val cornerRadius: CornerDecoratorDTO? = null,
    @SerializedName("background_color")
    val backgroundColor: String? = null,
    @SerializedName("border_color")
    val borderColor: String? = null,
    @SerializedName("border_width")
    val stroke: Int? = null,
    @SerializedName("font_family")
    val fontFamily: String? = null,
    @SerializedName("font_size")
    val fontSize: Double? = null,
    @SerializedName("font_weight")
    val fontWeight: Double? = null,
    @SerializedName("color")
    val color: String? = null,
    @SerializedName("letter_spacing")
    val letterSpacing: Double? = null,
    @SerializedName("text_decorator")
    val textDecorator: String? = null,
    @SerializedName("text_align")
    val textAlign: String? = null
)
