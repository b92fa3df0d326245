/*
 * Turns an attribute map and style references into view models for a payment method item's title
 * row. These are a styled title text, a selected and an unselected radio icon, and a row of small
 * icons. Styles are looked up once, at construction, by matching radio_style_ref and
 * title_style_ref against StyleRefDTO.ref. Selection is not stored here.
 * getStreamSelectedPaymentMethod derives a Boolean stream from the shared state subject, using the
 * key named by selected_state.
 */
package com.valrenix.components.mappers

import com.valrenix.components.dtos.StyleRefDTO
import com.valrenix.components.extensions.getStateValue
import com.valrenix.components.extensions.orFalse
import com.valrenix.components.extensions.takeKeys
import com.valrenix.components.extensions.toDpDimension
import com.valrenix.components.models.base.spaceOnly
import com.valrenix.components.models.imageView.StatelessImageComponentViewModelModel
import com.valrenix.components.models.text.StatelessTextComponentViewModelModel
import com.valrenix.components.models.text.TextDecorator
import com.valrenix.components.models.text.TextStyle

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

internal class CardPaymentMethodItemTitleAttributes (
    private val attrs: Map<String, Any?>,
    styles: List<StyleRefDTO>? = null
) {

    /**
     * This is null when styles is null or no ref matches, and then the radio sizes fall back to
     * their defaults.
     */
    private val radioIconStyle = styles?.firstOrNull { it.ref == attrs["radio_style_ref"] }?.props

    private val titleStyle = styles?.firstOrNull { it.ref == attrs["title_style_ref"] }?.props

    /**
     * Each title style prop that is absent falls back separately. For example, a style with only
     * fontSize 18 gives 18f, color #000000 and weight 400. TextDecorator.valueOf throws
     * IllegalArgumentException for an unknown decorator name.
     */
    val text: StatelessTextComponentViewModelModel = titleStyle?.let {
        StatelessTextComponentViewModelModel(
            text = getTitle(),
            width = -1,
            height = -2,
            textStyle = TextStyle(
                color = titleStyle.color ?: "#000000",
                fontSize = titleStyle.fontSize?.toFloat() ?: 14f,
                fontWeight = titleStyle.fontWeight?.toInt() ?: 400,
                letterSpacing = titleStyle.letterSpacing?.toFloat(),
                fontFamily = titleStyle.fontFamily,
                textDecorator = TextDecorator.valueOf(titleStyle.textDecorator ?: "none")
            )
        )
    } ?: StatelessTextComponentViewModelModel(
        text = getTitle(),
        width = -1,
        height = -2,
        textStyle = TextStyle(
            color = "#000000",
            fontSize = 14f,
            fontWeight = 400,
            letterSpacing = null,
            fontFamily = null,
            textDecorator = TextDecorator.valueOf(titleStyle?.textDecorator ?: "none")
        )
    )

    /**
     * Declared before radioSelected because property initializers run in order. If it were
     * declared later, apply would read it before it is set. A missing attribute becomes an empty
     * string.
     */
    val selectedIcon = attrs["selected_radio_icon"] as String? ?: ""

    val radioSelected: StatelessImageComponentViewModelModel = StatelessImageComponentViewModelModel().apply {
        resourceUrl = selectedIcon
        // Both radio models take the same width, height and margin, so they have matching sizes.
        // Each dimension is -2 when the style does not set it.
        width = radioIconStyle?.width?.toDpDimension() ?: -2
        height = radioIconStyle?.height?.toDpDimension() ?: -2
        margin = spaceOnly(10)
    }

    val unselectedIcon = attrs["unselected_radio_icon"] as String? ?: ""

    val radioUnselected: StatelessImageComponentViewModelModel = StatelessImageComponentViewModelModel().apply {
        width = radioIconStyle?.width?.toDpDimension() ?: -2
        height = radioIconStyle?.height?.toDpDimension() ?: -2
        margin = spaceOnly(10)
        resourceUrl = unselectedIcon
    }

    /**
     * Returns null when selected_state is absent or yields no keys. Only the first parsed key is
     * read, and a missing or null value becomes false. BehaviorSubject replays its latest map, so
     * a new subscriber first gets the current selection.
     */
    fun getStreamSelectedPaymentMethod(stateSubject: BehaviorSubject<Map<String, *>>): Observable<Boolean>? {
        if (attrs.containsKey("selected_state")) {
            val stateKey = attrs["selected_state"] as String
            val stateKeys = stateKey.takeKeys()
            if (stateKeys.isNotEmpty()) {
                return stateSubject.map { (it.getStateValue(stateKeys.first()) as Boolean?).orFalse() }
            }
        }
        return null
    }

    fun getIcons(): List<StatelessImageComponentViewModelModel> {
        // An attribute that is not a list makes this cast fail. Icons keep their attribute order,
        // and each is 15 by 15 with a margin of 2.
        val icons = (attrs["icons"] as List<String>?) ?: emptyList()
        val listIcons: MutableList<StatelessImageComponentViewModelModel> = mutableListOf()

        icons.forEach { icon ->
            listIcons.add(StatelessImageComponentViewModelModel().apply {
                width = 15.toDpDimension()
                height = 15.toDpDimension()
                margin = spaceOnly(2)
                resourceUrl = icon
            })
        }

        return listIcons
    }

    fun getTitle(): String {
        // Any non-null value is converted with toString; for example, the number 5 becomes "5". A
        // missing title becomes an empty string.
        return attrs["title"]?.toString() ?: ""
    }
}
