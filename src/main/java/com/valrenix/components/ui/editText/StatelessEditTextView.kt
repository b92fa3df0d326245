/*
 * Builds an edit-text field configured once from fixed model values. The text resource is resolved
 * and shown, and the model's validator list is applied during construction, with no streams or
 * lifecycle callbacks involved.
 */
package com.valrenix.components.ui.editText

import android.content.Context
import androidx.lifecycle.Lifecycle
import com.valrenix.components.extensions.findResource
import com.valrenix.components.models.editText.StatelessEditTextComponentViewModelModel

internal class StatelessEditTextView(
    context: Context,
    model: StatelessEditTextComponentViewModelModel,
    lifecycle: Lifecycle
) : BaseEditTextView(context, lifecycle, model) {

    init {
        setStateText(model.text.findResource(context))
        setValidators(model)
    }

    private fun setValidators(model: StatelessEditTextComponentViewModelModel) {
        validators = model.validators
    }
}
