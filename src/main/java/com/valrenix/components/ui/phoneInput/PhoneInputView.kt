/*
 * Builds a phone number field from a StatelessPhoneInputViewModelModel, turning each optional
 * sub-model into a view through createViewWithModel. The dropdown and edit text share one
 * horizontal row. The edit text's focus callback calls labelStyle, which recolours the label,
 * restyles the dropdown through changeState, and shows or hides the error block.
 */
package com.valrenix.components.ui.phoneInput

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.descendants
import androidx.lifecycle.Lifecycle
import com.valrenix.components.extensions.setUpStyle
import com.valrenix.components.models.base.CornerRadius
import com.valrenix.components.models.phoneInput.StatelessPhoneInputViewModelModel
import com.valrenix.components.ui.dropdown.StatelessDropdownView
import com.valrenix.components.ui.editText.BaseEditTextView
import com.valrenix.components.ui.factories.createViewWithModel

class PhoneInputView(
    context: Context,
    private val lifecycle: Lifecycle,
    private val model: StatelessPhoneInputViewModelModel
) : LinearLayout(context) {

    /**
     * Horizontal, vertically centred row that holds the dropdown and edit text side by side,
     * placed between the label and the error block.
     */
    private val container = LinearLayout(context)

    private var errorComponent: LinearLayout? = null
    private var label: AppCompatTextView? = null
    private var dropDown: StatelessDropdownView? = null
    private var editText: BaseEditTextView? = null

    init {
        setUpStyle(this, this.model)

        orientation = VERTICAL

        container.orientation = HORIZONTAL
        container.gravity = Gravity.CENTER_VERTICAL

        // Each part is optional: a null sub-model leaves its field null, and that view is never
        // added. The casts throw ClassCastException if the factory builds a different view type
        // for a sub-model.
        errorComponent = model.errorComponent?.let { createViewWithModel(context, lifecycle, it) as LinearLayout }
        label = model.label?.let { createViewWithModel(context, lifecycle, it) as AppCompatTextView }
        dropDown = model.dropDown?.let { createViewWithModel(context, lifecycle, it) as StatelessDropdownView }
        editText = model.editText?.let { createViewWithModel(context, lifecycle, it) as BaseEditTextView }
        // The error state is read from the edit text on each focus change, so the label, dropdown
        // and error block only update when focus moves.
        editText?.onFocusChange = {
            labelStyle(it, editText?.isError ?: false)
        }

        addViews()
    }

    /**
     * Sets the vertical order: label on top, then the dropdown and edit text row, then the error
     * block. Within the row, the dropdown and edit text share space by weights 0.6 and 0.4.
     */
    private fun addViews() {
        dropDown?.let {
            container.addView(
                it,
                LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT,
                    0.6f
                )
            )
        }

        editText?.let {
            container.addView(
                it,
                LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT,
                    0.4f
                )
            )
        }
        label?.let {
            addView(it)
        }

        addView(container)

        errorComponent?.let {
            addView(it)
        }
    }

    /**
     * There are three cases. Focused with an error keeps the label's style colour and marks the
     * dropdown selected and errored. Focused without an error uses the decorator's focused colour
     * and marks it selected. Unfocused uses the style colour and marks it unselected, even when in
     * error. The dropdown is restyled only when the label has a decorator, and its corner radius
     * defaults to CornerRadius().
     */
    private fun labelStyle(isEditTextInFocus: Boolean, isEditTextError: Boolean) {
        if (isEditTextInFocus) {
            if (isEditTextError) {
                label?.setTextColor(Color.parseColor(model.label?.style?.color))
                model.label?.decorator?.let {
                    dropDown?.changeState(
                        it,
                        model.dropDown?.cornerRadius ?: CornerRadius(),
                        isSelected = true,
                        isError = true
                    )
                }
            } else {
                model.label?.decorator?.focused?.color?.let { label?.setTextColor(Color.parseColor(it)) }
                model.label?.decorator?.let {
                    dropDown?.changeState(
                        it,
                        model.dropDown?.cornerRadius ?: CornerRadius(),
                        isSelected = true,
                        isError = false
                    )
                }
            }
        } else {
            label?.setTextColor(Color.parseColor(model.label?.style?.color))
            model.label?.decorator?.let {
                dropDown?.changeState(
                    it,
                    model.dropDown?.cornerRadius ?: CornerRadius(),
                    isSelected = false,
                    isError = false
                )
            }
        }

        // Independent of focus, every AppCompatTextView nested anywhere in the error block
        // receives the edit text's current error message.
        if (isEditTextError) {
            errorComponent?.visibility = VISIBLE

            errorComponent?.descendants?.forEach { view ->
                if (view is AppCompatTextView) {
                    view.text = editText?.errorMessage
                }
            }
        } else {
            errorComponent?.visibility = GONE
        }
    }
}
