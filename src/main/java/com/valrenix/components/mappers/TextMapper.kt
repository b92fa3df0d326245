/*
 * Turns a text-type ViewDTO into a text view-model, choosing between a model with fixed text and
 * one whose text is streamed from the screen's state subject. toTextView finds the DTO's style by
 * styleRef and wraps it with the raw attributes in TextAttributes. It then checks whether the text
 * holds state keys and hands off to one of two private builders. Both builders resolve size and
 * spacing from the attributes first, then the DTO, then defaults.
 */
package com.valrenix.components.mappers

import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import com.valrenix.components.dtos.StyleRefDTO
import com.valrenix.components.dtos.ViewDTO
import com.valrenix.components.extensions.takeKeys
import com.valrenix.components.models.base.spaceEmpty
import com.valrenix.components.models.text.BaseTextComponentViewModelModel
import com.valrenix.components.models.text.StateTextComponentViewModelModel
import com.valrenix.components.models.text.StatelessTextComponentViewModelModel
import io.reactivex.subjects.BehaviorSubject

/**
 * Width defaults to MATCH_PARENT here, while the stateful builder defaults to WRAP_CONTENT. Weight
 * is the complement of the given weight when that is positive: 0.25 becomes 0.75. A null weight
 * gives 1 - 1 = 0, and 2 gives -1, and both fall back to 1.
 */
private fun createTextView(dto: ViewDTO, attributes: TextAttributes): StatelessTextComponentViewModelModel {
    return StatelessTextComponentViewModelModel(
        key = dto.key,
        width = attributes.width ?: dto.width ?: MATCH_PARENT,
        height = attributes.height ?: dto.height ?: WRAP_CONTENT,
        weight = (1 - (attributes.weight ?: 1F)).takeIf { it > 0 } ?: 1F,
        margin = attributes.margin ?: dto.margin?.toMap() ?: spaceEmpty(),
        padding = attributes.padding ?: dto.padding?.toMap() ?: spaceEmpty(),
        textAlign = attributes.textAlign,
        textStyle = attributes.textStyle,
        decorator = attributes.decorator,
        cornerRadius = attributes.cornerRadius,
        text = attributes.text
    )
}

/**
 * Resolves every field as createTextView does, except the default width and the text, which comes
 * from attributes.streamText bound to the shared subject.
 */
private fun createTextViewWithState(
    dto: ViewDTO,
    attributes: TextAttributes,
    subject: BehaviorSubject<Map<String, *>>
): BaseTextComponentViewModelModel {
    return StateTextComponentViewModelModel(
        key = dto.key,
        width = attributes.width ?: dto.width ?: WRAP_CONTENT,
        height = attributes.height ?: dto.height ?: WRAP_CONTENT,
        weight = (1 - (attributes.weight ?: 1F)).takeIf { it > 0 } ?: 1F,
        margin = attributes.margin ?: dto.margin?.toMap() ?: spaceEmpty(),
        padding = attributes.padding ?: dto.padding?.toMap() ?: spaceEmpty(),
        textAlign = attributes.textAlign,
        style = attributes.textStyle,
        decorator = attributes.decorator,
        cornerRadius = attributes.cornerRadius,
        streamText = attributes.streamText(subject)
    )
}

internal fun ViewDTO.toTextView(
    parentState: BehaviorSubject<Map<String, *>>?,
    components: List<StyleRefDTO>? = null
): BaseTextComponentViewModelModel {
    // The first style whose ref equals this styleRef is used; a null list or no match leaves
    // styleProps null.
    val styleProps = components?.firstOrNull { it.ref == this.styleRef }?.props
    val attributes = TextAttributes(this.attributes, styleProps)
    // The text only needs a state stream when it references state keys
    val hasVariables = (this.attributes["text"] as String?)?.takeKeys()?.isEmpty() == false

    // A null parentState yields the fixed-text model even when the text has keys, so the text is
    // not bound to state.
    return if (!hasVariables || parentState == null) {
        createTextView(this, attributes)
    } else {
        createTextViewWithState(this, attributes, parentState)
    }
}
