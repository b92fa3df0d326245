/*
 * Holds the settings for a dropdown component: layout, text sub-models, options, placeholder,
 * validators and a shared reactive state subject. When the view information carries events,
 * optionSelected is built once at construction. It writes the chosen option into parentState under
 * the keys taken from the selected event. Callers pass an option and a Context, and the Context is
 * ignored.
 */
package com.valrenix.components.models.dropdown

import android.content.Context
import android.view.ViewGroup
import com.valrenix.components.dtos.EventsDTO
import com.valrenix.components.dtos.ViewDTO
import com.valrenix.components.extensions.takeKeys
import com.valrenix.components.extensions.updateStateMap
import com.valrenix.components.mappers.DropdownViewAttributes
import com.valrenix.components.models.base.BoxDecorator
import com.valrenix.components.models.base.ComponentViewModel
import com.valrenix.components.models.base.CornerRadius
import com.valrenix.components.models.base.SpaceModelView
import com.valrenix.components.models.base.spaceEmpty
import com.valrenix.components.models.container.StatelessContainerComponentViewModel
import com.valrenix.components.models.editText.TextValidator
import com.valrenix.components.models.text.BaseTextComponentViewModelModel
import com.valrenix.components.models.text.StatelessTextComponentViewModelModel
import io.reactivex.subjects.BehaviorSubject

data class DropdownComponentViewModel(
    override val key: String? = null,
    override var width: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
    override var height: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
    override var margin: SpaceModelView = spaceEmpty(),
    override var padding: SpaceModelView = spaceEmpty(),
    override val weight: Float = 0f,
    override val decorator: BoxDecorator? = null,
    override val cornerRadius: CornerRadius = CornerRadius(),
    val dropDownViewModel: BaseTextComponentViewModelModel,
    val label: StatelessTextComponentViewModelModel,
    val listItem: BaseTextComponentViewModelModel? = null,
    val keySelected: String? = null,
    val options: List<DropdownOption> = emptyList(),
    val defaultSelected: DropdownOption? = null,
    val parentState: BehaviorSubject<Map<String, *>>?,
    val viewInformation: ViewDTO? = null,
    val attrs: DropdownViewAttributes? = null,
    val placeholder: DropdownOption,
    val validators: List<TextValidator>? = null,
    val errorComponent: StatelessContainerComponentViewModel? = null,
    val focusableId: String? = null
) : ComponentViewModel() {

    /**
     * Null when viewInformation or its events are null. As a var, it can be replaced after
     * construction.
     */
    var optionSelected: ((DropdownOption?, Context) -> Unit)? = viewInformation?.events?.mapOnChange(
        parentState
    )

    private fun EventsDTO.mapOnChange(
        parentState: BehaviorSubject<Map<String, *>>?
    ): ((DropdownOption?, Context) -> Unit) {
        // Names the EventsDTO receiver, because inside parentState.apply the implicit receiver
        // becomes the subject.
        val events = this@mapOnChange
        // Does nothing if the selected event is absent, its keys are empty, the option is null, or
        // parentState is null. The null check on option is what makes option!! below unable to
        // throw.
        return { option, _ ->
            events.selected?.takeKeys()?.takeIf { it.isNotEmpty() && option != null }
                ?.let { keys ->
                    parentState?.apply {
                        val map = value
                        // Emits the map that updateStateMap builds from the current value, the
                        // keys and option.toMap(), so subscribers of parentState receive the
                        // selection.
                        onNext(
                            map.updateStateMap(
                                keys = keys,
                                value = option!!.toMap()
                            )
                        )
                    }
                }
        }
    }
}
