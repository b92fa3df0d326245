/*
 * Displays a selected option as a form field and opens a bottom-sheet picker when any visible part
 * of it is tapped. The init block builds a row with an optional icon, a column holding a label
 * above the value, and a dropdown arrow, with error text below the row. It then reads the title
 * attribute, applies styles and wires up the picker. A pick comes back through one of two picker
 * callbacks, which update the text, icon and label, forward to onItemSelected or
 * onItemByCodeSelected, move focus on and clear the error. Validation needs a code item whenever
 * the view is visible.
 */
package com.valrenix.payments.features.base.ui.views

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.valrenix.components.extensions.toDpDimension
import com.valrenix.payments.R
import com.valrenix.payments.features.payment.ui.views.YunoStyles
import com.valrenix.payments.features.payment.ui.views.YunoStylesImpl

class SpinnerSearchFieldItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs), YunoStyles by YunoStylesImpl(context, attrs) {

    private var removeBackground = false
    /**
     * Each assignment is pushed straight to the picker, and setSelectedItemByCode searches this
     * list, so options must be assigned before an item is selected.
     */
    var optionsByCode: List<ListItem> = emptyList()
        set(value) {
            field = value
            bottomSheetSpinnerDialog.setOptionsByCode(value)
        }
    var onItemSelected: ((item: String, position: Int) -> Unit)? = null
    /**
     * fromController is true when setSelectedItemByCode caused the selection and false when the
     * user picked in the sheet.
     */
    var onItemByCodeSelected: ((item: ListItem?, position: Int, fromController: Boolean) -> Unit)? = null
    var currentState: EditTextState = EditTextState.NORMAL

    private val textViewLabel: TextView = TextView(context)
    private val dropdownIcon: ImageView = ImageView(context)
    private val optionContainer: LinearLayout = LinearLayout(context)
    private val mainContainer: LinearLayout = LinearLayout(context)
    private val icon: ImageView = ImageView(context)
    private val text: TextView = TextView(context)
    private val textViewError: TextView = TextView(context)
    private var itemSelected: String? = null
    /**
     * When false, a pick in the sheet neither resets the background nor hands focus to the next
     * view.
     */
    private var focusNextView = true
    private var itemSelectedByCode: ListItem? = null
    internal var selectedItemByCode: ListItem?
        get() = getSelectedItemByCode()
        set(value) = setSelectedItemByCode(value)

    // The accessor forms the callers use for the properties and the check above and below.
    internal fun setOptionsByCode(options: List<ListItem>) { optionsByCode = options }
    internal fun getOptionsByCode(): List<ListItem> = optionsByCode
    internal fun setOnItemByCodeSelected(listener: ((item: ListItem?, position: Int, fromController: Boolean) -> Unit)?) {
        onItemByCodeSelected = listener
    }
    @get:JvmName("validateRegexHasNotError")
    val validateRegexHasNotError: Boolean get() = getValidateRegexHasNotError()

    /**
     * With an item selected this text is shown on error; otherwise emptyTextError, the
     * required-field message, is shown.
     */
    private var normalTextError: String? = ""
    private var emptyTextError: String = context.getString(R.string.field_required)

    private val bottomSheetSpinnerDialog: BottomSheetSpinnerDialog =
        BottomSheetSpinnerDialog(context, R.style.YunoBottomSheetDialogTheme)

    /**
     * setStyle ends with hideLabel, so a fresh field shows the title only as the hint.
     * setUpBottomSheetDialog must run before any click can show the sheet.
     */
    init {
        isFocusable = true
        isFocusableInTouchMode = true
        orientation = VERTICAL
        optionContainer.orientation = VERTICAL
        mainContainer.orientation = HORIZONTAL
        mainContainer.gravity = Gravity.CENTER_VERTICAL

        addViews()
        attrs?.let { readAttrs(it) }
        setStyle()
        setUpBottomSheetDialog()
        setOnClickListener { bottomSheetSpinnerDialog.show() }
        text.setOnClickListener { bottomSheetSpinnerDialog.show() }
        textViewLabel.setOnClickListener { bottomSheetSpinnerDialog.show() }
        dropdownIcon.setOnClickListener { bottomSheetSpinnerDialog.show() }
    }

    private fun addViews() {
        var params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        dropdownIcon.setImageResource(R.drawable.ic_arrow_new_drop_down)
        optionContainer.addView(textViewLabel, params)
        params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        optionContainer.addView(text, params)

        // The icon is 28x20 dp and stays GONE until an item with an iconUrl is shown.
        params = LayoutParams(28.toDpDimension(), 20.toDpDimension())
        params.gravity = Gravity.CENTER_VERTICAL
        params.marginEnd =
            context.resources.getDimension(R.dimen.yuno_spacing_standard).toInt()
        mainContainer.addView(icon, params)
        icon.visibility = GONE

        // Weight 1 lets the label/value column take all width the icon and arrow leave, which
        // keeps the arrow at the end.
        mainContainer.addView(
            optionContainer,
            LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            ).apply { weight = 1f }
        )
        mainContainer.addView(
            dropdownIcon,
            LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                marginEnd = context.resources.getDimension(R.dimen.yuno_spacing_large).toInt()
            })
        // The end padding is zero because the arrow already carries its own end margin.
        mainContainer.setPadding(
            context.resources.getDimension(R.dimen.yuno_spacing_large).toInt(),
            context.resources.getDimension(R.dimen.yuno_spacing_xxxstandard).toInt(),
            0,
            context.resources.getDimension(R.dimen.yuno_spacing_xxstandard).toInt()
        )
        params = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        addView(mainContainer, params)

        // add error text
        addView(
            textViewError,
            LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = context.resources.getDimension(R.dimen.yuno_spacing_standard).toInt()
            })
    }

    /**
     * The visible label takes the vertical space, so the value text loses the padding that
     * hideLabel gives it.
     */
    private fun showLabel() {
        textViewLabel.visibility = VISIBLE
        text.setPadding(0, 0, 0, 0)
    }

    /**
     * Standard padding above and below keeps the hint-only field about as tall as the
     * label-plus-value layout.
     */
    private fun hideLabel() {
        textViewLabel.visibility = GONE
        text.setPadding(
            0,
            context.resources.getDimension(R.dimen.yuno_spacing_standard).toInt(),
            0,
            context.resources.getDimension(R.dimen.yuno_spacing_standard).toInt()
        )
    }

    /**
     * Once a value is shown the hint is cleared. Only setLabelText sets it again.
     */
    private fun hideHint() {
        text.hint = ""
    }

    /**
     * spinner_title is the only attribute read. recycle releases the TypedArray after use.
     */
    private fun readAttrs(attrs: AttributeSet) {
        context.obtainStyledAttributes(attrs, R.styleable.SpinnerFieldItemView).run {
            if (hasValue(R.styleable.SpinnerFieldItemView_spinner_title)) {
                setLabelText(getString(R.styleable.SpinnerFieldItemView_spinner_title).orEmpty())
            }
            recycle()
        }
    }

    private fun setStyle() {
        textViewError.visibility = GONE
        textViewError.setStyleErrorView()
        text.ellipsize = TextUtils.TruncateAt.END
        text.maxLines = 1
        textViewLabel.ellipsize = TextUtils.TruncateAt.END
        textViewLabel.maxLines = 1

        textViewLabel.setTextAppearance(R.style.TextMicro_NeutralB)
        text.setTextAppearance(R.style.TextBody_NeutralB)
        text.gravity = Gravity.CENTER_VERTICAL

        mainContainer.setBackgroundState(EditTextState.NORMAL)
        hideLabel()
    }

    /**
     * Returns true when the view is not VISIBLE or a code item is held, and shows or hides the
     * error view to match. A pick through the plain string callback does not set
     * itemSelectedByCode, so it does not satisfy this check.
     */
    fun getValidateRegexHasNotError(): Boolean {
        var valid = true
        if (visibility == VISIBLE && getSelectedItemByCode() == null) {
            valid = false
            onViewError(true)
        } else {
            onViewError(false)
        }
        return valid
    }

    /**
     * The item is matched by code, falling back to the first option. With options [A, B], code B
     * gives B, while code C or null gives A. With an empty list the result is null: the text
     * clears, the icon hides and indexOf yields -1. The label appears only when a code was
     * requested. The callback fires with fromController true even for the fallback.
     */
    fun setSelectedItemByCode(itemByCode: ListItem?) {
        val selectedItem =
            optionsByCode.firstOrNull { it.code == itemByCode?.code } ?: optionsByCode.firstOrNull()
        itemSelectedByCode = selectedItem
        val itemBasedOnSelected = selectedItem

        text.text = itemBasedOnSelected?.code

        itemBasedOnSelected?.iconUrl?.let { iconUrl ->
            Glide.with(context).load(iconUrl).into(icon)
            icon.visibility = VISIBLE
        } ?: run {
            icon.visibility = GONE
        }

        itemSelectedByCode = itemBasedOnSelected
        if (itemByCode != null) showLabel() // Se solicito un codigo, entonces muestra label
        bottomSheetSpinnerDialog.setItemSelected(optionsByCode.indexOf(itemBasedOnSelected))
        onItemByCodeSelected?.invoke(itemBasedOnSelected, optionsByCode.indexOf(itemBasedOnSelected), true)
    }

    fun getSelectedItemByCode(): ListItem? {
        return itemSelectedByCode
    }

    private fun setUpBottomSheetDialog() {
        // The view is inflated without a parent, so its layout params are set by hand. Its height
        // is 85% of the screen, so a 2000 px display gives 1700 px.
        val root = LayoutInflater.from(context).inflate(
            R.layout.bottom_sheet_spinner_dialog_layout,
            null
        )

        root.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            (context.resources.displayMetrics.heightPixels * 0.85).toInt()
        )
        bottomSheetSpinnerDialog.setContentView(root)

        val parent = root.parent as View
        val bottomSheetBehavior = BottomSheetBehavior.from(parent)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED

        // Aqui le seteo un listener solo para que si llegase a caer en un estado
        // colapsado que se pueda volver a expandir
        val bottomSheetCallBack = object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
        }

        bottomSheetBehavior.addBottomSheetCallback(bottomSheetCallBack)

        // A string pick records itemSelected only. Validation and the error text still see no code
        // selection.
        bottomSheetSpinnerDialog.setOnSelectedItem { item, position ->
            showLabel()
            hideHint()
            text.text = item
            itemSelected = item
            bottomSheetSpinnerDialog.setItemSelected(position)
            onItemSelected?.invoke(item, position)
            focusNextView()
            // This runs after focusNextView, so the background reflects where focus ended up:
            // FOCUS if this view still has it, otherwise NORMAL.
            onViewError(false)
        }

        // Mirrors setSelectedItemByCode for a pick made in the sheet. It reports fromController
        // false and also moves focus on.
        bottomSheetSpinnerDialog.setOnSelectedItemByCode { item, position ->
            showLabel()
            hideHint()
            text.text = item.code

            item.iconUrl?.let { iconUrl ->
                Glide.with(context).load(iconUrl).into(icon)
                icon.visibility = VISIBLE
            } ?: run {
                icon.visibility = GONE
            }

            itemSelectedByCode = item
            bottomSheetSpinnerDialog.setItemSelected(position)
            onItemByCodeSelected?.invoke(item, position, false)
            focusNextView()
            onViewError(false)
        }
    }

    /**
     * The flag makes every later onViewError call only clear the background and return, so error
     * text and state backgrounds are no longer applied.
     */
    fun removeBackground() {
        mainContainer.setBackgroundResource(0)
        removeBackground = true
    }

    private fun onViewError(isError: Boolean) {
        if (removeBackground) {
            removeBackground()
            return
        }

        textViewError.text = if (getSelectedItemByCode() != null) normalTextError else emptyTextError
        textViewError.visibility = if (isError) VISIBLE else GONE
        // The error state wins over focus, and focus wins over normal.
        when {
            isError -> mainContainer.setBackgroundState(EditTextState.ERROR)
            hasFocus() -> mainContainer.setBackgroundState(EditTextState.FOCUS)
            else -> mainContainer.setBackgroundState(EditTextState.NORMAL)
        }
    }

    private fun focusNextView() {
        if (focusNextView) {
            mainContainer.setBackgroundState(EditTextState.NORMAL)
            findAndFocusNextView()
        }
    }

    internal fun setFocusNextView(value: Boolean) {
        focusNextView = value
    }

    fun setLabelText(labelText: String) {
        textViewLabel.text = labelText
        text.hint = labelText
    }

    /**
     * The no-argument requestFocus call resolves to View.requestFocus, not back to this method,
     * because Kotlin prefers the candidate that needs no default argument. With allowChangeStyle
     * the focus background is painted first, whatever the focus result.
     */
    fun requestFocus(allowChangeStyle: Boolean = false): Boolean {
        if (allowChangeStyle) mainContainer.setBackgroundState(EditTextState.FOCUS)
        return requestFocus()
    }
}

/**
 * Styles the error line: a small text appearance, an error icon at the start with standard
 * padding, and text centred vertically beside the icon.
 */
private fun TextView.setStyleErrorView() {
    setTextAppearance(R.style.TextSmall_Primary4)
    setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_info_error, 0, 0, 0)
    compoundDrawablePadding = resources.getDimensionPixelSize(R.dimen.yuno_spacing_standard)
    gravity = Gravity.CENTER_VERTICAL
}
