/*
 * Wraps dropdown attributes for installment lists and derives card details from the shared form
 * state, using an empty CardInformation whenever the key or the state value is missing.
 */
package com.valrenix.components.mappers

import com.valrenix.components.dtos.StylePropsDTO
import com.valrenix.components.dtos.StyleRefDTO
import com.valrenix.components.extensions.getStateValue
import com.valrenix.components.extensions.takeKeys
import com.valrenix.components.models.cardNumberEditText.CardInformation
import com.valrenix.components.models.cardNumberEditText.toCardInformation
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

internal class DropdownInstallmentsViewAttributes(
    private val attributes: Map<String, *>,
    props: StylePropsDTO? = null,
    styleRef: List<StyleRefDTO>? = null
) {
    val dropdownAttributes = DropdownViewAttributes(
        attributes = attributes,
        dropDownStyle = props,
        styles = styleRef
    )

    fun getCurrentCardInformation(model: BehaviorSubject<Map<String, *>>): Observable<CardInformation> {
        return model.map { inputs ->
            if (!attributes.containsKey("card_iin_key")) return@map CardInformation()
            // This cast throws if the attribute is not a String. Only the first key from takeKeys
            // is read, and its state value must be a map or null.
            val keysCard = attributes.get("card_iin_key") as String
            val stateKey = takeKeys(keysCard).takeIf { it.isNotEmpty() }
                ?.let { inputs.getStateValue(it.first()) as Map<String, *>? }
                ?.toCardInformation()

            return@map stateKey ?: CardInformation()
        }
    }

    fun getDefaultSelectedIndex(): Int? {
        // Only Double values count: 2.0 gives 2 and 2.7 truncates to 2, while an Int or a missing
        // value gives null.
        return (attributes["selected_index"] as? Double)?.toInt()
    }
}
