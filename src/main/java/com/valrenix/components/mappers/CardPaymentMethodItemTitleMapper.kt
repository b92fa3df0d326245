/*
 * Builds a CardPaymentMethodItemTitle model from a view description and ties it to a shared state
 * map held in a BehaviorSubject. toCardPaymentMethodItemTitleView wraps the view's own attributes
 * and the optional component styles in CardPaymentMethodItemTitleAttributes, then
 * createCardPaymentMethodItemTitle copies layout values and those attributes into the model. The
 * onChange callback from mapOnChange pushes new state maps into the same subject that feeds the
 * selection stream.
 */
package com.valrenix.components.mappers

import com.valrenix.components.dtos.EventsDTO
import com.valrenix.components.dtos.StyleRefDTO
import com.valrenix.components.dtos.ViewDTO
import com.valrenix.components.extensions.takeKeys
import com.valrenix.components.extensions.updateStateMap
import com.valrenix.components.models.base.spaceEmpty
import com.valrenix.components.models.cardTitleItem.CardPaymentMethodItemTitle
import io.reactivex.subjects.BehaviorSubject

/**
 * Width and height fall back to -1 and -2, and margin and padding to spaceEmpty(), when the DTO
 * leaves them null. onChange is null when the DTO has no events.
 */
private fun createCardPaymentMethodItemTitle(
    cardPaymentMethodItemTitleDTO: ViewDTO,
    cardPaymentMethodItemTitleAttributes: CardPaymentMethodItemTitleAttributes,
    stateSubject: BehaviorSubject<Map<String, *>>?
): CardPaymentMethodItemTitle {
    return CardPaymentMethodItemTitle(
        key = cardPaymentMethodItemTitleDTO.key,
        width = cardPaymentMethodItemTitleDTO.width ?: -1,
        height = cardPaymentMethodItemTitleDTO.height ?: -2,
        margin = cardPaymentMethodItemTitleDTO.margin?.toMap() ?: spaceEmpty(),
        padding = cardPaymentMethodItemTitleDTO.padding?.toMap() ?: spaceEmpty(),
        onChangeCheck = cardPaymentMethodItemTitleDTO.events?.let {
            it.mapOnChange(stateSubject)
        },
        radioSelected = cardPaymentMethodItemTitleAttributes.radioSelected,
        radioUnselected = cardPaymentMethodItemTitleAttributes.radioUnselected,
        icons = cardPaymentMethodItemTitleAttributes.getIcons(),
        selectedPaymentMethod = stateSubject?.let {
            // Without a state subject there is no selection stream, and any onChange callback
            // emits nothing.
            cardPaymentMethodItemTitleAttributes.getStreamSelectedPaymentMethod(it)
        },
        text = cardPaymentMethodItemTitleAttributes.text,
    )
}

// Writes every configured onSelected value into the state, then stores the selection flag under the selected key.
private fun EventsDTO.mapOnChange(
    stateSubject: BehaviorSubject<Map<String, *>>?
): (Boolean) -> Unit =
    { selected: Boolean ->
        this@mapOnChange.onSelected
            ?.forEach { event ->
                val targetStateKey = event?.get("key") as String? ?: ""
                // A missing key becomes an empty string, and a key whose path is empty writes
                // nothing.
                val targetStatePath = targetStateKey.takeKeys()
                val newValue = event?.get("value") as Boolean?
                if (targetStatePath.isNotEmpty()) {
                    // Every update emits a whole new map, so observers get one emission per event.
                    // For onSelected [{key: "a", value: true}] and a selected key "b", calling the
                    // callback with false emits a state with a set to true, then a state with b
                    // set to false.
                    stateSubject?.onNext(stateSubject.value.updateStateMap(targetStatePath, newValue))
                }
            }
        this@mapOnChange.selected
            ?.takeKeys()
            ?.let { targetStatePath ->
                if (targetStatePath.isNotEmpty()) {
                    // This runs after the onSelected values, so when both share a path, the
                    // callback's argument is what stays in the state.
                    stateSubject?.onNext(stateSubject.value.updateStateMap(targetStatePath, selected))
                }
            }
    }

internal fun ViewDTO.toCardPaymentMethodItemTitleView(
    stateSubject: BehaviorSubject<Map<String, *>>?,
    componentAttributes: List<StyleRefDTO>? = null
): CardPaymentMethodItemTitle {
    return createCardPaymentMethodItemTitle(
        cardPaymentMethodItemTitleDTO = this,
        cardPaymentMethodItemTitleAttributes = CardPaymentMethodItemTitleAttributes(
            attrs = attributes,
            styles = componentAttributes
        ),
        stateSubject = stateSubject,
    )
}
