/*
 * Describes a selectable payment-method title row: a text model, a list of icon models, two image
 * models for the radio's selected and unselected looks, a Boolean stream for the selection, and a
 * callback for check changes. Like the other component view models, it only holds data, so tying
 * the stream to the callback is left to its consumer.
 */
package com.valrenix.components.models.cardTitleItem

import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import com.valrenix.components.models.base.BoxDecorator
import com.valrenix.components.models.base.ComponentViewModel
import com.valrenix.components.models.base.CornerRadius
import com.valrenix.components.models.base.SpaceModelView
import com.valrenix.components.models.base.spaceEmpty
import com.valrenix.components.models.imageView.StatelessImageComponentViewModelModel
import com.valrenix.components.models.text.StatelessTextComponentViewModelModel
import io.reactivex.Observable

/**
 * Every argument has a default, so the row can be built with no arguments at all. Unlike the card
 * preview model, it overrides params but does not override weight.
 */
class CardPaymentMethodItemTitle(
    override val key: String? = null,
    override var width: Int = MATCH_PARENT,
    override var height: Int = WRAP_CONTENT,
    override var margin: SpaceModelView = spaceEmpty(),
    override var padding: SpaceModelView = spaceEmpty(),
    override val decorator: BoxDecorator? = null,
    override val cornerRadius: CornerRadius = CornerRadius(),
    override val params: Map<String, Any?>? = null,
    val onChangeCheck: ((Boolean) -> Unit)? = null,
    val radioSelected: StatelessImageComponentViewModelModel? = null,
    val radioUnselected: StatelessImageComponentViewModelModel? = null,
    val icons: List<StatelessImageComponentViewModelModel>? = null,
    val selectedPaymentMethod: Observable<Boolean>? = null,
    val text: StatelessTextComponentViewModelModel? = null,
) : ComponentViewModel()
