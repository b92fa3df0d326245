package com.valrenix.components.models.cardExpirationDateEditText

import android.text.InputType
import com.valrenix.components.dtos.EventsDTO
import com.valrenix.components.dtos.ViewDTO
import com.valrenix.components.extensions.takeKeys
import com.valrenix.components.extensions.updateStateMap
import com.valrenix.components.mappers.ViewAttributes
import com.valrenix.components.models.base.BoxDecorator
import com.valrenix.components.models.base.CornerRadius
import com.valrenix.components.models.container.StatelessContainerComponentViewModel
import com.valrenix.components.models.editText.BaseEditTextComponentViewModelModel
import com.valrenix.components.models.editText.TextValidator
import com.valrenix.components.models.text.BaseTextComponentViewModelModel
import com.valrenix.components.models.text.TextAlign
import com.valrenix.components.models.text.TextStyle
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * Data class for the card expiration edit text: it passes parentState, viewInformation and
 * attributes on to BaseEditTextComponentViewModelModel and adds separate month and year callbacks
 * built from the view's events.
 */
data class CardExpirationDateEditTextComponentViewModelModel(
    override val hint: String = "",
    override val hintStyle: TextStyle = TextStyle(),
    override val textAlign: TextAlign = TextAlign.left,
    override val style: TextStyle = TextStyle(),
    override val decorator: BoxDecorator? = null,
    override val cornerRadius: CornerRadius = CornerRadius(),
    override val label: BaseTextComponentViewModelModel? = null,
    override val errorComponent: StatelessContainerComponentViewModel? = null,
    override val clearFocus: Observable<Boolean>? = null,
    override val onFocusChange: ((Boolean) -> Unit)? = null,
    override val focusableId: String? = null,
    override val inputType: Int = InputType.TYPE_CLASS_TEXT,
    val validators: List<TextValidator>? = null,
    val text: String? = null,
    val parentState: BehaviorSubject<Map<String, *>>?,
    val viewInformation: ViewDTO,
    val attributes: ViewAttributes,
    ) : BaseEditTextComponentViewModelModel(
        parentState = parentState,
        viewInformation = viewInformation,
        attrs = attributes,
) {
    /**
     * Null when viewInformation carries no events, so callers must null-check before invoking;
     * being var, it can be replaced after construction.
     */
    var onChangeMonth: ((String?) -> Unit)? = null
    var onChangeYear: ((String?) -> Unit)? = null

    /**
     * Falls back to 0.0f when attributes give no weight.
     */
    override val weight: Float = attributes.weight ?: 0.0f

    init {
        // Both callbacks capture the same parentState subject, so month and year writes land in
        // one shared state map.
        onChangeMonth = viewInformation.events?.mapOnChangeMonth(parentState)
        onChangeYear = viewInformation.events?.mapOnChangeYear(parentState)
    }

    // Pushes the entered month into the parent state under the keys of the change-month event.
    private fun EventsDTO.mapOnChangeMonth(parentState: BehaviorSubject<Map<String, *>>?): (String?) -> Unit {
        // The lambda reads changeMonth on every call, not once when built. It does nothing when
        // changeMonth is null, when takeKeys yields an empty result (takeIf turns it into null),
        // or when parentState is null. Otherwise it takes the subject's current value, writes data
        // under those keys with updateStateMap and emits the new map with onNext.
        return { data ->
            changeMonth
                ?.takeKeys()
                .takeIf { it?.isNotEmpty() == true }
                ?.let { keys ->
                    parentState?.let { subject ->
                        subject.onNext(subject.value.updateStateMap(keys, data))
                    }
                }
        }
    }

    // Pushes the entered year into the parent state under the keys of the change-year event.
    private fun EventsDTO.mapOnChangeYear(parentState: BehaviorSubject<Map<String, *>>?): (String?) -> Unit {
        // Same flow as the month lambda, but keyed by changeYear, so the year goes to its own keys
        // in the shared map.
        return { data ->
            changeYear
                ?.takeKeys()
                .takeIf { it?.isNotEmpty() == true }
                ?.let { keys ->
                    parentState?.let { subject ->
                        subject.onNext(subject.value.updateStateMap(keys, data))
                    }
                }
        }
    }
}
