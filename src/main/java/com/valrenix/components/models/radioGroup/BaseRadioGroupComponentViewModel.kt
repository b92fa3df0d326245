/*
 * Shared base for radio group models, adding where the radio sits in each option and which key
 * starts selected on top of container behavior.
 */
package com.valrenix.components.models.radioGroup

import com.valrenix.components.models.container.BaseContainerComponentViewModel

/**
 * Both radio group models override these properties.
 */
abstract class BaseRadioGroupComponentViewModel(
    /***
     * Represents the position of the radio button within the RadioGroup.
     */
    open val radioPosition: SelectionPosition = SelectionPosition.left,

    /***
     * Represents the key of the selected index by default
     */
    open val keySelected: String? = null
) : BaseContainerComponentViewModel()
