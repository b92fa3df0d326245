/*
 * Builds a CardPreviewComponentViewModel from a view description and an optional list of component
 * styles. toCardPreviewMapper picks the style whose ref matches the view's styleRef and wraps it
 * in CardPreviewAttributes. createCardPreviewModel then merges those attributes with the view's
 * own values and connects one state stream per card field.
 */
package com.valrenix.components.mappers

import com.valrenix.components.dtos.StyleRefDTO
import com.valrenix.components.dtos.ViewDTO
import com.valrenix.components.models.base.spaceEmpty
import com.valrenix.components.models.cardPreview.CardPreviewComponentViewModel
import io.reactivex.subjects.BehaviorSubject

/**
 * These are the state-map keys each preview stream reads through getStateValue.
 */
private const val CARD_BRAND_INFO_STATE_KEY = "data.card_iin.brand"
private const val CARD_NUMBER_STATE_KEY = "number"
private const val CARD_HOLDER_NAME_STATE_KEY = "holder_name"
private const val CARD_EXP_MONTH_STATE_KEY = "expiration_month"
private const val CARD_EXP_YEAR_STATE_KEY = "expiration_year"
private const val CARD_SECURITY_CODE_STATE_KEY = "security_code"

/**
 * The style wins over the view DTO, which wins over the defaults. With a style width of 120 and a
 * DTO width of 200, the width is 120. With neither set, it is -1.
 */
private fun createCardPreviewModel(
    viewModel: ViewDTO,
    cardPreviewAttributes: CardPreviewAttributes,
    stateSubject: BehaviorSubject<Map<String, *>>?
) = CardPreviewComponentViewModel(
    key = viewModel.key,
    width = cardPreviewAttributes.width ?: viewModel.width ?: -1,
    height = cardPreviewAttributes.height ?: viewModel.height ?: -2,
    margin = cardPreviewAttributes.margin ?: viewModel.margin?.toMap() ?: spaceEmpty(),
    padding = cardPreviewAttributes.padding ?: viewModel.padding?.toMap() ?: spaceEmpty(),
    decorator = cardPreviewAttributes.decorator,
    cornerRadius = cardPreviewAttributes.cornerRadius,
    brandColors = cardPreviewAttributes.brandColors,
    cardBrand = stateSubject?.let {
        // Each stream exists only when a state subject is given; otherwise the model gets null for
        // every stream.
        cardPreviewAttributes.streamStringFromState(
            stateSubject = stateSubject,
            key = CARD_BRAND_INFO_STATE_KEY
        )
    },
    cardHolderName = stateSubject?.let {
        cardPreviewAttributes.streamStringFromState(
            stateSubject = stateSubject,
            key = CARD_HOLDER_NAME_STATE_KEY
        )
    },
    cardNumber = stateSubject?.let {
        cardPreviewAttributes.streamStringFromState(
            stateSubject = stateSubject,
            key = CARD_NUMBER_STATE_KEY
        )
    },
    cardExpirationYear = stateSubject?.let {
        cardPreviewAttributes.streamStringFromState(
            stateSubject = stateSubject,
            key = CARD_EXP_YEAR_STATE_KEY
        )
    },
    cardExpirationMonth = stateSubject?.let {
        cardPreviewAttributes.streamStringFromState(
            stateSubject = stateSubject,
            key = CARD_EXP_MONTH_STATE_KEY
        )
    },
    cardSecurityCode = stateSubject?.let {
        cardPreviewAttributes.streamStringFromState(
            stateSubject = stateSubject,
            key = CARD_SECURITY_CODE_STATE_KEY
        )
    },
    showFrontSide = stateSubject?.let {
        cardPreviewAttributes.getStreamShowFrontSide(stateSubject = stateSubject)
    }
)

/**
 * The first component style whose ref equals styleRef supplies the props. A null list or no match
 * leaves the props null, so CardPreviewAttributes falls back to its defaults.
 */
internal fun ViewDTO.toCardPreviewMapper(
    stateSubject: BehaviorSubject<Map<String, *>>?,
    componentAttributes: List<StyleRefDTO>? = null
): CardPreviewComponentViewModel =
    createCardPreviewModel(
        viewModel = this,
        cardPreviewAttributes = CardPreviewAttributes(
            attributes = this.attributes,
            styleAttributes = componentAttributes?.find { it.ref == this.styleRef }?.props
        ),
        stateSubject = stateSubject
    )
