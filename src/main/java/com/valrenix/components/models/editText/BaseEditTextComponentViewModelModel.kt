/*
 * Base view model for editable text components. It holds display, focus, length and input-type
 * settings, and turns the view's change event into a text callback. onChangeText is built once,
 * during construction, from viewInformation.events. Each call publishes the new text into the
 * shared state subject under keys that takeKeys derives from the event's change string.
 */
package com.valrenix.components.models.editText

import android.text.InputType
import com.valrenix.components.dtos.EventsDTO
import com.valrenix.components.dtos.ViewDTO
import com.valrenix.components.extensions.takeKeys
import com.valrenix.components.mappers.ViewAttributes
import com.valrenix.components.models.base.ComponentViewModel
import com.valrenix.components.models.base.publishValueToState
import com.valrenix.components.models.container.StatelessContainerComponentViewModel
import com.valrenix.components.models.text.BaseTextComponentViewModelModel
import com.valrenix.components.models.text.TextAlign
import com.valrenix.components.models.text.TextStyle
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

abstract class BaseEditTextComponentViewModelModel(
    open val hint: String = "",
    open val hintStyle: TextStyle = TextStyle(),
    open val textAlign: TextAlign = TextAlign.left,
    open val style: TextStyle = TextStyle(),
    open val onChangeRegex: ((String) -> Unit)? = null,
    open val onFocusChange: ((Boolean) -> Unit)? = null,
    open val label: BaseTextComponentViewModelModel? = null,
    open val maxLength: Int? = null,
    open val errorComponent: StatelessContainerComponentViewModel? = null,
    open val clearFocus: Observable<Boolean>? = null,
    open val focusableId: String? = null,
    open val allowedCharacters: String? = null,
    open val inputType: Int = InputType.TYPE_CLASS_TEXT,
    parentState: BehaviorSubject<Map<String, *>>?,
    viewInformation: ViewDTO,
    attrs: ViewAttributes
) : ComponentViewModel(viewInformation, attrs) {

    /**
     * This is null when the view has no events, and it stays a var so it can be replaced. When the
     * subject is null, the callback still exists but publishes nothing.
     */
    var onChangeText: ((String?) -> Unit)? = viewInformation.events?.mapOnChange(parentState)

    /**
     * A missing change string falls back to an empty string before takeKeys runs. The typed text
     * is passed unchanged as the published value.
     */
    private fun EventsDTO.mapOnChange(subject: BehaviorSubject<Map<String, *>>?): (String?) -> Unit = {
        subject?.publishValueToState((change ?: "").takeKeys(), it)
    }
}
