/*
 * Builds a stateless web view model from a ViewDTO, filling absent sizes with -1 and absent
 * padding or margin with empty spacing. Its success callback writes the reported string back into
 * the shared state subject.
 */
package com.valrenix.components.mappers

import com.valrenix.components.dtos.ViewDTO
import com.valrenix.components.extensions.takeKeys
import com.valrenix.components.extensions.updateStateMap
import com.valrenix.components.models.base.spaceEmpty
import com.valrenix.components.models.webView.StatelessWebViewComponentViewModel
import io.reactivex.subjects.BehaviorSubject

/**
 * onSucceed is null when the DTO has no onChange map, and url comes from the attributes wrapper.
 */
private fun createWebView(dto: ViewDTO, attributes: WebViewAttributes, subject: BehaviorSubject<Map<String, *>>?) =
    StatelessWebViewComponentViewModel(
        key = dto.key,
        width = dto.width ?: -1,
        height = dto.height ?: -1,
        padding = dto.padding?.toMap() ?: spaceEmpty(),
        margin = dto.margin?.toMap() ?: spaceEmpty(),
        onChange = dto.onChange?.onChangeState(subject),
        initial_url =  attributes.getInitialUrl()
    )


/**
 * The returned callback does nothing unless the map has a url entry giving at least one key and
 * the subject is non-null. Then it emits subject.value updated at those keys with the received
 * string.
 */
private fun Map<String, Any>.onChangeState(subject: BehaviorSubject<Map<String, *>>?): (String) -> Unit {
    val map = this
    return { value: String ->
        if (map.containsKey("url")) {
            val list = (map["url"]?.toString() ?: "").takeKeys()
            if (list.isNotEmpty()) {
                if (subject != null) {
                    subject.onNext(subject.value.updateStateMap(list, value))
                }
            }
        }

    }
}

fun ViewDTO.toWebView(subject: BehaviorSubject<Map<String, *>>?) =
    createWebView(this, WebViewAttributes(attributes), subject = subject)
