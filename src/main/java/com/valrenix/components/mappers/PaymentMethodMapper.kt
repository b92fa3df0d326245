/*
 * Builds a PaymentMethodComponentViewModel from a ViewDTO and wires selection events into a shared
 * state subject. toPaymentMethodView finds the view's own style by styleRef and wraps the DTO
 * attributes in PaymentMethodAttributes. createPaymentMethod then copies those values into the
 * view model. The onChange callback built by mapOnChange writes back to the subject when this
 * method is picked.
 */
package com.valrenix.components.mappers

import android.view.ViewGroup
import com.valrenix.components.dtos.EventsDTO
import com.valrenix.components.dtos.StyleRefDTO
import com.valrenix.components.dtos.ViewDTO
import com.valrenix.components.extensions.takeKeys
import com.valrenix.components.extensions.updateStateMap
import com.valrenix.components.models.base.spaceEmpty
import com.valrenix.components.models.paymentMethod.PaymentMethodComponentViewModel
import io.reactivex.subjects.BehaviorSubject

private const val NAME_PARAM = "name"
/**
 * These keys are shared with PaymentMethodAttributes, which reads them. They also serve as keys of
 * the view model's attributes map.
 */
const val TYPE_PARAM = "type"
const val TOKEN_PARAM = "vaulted_token"
private const val ICON_PARAM = "icon"
const val FORM_ENABLED_PARAM = "form_enable"
const val DESCRIPTION_PARAM = "description"
const val CATEGORY_PARAM = "category"
const val ADDITIONAL_DATA_PARAM = "additional_data"
const val REQUIRE_FIELDS_PARAM = "required_fields"

/**
 * Each layout value takes the attribute first, then the DTO, then a default. With no attribute
 * width and a DTO width of 200 the result is 200; with neither it is MATCH_PARENT. Without a
 * subject, isSelectedStream is null and onChange writes nothing.
 */
private fun createPaymentMethod(dto: ViewDTO,
                                attributes: PaymentMethodAttributes,
                                subject: BehaviorSubject<Map<String, *>>?) =
        PaymentMethodComponentViewModel(
                key = dto.key,
                width = attributes.width ?: dto.width ?: ViewGroup.LayoutParams.MATCH_PARENT,
                height = attributes.height ?: dto.height ?: ViewGroup.LayoutParams.WRAP_CONTENT,
                margin = attributes.margin ?: dto.margin?.toMap() ?: spaceEmpty(),
                padding = attributes.padding ?: dto.padding?.toMap() ?: spaceEmpty(),
                decorator = attributes.decorator,
                cornerRadius = attributes.cornerRadius,
                params = mapOf(
                        TYPE_PARAM to attributes.type,
                        TOKEN_PARAM to attributes.token,
                        DESCRIPTION_PARAM to attributes.description,
                        CATEGORY_PARAM to attributes.category,
                        FORM_ENABLED_PARAM to attributes.formEnabled,
                        ADDITIONAL_DATA_PARAM to attributes.additionalData,
                        REQUIRE_FIELDS_PARAM to attributes.requireFields
                ),
                onChangeCheck = dto.events?.mapOnChange(subject),
                name = attributes.name,
                type = attributes.type,
                token = attributes.token,
                icon = attributes.iconView,
                radioSelected = attributes.radioSelected,
                radioUnselected = attributes.radioUnselected,
                text = attributes.text,
                selectedPaymentMethod = subject?.let { attributes.getStreamSelectedPaymentMethod(it) },
                selectedStateKeys = takeKeys(dto.events?.selected.orEmpty())
        )


/**
 * Each call first sets every onSelected entry's Boolean value at its key path, then stores the
 * chosen option at the selected path. Each write reads subject.value afresh, so later updates
 * build on the snapshot emitted by earlier ones. Entries whose key yields no path are skipped.
 */
private fun EventsDTO.mapOnChange(
        subject: BehaviorSubject<Map<String, *>>?
): (Map<String, Any?>) -> Unit = { option ->
    this.onSelected?.forEach { dic ->
        val key: String = dic?.get("key") as String? ?: ""
        val keys: List<String> = takeKeys(key)
        val value = dic?.get("value") as Boolean?
        if (keys.isNotEmpty() && subject != null) {
            subject.onNext(subject.value.updateStateMap(keys, value))
        }
    }
    this.selected?.let {
        val keys: List<String> = takeKeys(it)
        if (keys.isNotEmpty() && subject != null) {
            subject.onNext(subject.value.updateStateMap(keys, option))
        }
    }
}

internal fun ViewDTO.toPaymentMethodView(
        subject: BehaviorSubject<Map<String, *>>?,
        styleSheet: List<StyleRefDTO>? = null
): PaymentMethodComponentViewModel {
    // The first sheet entry whose ref equals this view's styleRef styles the box and the label.
    // The whole sheet is still passed on so the icon and radio refs can be resolved.
    val style = styleSheet?.firstOrNull { it.ref == this.styleRef }?.props
    return createPaymentMethod(
            dto = this,
            attributes = PaymentMethodAttributes(this.attributes, style, styleSheet),
            subject = subject
    )
}
