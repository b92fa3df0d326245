/*
 * Turns a view's attribute map and a list of named style refs into two button models and two
 * reactive streams for a paged navigation bar. Both style lookups and both buttons are resolved
 * once, at construction. The text getters and the step and last-page streams read the map or the
 * supplied state later, on demand.
 */
package com.valrenix.components.mappers

import com.valrenix.components.dtos.StylePropsDTO
import com.valrenix.components.dtos.StyleRefDTO
import com.valrenix.components.extensions.getStateValue
import com.valrenix.components.extensions.orFalse
import com.valrenix.components.models.base.CornerRadius
import com.valrenix.components.models.base.spaceEmpty
import com.valrenix.components.models.button.StatelessButtonComponentViewModelModel
import com.valrenix.components.models.pagecontroller.PageControllerStep
import com.valrenix.components.models.text.TextDecorator
import com.valrenix.components.models.text.TextStyle
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * Resolves the navigation buttons' styles from the style refs and builds the button models.
 */
internal class NavigationButtonsAttributes(
    private val attributes: Map<String, Any?>,
    private val parentState: BehaviorSubject<Map<String, *>>,
    private val styles: List<StyleRefDTO>? = null
) {
    // Primary button style
    private val primaryButtonStyle: StylePropsDTO? =
        styles?.find { styleRef -> styleRef.ref == attributes["primary_button_style_ref"] as String? }?.props
    // Secondary button style
    private val secondaryButtonStyle: StylePropsDTO? =
        styles?.find { styleRef -> styleRef.ref == attributes["secondary_button_style_ref"] as String? }?.props

    /**
     * Built once, from the style whose ref matches primary_button_style_ref, so an unmatched or
     * missing style still gives a usable button with fixed defaults. The decorator name must match
     * a TextDecorator constant exactly, since valueOf throws otherwise, and an unset one becomes
     * none.
     */
    val primaryButton: StatelessButtonComponentViewModelModel =  StatelessButtonComponentViewModelModel(
        decorator = primaryButtonStyle?.decorator?.let { it.toView(primaryButtonStyle) },
        cornerRadius = primaryButtonStyle?.cornerRadius?.let { it.toView() } ?: CornerRadius(),
        screenState = parentState,
        text = attributes["next_button_text"]?.toString() ?: "",
        buttonTextStyle = TextStyle(
            color = primaryButtonStyle?.color ?: "#000000",
            fontSize = primaryButtonStyle?.fontSize?.toFloat() ?: 14f,
            fontWeight = primaryButtonStyle?.fontWeight?.toInt() ?: 400,
            letterSpacing = primaryButtonStyle?.letterSpacing?.toFloat(),
            fontFamily = primaryButtonStyle?.fontFamily,
            textDecorator = TextDecorator.valueOf(primaryButtonStyle?.textDecorator ?: "none"),
            textAlign = "center",
            maxLines = 1,
            ellipsize = true
        ),
        enable = true
    )   .also { button ->
        button.width = primaryButtonStyle?.width ?: -1
        // Width and height fall back to -1 and -2 when the style leaves them unset, the same pair
        // the mapper gives the container.
        button.height = primaryButtonStyle?.height ?: -2
        // Margin and padding go through toMap only when present; otherwise spaceEmpty supplies the
        // value.
        button.margin = primaryButtonStyle?.margin?.let { it.toMap() } ?: spaceEmpty()
        button.padding = primaryButtonStyle?.padding?.let { it.toMap() } ?: spaceEmpty()
    }

    /**
     * Mirrors primaryButton step for step but reads secondary_button_style_ref and
     * previous_button_text, so a change to one button's defaults must be repeated here to keep the
     * two alike.
     */
    val secondaryButton: StatelessButtonComponentViewModelModel = StatelessButtonComponentViewModelModel(
        decorator = secondaryButtonStyle?.decorator?.let { it.toView(secondaryButtonStyle) },
        cornerRadius = secondaryButtonStyle?.cornerRadius?.let { it.toView() } ?: CornerRadius(),
        screenState = parentState,
        text = attributes["previous_button_text"]?.toString() ?: "",
        buttonTextStyle = TextStyle(
            color = secondaryButtonStyle?.color ?: "#000000",
            fontSize = secondaryButtonStyle?.fontSize?.toFloat() ?: 14f,
            fontWeight = secondaryButtonStyle?.fontWeight?.toInt() ?: 400,
            letterSpacing = secondaryButtonStyle?.letterSpacing?.toFloat(),
            fontFamily = secondaryButtonStyle?.fontFamily,
            textDecorator = TextDecorator.valueOf(secondaryButtonStyle?.textDecorator ?: "none"),
            textAlign = "center",
            maxLines = 1,
            ellipsize = true
        ),
        enable = true
    ).also { button ->
        button.width = secondaryButtonStyle?.width ?: -1
        button.height = secondaryButtonStyle?.height ?: -2
        button.margin = secondaryButtonStyle?.margin?.let { it.toMap() } ?: spaceEmpty()
        button.padding = secondaryButtonStyle?.padding?.let { it.toMap() } ?: spaceEmpty()
    }

    /**
     * A getter, so the map is read on every access; a missing key gives an empty string.
     */
    val continueText: String get() = attributes["continue_button_text"]?.toString() ?: ""
    /**
     * Reads the same key as primaryButton's label, so the two always agree.
     */
    val primaryButtonText: String get() = attributes["next_button_text"]?.toString() ?: ""

    /**
     * Maps every state emission to its current_pager_step value; a BehaviorSubject hands a new
     * subscriber the latest state at once. A missing step becomes a placeholder with empty strings
     * and 0, so subscribers never receive null.
     */
    fun getCurrentStep(model: BehaviorSubject<Map<String, *>>): Observable<PageControllerStep> {
        return model
            .map { state ->
                state.getStateValue("current_pager_step") as PageControllerStep?
                    ?: PageControllerStep("", "", 0, null, null)
            }
    }

    /**
     * Emits the is_last_page flag on each state update, passing a missing flag through orFalse so
     * the stream carries a Boolean.
     */
    fun getIsLastPage(model: BehaviorSubject<Map<String, *>>): Observable<Boolean> {
        return model
            .map { state ->
                (state.getStateValue("is_last_page") as Boolean?).orFalse()
            }
    }
}
