/*
 * Derives a card preview's layout, decoration and brand table from optional style props, and
 * exposes the preview's state values as change-only streams. Every field is computed once in init.
 * Layout fields stay null when the style omits them, so the caller can choose its own fallbacks.
 * cornerRadius and decorator always get a value. The stream methods map each state map emitted by
 * the shared BehaviorSubject to one value and drop repeats.
 */
package com.valrenix.components.mappers

import com.valrenix.components.dtos.StylePropsDTO
import com.valrenix.components.extensions.getStateValue
import com.valrenix.components.extensions.toDpDimension
import com.valrenix.components.models.base.BoxColorDecorator
import com.valrenix.components.models.base.BoxDecorator
import com.valrenix.components.models.base.CornerRadius
import com.valrenix.components.models.base.SpaceModelView
import com.valrenix.payments.R
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

internal class CardPreviewAttributes(
    attributes: Map<String, Any?>,
    styleAttributes: StylePropsDTO? = null
) {

    /**
     * These are null when no style props are passed or when the props omit them.
     */
    val width: Int?
    val height: Int?
    val margin: SpaceModelView?
    val padding: SpaceModelView?

    val cornerRadius: CornerRadius
    /**
     * This is taken from the style's own decorator when one is present. Otherwise it is built from
     * the style's border, background and font colours and stroke, all null when there are no style
     * props.
     */
    val decorator: BoxDecorator

    val brandColors: List<CardPreviewBrandColors>

    init {
        width = styleAttributes?.width?.toDpDimension()
        height = styleAttributes?.height?.toDpDimension()
        margin = styleAttributes?.margin?.toMap()
        padding = styleAttributes?.padding?.toMap()
        cornerRadius = styleAttributes?.cornerRadius?.toView()
            ?: CornerRadius()
        decorator = styleAttributes?.decorator?.toView(containerStyle = styleAttributes)
            ?: BoxDecorator(
                active = BoxColorDecorator(
                    borderColor = styleAttributes?.borderColor,
                    backgroundColor = styleAttributes?.backgroundColor,
                    color = styleAttributes?.color,
                    borderWidth = styleAttributes?.stroke?.toDpDimension(),
                )
            )
        // This brand table does not depend on the inputs. MAESTRO and MASTERCARD share one
        // background, and brand names here must match the brand strings read from the state.
        brandColors = listOf(
            CardPreviewBrandColors(
                brand = "MAESTRO",
                backgroundResId = R.drawable.credit_card_master_bg,
                brandIconResId = R.drawable.ic_maestro_new
            ),
            CardPreviewBrandColors(
                brand = "MASTERCARD",
                backgroundResId = R.drawable.credit_card_master_bg,
                brandIconResId = R.drawable.ic_mastercard_new
            ),
            CardPreviewBrandColors(
                brand = "DINERS",
                backgroundResId = R.drawable.credit_card_dinners_bg,
                brandIconResId = R.drawable.ic_dinners_club_new
            ),
            CardPreviewBrandColors(
                brand = "AMERICAN_EXPRESS",
                backgroundResId = R.drawable.credit_card_amex_bg,
                brandIconResId = R.drawable.ic_amex_new
            ),
            CardPreviewBrandColors(
                brand = "VISA",
                backgroundResId = R.drawable.credit_card_visa_bg,
                brandIconResId = R.drawable.ic_visa_new
            ),
            CardPreviewBrandColors(
                brand = "UATP",
                backgroundResId = R.drawable.credit_card_uatp_bg,
                brandIconResId = R.drawable.ic_uatp
            ),
            CardPreviewBrandColors(
                brand = "DISCOVER",
                backgroundResId = R.drawable.credit_card_discover_bg,
                brandIconResId = R.drawable.ic_discover
            ),
        )
    }

    /**
     * A missing or null flag counts as false, and a repeated value is dropped. For flag values
     * absent, true, true, false it emits false, true, false. A BehaviorSubject replays its latest
     * map, so a subscriber gets the current side at once when the subject already holds a value.
     */
    fun getStreamShowFrontSide(stateSubject: BehaviorSubject<Map<String, *>>): Observable<Boolean> =
        stateSubject
            .map { state ->
                state.getStateValue("shows_front_side") as Boolean? ?: false
            }
            .distinctUntilChanged()

    /**
     * Although the return type is nullable, this always returns an observable. A missing value
     * becomes an empty string, and equal consecutive values are emitted once.
     */
    fun streamStringFromState(
        stateSubject: BehaviorSubject<Map<String, *>>,
        key: String
    ): Observable<String>? =
        stateSubject
            .map { state -> state.getStateValue(key) as String? ?: "" }
            .distinctUntilChanged()
}
