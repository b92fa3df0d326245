/*
 * Describes one payment-method row as plain data, with no logic of its own. It carries the layout
 * fields that ComponentViewModel requires, plus the method's name, type and token, an icon and a
 * text, and two radio images for the selected and unselected states. A stream of the selected
 * method, its state keys and a change callback taking a map are passed in unchanged for whatever
 * renders the row.
 */
package com.valrenix.components.models.paymentMethod

import com.valrenix.components.models.base.BoxDecorator
import com.valrenix.components.models.base.ComponentViewModel
import com.valrenix.components.models.base.CornerRadius
import com.valrenix.components.models.base.SpaceModelView
import com.valrenix.components.models.base.spaceEmpty
import com.valrenix.components.models.imageView.StatelessImageComponentViewModelModel
import com.valrenix.components.models.text.StatelessTextComponentViewModelModel
import io.reactivex.Observable

/**
 * Every property is optional: the sizes default to -1 and -2, and margin and padding default to
 * spaceEmpty(), so an empty constructor call still gives a complete model.
 */
class PaymentMethodComponentViewModel(

    override val key: String? = null,
    override var width: Int = -1,
    override var height: Int = -2,
    override var margin: SpaceModelView = spaceEmpty(),
    override var padding: SpaceModelView = spaceEmpty(),
    override val decorator: BoxDecorator? = null,
    override val cornerRadius: CornerRadius = CornerRadius(),
    override val params: Map<String, Any?>? = null,
    val onChangeCheck: ((Map<String, Any?>) -> Unit)? = null,
    val name: String? = null,
    val type: String? = null,
    val token: String? = null,
    val icon: StatelessImageComponentViewModelModel? = null,
    val radioSelected: StatelessImageComponentViewModelModel? = null,
    val radioUnselected: StatelessImageComponentViewModelModel? = null,
    val text: StatelessTextComponentViewModelModel? = null,
    val selectedPaymentMethod: Observable<Map<String, Any?>>? = null,
    val selectedStateKeys: List<String>? = null,

) : ComponentViewModel()
