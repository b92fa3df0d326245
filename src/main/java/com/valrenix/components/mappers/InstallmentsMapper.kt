/*
 * Builds the installments view model from a ViewDTO. It resolves the style, wraps the attributes
 * in DropdownInstallmentsViewAttributes, and builds an inner dropdown model, which becomes the
 * viewModel of the outer InstallmentsDropdownComponentViewModel. Both models, and three listener
 * lambdas, share one nullable state subject. The lambdas write the selected option, the
 * installments code, or a cleared value into that state. When the subject is null, the state-based
 * defaults are null and every listener does nothing.
 */
package com.valrenix.components.mappers

import android.content.Context
import com.valrenix.components.dtos.StyleRefDTO
import com.valrenix.components.dtos.ViewDTO
import com.valrenix.components.extensions.takeKeys
import com.valrenix.components.extensions.updateStateMap
import com.valrenix.components.models.base.publishValueToState
import com.valrenix.components.models.base.spaceEmpty
import com.valrenix.components.models.dropdown.DropdownComponentViewModel
import com.valrenix.components.models.dropdown.DropdownOption
import com.valrenix.components.models.dropdown.InstallmentsDropdownComponentViewModel
import io.reactivex.subjects.BehaviorSubject

fun ViewDTO.toInstallmentsView(
    stateFlow: BehaviorSubject<Map<String, *>>?,
    globalStyles: List<StyleRefDTO>? = null
): InstallmentsDropdownComponentViewModel {
    val style = globalStyles?.find { it.ref == this.styleRef }?.props
    val attributes = DropdownInstallmentsViewAttributes(this.attributes, style, globalStyles)
    return createView(attributes, stateFlow)
}

private fun ViewDTO.createView(
    viewAttributes: DropdownInstallmentsViewAttributes,
    stateFlow: BehaviorSubject<Map<String, *>>?
): InstallmentsDropdownComponentViewModel {
    // Sizing falls back from the DTO, then to the dropdown attributes, then to a constant. For
    // example, a DTO width of null with an attribute width of 200 gives 200, and both null gives
    // -1.
    val dropdown = DropdownComponentViewModel(
        key = this.key,
        width = this.width ?: viewAttributes.dropdownAttributes.width ?: -1,
        height = this.height ?: viewAttributes.dropdownAttributes.height ?: -2,
        margin = this.margin?.toMap() ?: viewAttributes.dropdownAttributes.margin ?: spaceEmpty(),
        padding = this.padding?.toMap() ?: viewAttributes.dropdownAttributes.padding ?: spaceEmpty(),
        weight = viewAttributes.dropdownAttributes.weight ?: 0f,
        decorator = viewAttributes.dropdownAttributes.decorator,
        cornerRadius = viewAttributes.dropdownAttributes.cornerRadius,
        dropDownViewModel = viewAttributes.dropdownAttributes.dropDownText,
        label = viewAttributes.dropdownAttributes.label,
        listItem = viewAttributes.dropdownAttributes.listItem,
        keySelected = viewAttributes.dropdownAttributes.keySelected,
        options = viewAttributes.dropdownAttributes.options?.toMap() ?: listOf(),
        defaultSelected = stateFlow?.let { viewAttributes.dropdownAttributes.getDefaultSelected(it) },
        parentState = stateFlow,
        viewInformation = this,
        attrs = viewAttributes.dropdownAttributes,
        placeholder = viewAttributes.dropdownAttributes.placeholder,
        validators = viewAttributes.dropdownAttributes.validator,
        errorComponent = viewAttributes.dropdownAttributes.errorComponent,
        focusableId = viewAttributes.dropdownAttributes.focusableId
    ).apply {
        // The selection listener is attached after construction so it captures the same stateFlow
        // as the model.
        optionSelected = mapOnChange(stateFlow)
    }

    // The outer model takes its sizes from the DTO and constants only, and skips the
    // attribute-level fallbacks the inner dropdown uses.
    return InstallmentsDropdownComponentViewModel(
        key = this.key,
        width = this.width ?: -1,
        height = this.height ?: -2,
        margin = this.margin?.toMap() ?: spaceEmpty(),
        padding = this.padding?.toMap() ?: spaceEmpty(),
        dropdownComponentViewModel = dropdown,
        cardIinKey = stateFlow?.let { viewAttributes.getCurrentCardInformation(it) },
        defaultSelectedIndex = viewAttributes.getDefaultSelectedIndex(),
        setInstallmentsCode = stateFlow.setInstallmentsCode(),
        clearInstallments = stateFlow.clearInstallments()
    )
}

//region Listener
private fun mapOnChange(stateFlow: BehaviorSubject<Map<String, *>>?): (DropdownOption?, Context) -> Unit = { updater, _ ->
        if (updater != null) {
            stateFlow?.publishValueToState(
                "\${installments}".takeKeys(), updater.toMap()
            )
        }
    }

/**
 * The keys are recomputed on every call, and nothing is emitted when they come back empty.
 */
private fun BehaviorSubject<Map<String, *>>?.setInstallmentsCode(): (String?) -> Unit = { updater ->
    val keysToUpdate =
        "\${installments_code}".takeKeys()
    if (keysToUpdate.isNotEmpty()) {
        this?.let { subject ->
            val newMap = subject.value.updateStateMap(keysToUpdate, updater)
            // The subject's current map is rebuilt, and the new map is emitted so that every
            // subscriber sees the updated installments code.
            subject.onNext(newMap)
        }
    }
}

/**
 * It writes null under the installments keys through the same read-update-emit path as
 * setInstallmentsCode.
 */
private fun BehaviorSubject<Map<String, *>>?.clearInstallments(): () -> Unit = {
    val keysToUpdate =
        "\${installments}".takeKeys()
    if (keysToUpdate.isNotEmpty()) {
        this?.let { subject ->
            val newMap = subject.value.updateStateMap(keysToUpdate, null)
            subject.onNext(newMap)
        }
    }
}
//endregion
