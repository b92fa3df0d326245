/*
 * Holds the settings for a card preview component: layout values from ComponentViewModel plus
 * RxJava observables for each card field and for which side of the card shows. It has no logic of
 * its own and only stores the streams it is given, leaving subscription to whatever consumes it.
 */
package com.valrenix.components.models.cardPreview

import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import com.valrenix.components.mappers.CardPreviewBrandColors
import com.valrenix.components.models.base.BoxDecorator
import com.valrenix.components.models.base.ComponentViewModel
import com.valrenix.components.models.base.CornerRadius
import com.valrenix.components.models.base.SpaceModelView
import com.valrenix.components.models.base.spaceEmpty
import io.reactivex.Observable

/**
 * The card-field observables and showFrontSide have no defaults, so every caller must pass them,
 * even if only as null. The layout fields default to full width, content height, empty margin and
 * padding, and zero weight.
 */
class CardPreviewComponentViewModel(
    override val key: String? = null,
    override var width: Int = MATCH_PARENT,
    override var height: Int = WRAP_CONTENT,
    override var margin: SpaceModelView = spaceEmpty(),
    override var padding: SpaceModelView = spaceEmpty(),
    override val weight: Float = 0f,
    override val decorator: BoxDecorator? = null,
    override val cornerRadius: CornerRadius = CornerRadius(),
    val brandColors: List<CardPreviewBrandColors>? = null,
    val cardBrand: Observable<String>?,
    val cardNumber: Observable<String>?,
    val cardHolderName: Observable<String>?,
    val cardExpirationYear: Observable<String>?,
    val cardExpirationMonth: Observable<String>?,
    val cardSecurityCode: Observable<String>?,

    val showFrontSide: Observable<Boolean>?,
) : ComponentViewModel()
