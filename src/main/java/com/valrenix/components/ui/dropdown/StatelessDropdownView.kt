/*
 * Renders a tap-to-open dropdown field: a bordered box that shows a floating label with the chosen
 * text, or a placeholder, and optionally an error view below it. Tapping the box or its icon opens
 * a bottom-sheet list built from the current options. A pick from that list is published through
 * the view model callback, shown in the box, and marked in the sheet. Validation runs over the
 * selected key and swaps the box background between its active and error decorations. The options
 * setter, the selected item and the error view all share state, so selection and error display
 * stay in step.
 */
package com.valrenix.components.ui.dropdown

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.lifecycle.Lifecycle

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.valrenix.components.extensions.createDrawableDecorator
import com.valrenix.components.extensions.findResource
import com.valrenix.components.extensions.setDynamicMaxLines
import com.valrenix.components.extensions.setDynamicTextAlign
import com.valrenix.components.extensions.setDynamicTextStyle
import com.valrenix.components.extensions.setUpStyle
import com.valrenix.components.models.base.BoxColorDecorator
import com.valrenix.components.models.base.BoxDecorator
import com.valrenix.components.models.base.CornerRadius
import com.valrenix.components.models.base.validate
import com.valrenix.components.models.dropdown.DropdownComponentViewModel
import com.valrenix.components.models.dropdown.DropdownOption
import com.valrenix.components.models.editText.TextValidator
import com.valrenix.components.ui.factories.createViewWithModel
import com.valrenix.payments.R
import com.valrenix.payments.features.base.ui.views.BottomSheetSpinnerDialog
import com.valrenix.payments.features.base.ui.views.ListItem

import androidx.core.content.ContextCompat

internal class StatelessDropdownView(
    private val context: Context,
    private val lifecycle: Lifecycle,
    private val optionViewModel: DropdownComponentViewModel
) : LinearLayout(context) {

    /**
     * Inflated with no parent; addViews later attaches it as the first child with full width and
     * wrap-content height.
     */
    private val dropdownView = inflate(context, R.layout.stateless_dropdown_view_layout, null)
    private val textConstraintLayout: ConstraintLayout = dropdownView.findViewById(R.id.stateless_dropdown_text_container)
    private val labelTextView: AppCompatTextView = dropdownView.findViewById(R.id.stateless_dropdown_label)
    private val dropDownTextView: AppCompatTextView = dropdownView.findViewById(R.id.stateless_dropdown_text)
    private val dropDownTextPlaceHolderView = dropdownView.findViewById<AppCompatTextView>(R.id.stateless_dropdown_text_placeholder)
    private val dropDownIcon = dropdownView.findViewById<ImageView>(R.id.stateless_dropdown_icon)

    private val bottomSheetSpinnerDialog = BottomSheetSpinnerDialog(context, R.style.YunoBottomSheetDialogTheme)

    val key = optionViewModel.key
    /**
     * Assigning options rebuilds the sheet's list and then shows either the model's default
     * selection or its placeholder. The declared initializer sets the backing field directly, so
     * the setter first runs from init.
     */
    var options: List<DropdownOption> = listOf()
        set(value) {
            field = value
            // Each option becomes a list item whose id is the option key, which the by-code
            // selection handler uses to match it back; a missing description becomes an empty
            // label.
            bottomSheetSpinnerDialog.setOptionsByCode(value.map { ListItem(code = it.description.orEmpty(), id = it.key) })
            optionViewModel.defaultSelected?.let {
                setSelectedItem(it)
            } ?: run {
                selectedItem = null
                setPlaceHolderText(optionViewModel.placeholder)
            }
        }
    /**
     * The built view must be a LinearLayout, or the cast throws while the view is being
     * constructed.
     */
    private var errorComponent: LinearLayout? = optionViewModel.errorComponent?.let { createViewWithModel(context, lifecycle, it) as LinearLayout }
    private var validators: List<TextValidator>? = null

    /**
     * Holds the option last passed to setSelectedItem, possibly null; validation reads its key.
     */
    private var selectedItem: DropdownOption? = null

    private var errorMessage: String? = null

    /**
     * The steps run in order: the sheet content and its selection handlers are set up before
     * options is assigned, and that assignment then marks the default item in the sheet.
     */
    init {
        setUpStyle(dropdownView, optionViewModel)
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        tag = optionViewModel.focusableId

        addTextViewsStyles()
        addViews()
        addSpinnerStyle()
        setUpBottomSheetDialog()
        setOnClickListener {
            bottomSheetSpinnerDialog.show()
        }
        setIconClickListener()
        options = optionViewModel.options
        validators = optionViewModel.validators
    }

    private fun setIconClickListener() {
        dropDownIcon.setOnClickListener {
            bottomSheetSpinnerDialog.show()
        }
    }

    private fun addSpinnerStyle() {
        // Draws the non-error, non-focused state; nothing changes if the model has no decorator.
        optionViewModel.decorator?.let { changeState(it, optionViewModel.cornerRadius, false, false) }
    }

    private fun addTextViewsStyles() {
        this.labelTextView.setDynamicTextAlign(optionViewModel.label.textAlign)
        this.labelTextView.setDynamicTextStyle(optionViewModel.label.style)
        this.labelTextView.setDynamicMaxLines(optionViewModel.label)
        this.labelTextView.text = optionViewModel.label.text.findResource(context)

        this.dropDownTextView.setDynamicTextAlign(optionViewModel.dropDownViewModel.textAlign)
        this.dropDownTextView.setDynamicTextStyle(optionViewModel.dropDownViewModel.style)
        this.dropDownTextView.setDynamicMaxLines(optionViewModel.dropDownViewModel)
    }

    private fun addViews() {
        addView(dropdownView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        errorComponent?.let {
            addView(it)
        }
    }

    /**
     * Also restores the normal background, so any selection clears a shown error.
     */
    private fun hideError() {
        errorComponent?.visibility = View.GONE
        addSpinnerStyle()
    }

    /**
     * Every AppCompatTextView child of the error view gets the message. Background: the given
     * decorator is used if present, else the model's. If neither exists, the method returns and
     * the background stays as it was.
     */
    private fun showError(message: String, decorator: BoxDecorator?, cornerRadius: CornerRadius) {
        errorMessage = message.findResource(context)
        errorComponent?.visibility = View.VISIBLE
        errorComponent?.children?.filter {
            it is AppCompatTextView
        }?.forEach {
            if (it is AppCompatTextView) {
                it.text = message.findResource(context)
            }
        }
        decorator?.let { changeState(it, cornerRadius, false, true) } ?: run {
            val decoratorForError: BoxDecorator = optionViewModel.decorator ?: return
            changeState(decoratorForError, optionViewModel.cornerRadius, false, true)
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the label and value areas in the layout while the
     * placeholder shows.
     */
    private fun hideLabel() {
        this.labelTextView.visibility = View.INVISIBLE
        this.dropDownTextView.visibility = View.INVISIBLE
        this.dropDownTextPlaceHolderView.visibility = View.VISIBLE
    }

    private fun showLabel() {
        this.labelTextView.visibility = View.VISIBLE
        this.dropDownTextView.visibility = View.VISIBLE
        this.dropDownTextPlaceHolderView.visibility = View.INVISIBLE
    }
    private fun publishSelectedItem(position: Int) {
        // The event carries the assigned option at that position when the model has options;
        // otherwise it carries a copy of the assigned option whose editTextDescription falls back
        // to its description.
        if (optionViewModel.options.isNotEmpty()) {
            optionViewModel.optionSelected?.invoke(options[position], context)
        } else if (options.isNotEmpty()) {
            optionViewModel.optionSelected?.invoke(options[position].run {
                DropdownOption(key, description, editTextDescription ?: description, metadata)
            }, context)
        }
    }

    private fun setUpBottomSheetDialog() {
        val bottomSheetView =
            LayoutInflater.from(context).inflate(R.layout.bottom_sheet_spinner_dialog_layout, null).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    (context.resources.displayMetrics.heightPixels * 0.85).toInt()
                )
            }
        // Setting the content first gives bottomSheetView the parent that BottomSheetBehavior.from
        // needs; from throws if that parent has no BottomSheetBehavior in its layout params.
        bottomSheetSpinnerDialog.setContentView(bottomSheetView)
        val behavior = BottomSheetBehavior.from(bottomSheetView.parent as View)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            // Keeps the sheet expanded whenever its state changes
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
        // A pick by position looks up the option by index; getOrNull yields null when the index is
        // out of range, which clears the displayed text.
        bottomSheetSpinnerDialog.setOnSelectedItem { _, position ->
            publishSelectedItem(position)
            setSelectedItem(options.getOrNull(position))
            bottomSheetSpinnerDialog.setItemSelected(position)
        }
        // A pick by code matches the list item id back to an option key.
        bottomSheetSpinnerDialog.setOnSelectedItemByCode { item, position ->
            publishSelectedItem(position)
            setSelectedItem(options.find { it.key == item.id })
            bottomSheetSpinnerDialog.setItemSelected(position)
        }
    }

    /**
     * The placeholder uses the dropdown text style with only the color replaced, and prefers
     * editTextDescription over description.
     */
    private fun setPlaceHolderText(option: DropdownOption){
        hideLabel()
        dropDownTextPlaceHolderView.setDynamicTextStyle(optionViewModel.dropDownViewModel.style.copy(color = "#6C6F75"))
        dropDownTextPlaceHolderView.text = (option.editTextDescription ?: option.description ?: "").findResource(context)
        dropDownTextPlaceHolderView.setPadding(0, 0, 0, 0)
    }

    /**
     * Public entry point used by the options setter and the sheet handlers. It always hides the
     * error and shows the label.
     */
    fun setSelectedItem(option: DropdownOption?) {
        selectedItem = option
        hideError()
        showLabel()
        dropDownTextView.setDynamicTextStyle(optionViewModel.dropDownViewModel.style)
        // Text shown prefers editTextDescription, then description, and is empty for a null
        // option.
        dropDownTextView.text = (option?.let{ option.editTextDescription ?: option.description } ?: "").findResource(context)
        dropDownTextView.setPadding(0, 0, 0, 0)
        // indexOfFirst gives -1 when the option is null or not in options, and -1 is passed on to
        // the sheet.
        bottomSheetSpinnerDialog.setItemSelected(options.indexOfFirst { it == option })
    }

    /**
     * Validators run in order and stop at the first failure, which is shown at once. So the result
     * is all true values, or true values followed by a single false, e.g. [true, false].
     */
    private fun validateValidators(validators: List<TextValidator>): List<Boolean> {
        val valid = mutableListOf<Boolean>()
        for (item in validators) {
            var isConditionValid = false
            var conditionErrorMessage = ""
            // Only the onError callback sets the outcome. A validator that never calls it counts
            // as failed, with an empty message.
            item.validate(selectedItem?.key, null, null, { isValid, errorMessage ->
                isConditionValid = isValid
                conditionErrorMessage = errorMessage
            })
            valid.add(isConditionValid)
            if (!isConditionValid) {
                showError(conditionErrorMessage, optionViewModel.decorator, optionViewModel.cornerRadius)
                break
            }
        }

        return valid
    }

    /**
     * With no validators from the model, a single "no_empty" check using the field-required string
     * is applied instead.
     */
    fun validate() {
        val validResult = validators?.let { validateValidators(it) } ?: run {
            val validator = TextValidator("no_empty", errorMessage = context.getString(R.string.field_required))
            validateValidators(listOf(validator))
        }
        // An empty result list also passes, because all on an empty list is true.
        if (validResult.all { it }) {
            errorComponent?.visibility = View.GONE
        }
    }

    /**
     * Picks the error colors when error is set, otherwise the focused or active ones. A missing
     * color set falls back to the bg_edit_text drawable.
     */
    internal fun changeState(decorator: BoxDecorator, cornerRadius: CornerRadius, isSelected: Boolean, isError: Boolean) {
        var backgroundDecorator: BoxColorDecorator? = null
        backgroundDecorator = if (isError) {
            decorator.error
        } else {
            if (isSelected) decorator.focused else decorator.active
        }

        val backgroundDrawable = backgroundDecorator?.let { decorator ->
            createDrawableDecorator(decorator, cornerRadius, decorator.borderWidth)
        } ?: ContextCompat.getDrawable(context, R.drawable.bg_edit_text)

        dropdownView.background = backgroundDrawable
    }

}
