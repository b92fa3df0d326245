/*
 * Turns component view models into Android view styling and keeps a nested key-value state map.
 * Box decorators become GradientDrawables with corner radii, an optional gradient, a stroke and a
 * fill, and these are combined into a StateListDrawable keyed by view state. Text models set
 * gravity, colour, size, font, letter spacing and decoration. The state helpers read and write
 * nested maps through dot-separated keys, creating inner maps when writing. Other view helpers
 * hide the keyboard or pulse a field, optionally scroll to it, and then move focus into its input.
 */
@file:JvmName("ViewExtensionsKt")
package com.valrenix.components.extensions

import android.R
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.StateSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.children
import androidx.core.widget.NestedScrollView
import com.valrenix.components.models.base.BoxColorDecorator
import com.valrenix.components.models.base.BoxDecorator
import com.valrenix.components.models.base.ComponentViewModel
import com.valrenix.components.models.base.CornerRadius
import com.valrenix.components.models.base.SpaceModelView
import com.valrenix.components.models.text.BaseTextComponentViewModelModel
import com.valrenix.components.models.text.TextAlign
import com.valrenix.components.models.text.TextDecorator
import com.valrenix.components.models.text.TextStyle
import com.valrenix.payments.base.extensions.ui.scrollToView
import com.valrenix.payments.features.base.ui.views.CardEditText
import com.valrenix.payments.features.base.ui.views.TextFieldItemView
import com.valrenix.payments.features.payment.ui.views.DocumentInformationView
import com.valrenix.payments.features.payment.ui.views.PhoneInformationView
import androidx.core.content.res.ResourcesCompat

internal fun createDrawableDecorator(
    boxDecorator: BoxColorDecorator,
    radius: CornerRadius?,
    border: Int?,
    startGradient: List<Int>? = null,
    orientation: GradientDrawable.Orientation? = null,
): Drawable {
    // Every radius and the border width pass through toDpDimension; the background is always a
    // rectangle.
    return GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        radius?.let {
            // GradientDrawable takes eight values, an x and y radius per corner, clockwise from
            // top-left, so each corner repeats one value for both axes.
            cornerRadii = floatArrayOf(
                it.topLeft.toInt().toDpDimension().toFloat(),
                it.topLeft.toInt().toDpDimension().toFloat(),
                it.topRight.toInt().toDpDimension().toFloat(),
                it.topRight.toInt().toDpDimension().toFloat(),
                it.bottomRight.toInt().toDpDimension().toFloat(),
                it.bottomRight.toInt().toDpDimension().toFloat(),
                it.bottomLeft.toInt().toDpDimension().toFloat(),
                it.bottomLeft.toInt().toDpDimension().toFloat()
            )
        }
        // Orientation falls back to TOP_BOTTOM. A non-null backgroundColor below calls setColor,
        // which sets a solid fill in place of these gradient colours.
        if (startGradient != null) {
            colors = startGradient.toIntArray()
            setOrientation(orientation ?: GradientDrawable.Orientation.TOP_BOTTOM)
        }

        // The stroke is drawn only when the colour passes regexHexColor, and its width is 0 when
        // no border is given.
        boxDecorator.borderColor?.let { color ->
            if (color.regexHexColor()) {
                val borderWidth = border?.toDpDimension() ?: 0
                setStroke(borderWidth, Color.parseColor(color))
            }
        }

        // Unlike the border, the background string is not checked first, so an unparseable value
        // makes Color.parseColor throw IllegalArgumentException.
        boxDecorator.backgroundColor?.let {
            setColor(Color.parseColor(it))
        }
    }
}

/**
 * Writes value at a dot path by recursing one segment at a time and mutating the given map in
 * place. For example, key "a.b.c" with value 1 on an empty map yields {a={b={c=1}}}. Missing inner
 * maps are created, and an existing non-map value under a segment fails the cast.
 */
internal fun getNewStateMap(
    stateModel: MutableMap<String, Any?>,
    key: String,
    value: Any?
): MutableMap<String, Any?> {
    if (key.contains(".")) {
        val subMapKey = key.substringBefore(".")
        val subMap = stateModel[subMapKey] as MutableMap<String, Any?>? ?: mutableMapOf()

        val remainingKey = key.substringAfter(".")
        val updatedSubMap = getNewStateMap(subMap, remainingKey, value)

        stateModel[subMapKey] = updatedSubMap
    } else {
        stateModel[key] = value
    }
    return stateModel
}


/**
 * Reads a dot path by descending one map per segment. "a.b" returns stateModel["a"]["b"], and any
 * missing or null intermediate map yields null rather than throwing.
 */
@JvmName("getStateValueOfMap")
internal fun Map<String, Any?>?.getStateValue(key: String?): Any? = getStateValue(this.orEmpty(), key)

internal fun getStateValue(stateModel: Map<String, Any?>, key: String?): Any? {
    return if (key != null && !key.contains(".")) {
        stateModel[key]
    } else {
        val subMap = stateModel[key?.substringBefore(".")] as Map<String, Any?>?
        subMap?.let {
            val remainingKey = key?.substringAfter(".")
            getStateValue(it, remainingKey)
        }
    }
}

fun View.hideKeyboard() {
    // Uses this view's window token, so it only takes effect while the view is attached to a
    // window.
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * Optionally scrolls to the view, then plays a 300 ms pulse raising elevation to 20 and scale to
 * 1.025 before returning both to their start values. Focus is requested at once, without waiting
 * for the animation.
 */
fun View.requestFocusJump(scrollView: NestedScrollView? = null) {
    if (scrollView != null) {
        scrollView.scrollToView(this)
    }

    val zoomInAnimator = AnimatorSet().apply {
        playTogether(
            ObjectAnimator.ofFloat(this@requestFocusJump, "translationZ", 0f, 20f, 0f),
            ObjectAnimator.ofFloat(this@requestFocusJump, "scaleX", 1f, 1.025f, 1f),
            ObjectAnimator.ofFloat(this@requestFocusJump, "scaleY", 1f, 1.025f, 1f)
        )
        interpolator = AccelerateDecelerateInterpolator()
        duration = 300
    }
    zoomInAnimator.start()

    requestTextFieldFocus(this@requestFocusJump)
}

/**
 * Routes focus to the input inside each known field type. Composite phone and document views focus
 * their inner edit text.
 */
private fun requestTextFieldFocus(view: View) {
    when (view) {
        is PhoneInformationView -> {
            view.requestEditTextFocus()
        }
        is DocumentInformationView -> {
            view.requestEditTextFocus()
        }
        is CardEditText -> {
            view.requestFocus(true)
        }
        is TextFieldItemView -> {
            view.requestFocus()
        }
        else -> {
            // For a plain LinearLayout, only direct children of the two text field types are asked
            // for focus, in child order. Other children and deeper descendants are ignored.
            if (view is LinearLayout) {
                for (child in view.children) {
                    when (child) {
                        is CardEditText -> {
                            child.requestFocus(true)
                        }
                        is TextFieldItemView -> {
                            child.requestFocus()
                        }
                    }
                }
            } else {
                view.requestFocus()
            }
        }
    }
}

/**
 * A null decorator leaves the current background as it is.
 */
fun View.setBackground(decorator: BoxDecorator?, cornerRadius: CornerRadius) {
    decorator?.let {
        setViewDecorator(this, it, cornerRadius)
    }
}


fun AppCompatTextView.setDynamicStyle(model: BaseTextComponentViewModelModel) {
    setMargins(model.margin)
    setPadding(model.padding)
    setBackground(model.decorator, model.cornerRadius)
    setTextAlign(model.textAlign)
    setTextStyle(model.style)
}

/**
 * Does nothing when layoutParams is missing or not a MarginLayoutParams.
 */
fun View.setMargins(model: SpaceModelView) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.setMargins(
        model.left.toDpDimension(),
        model.top.toDpDimension(),
        model.right.toDpDimension(),
        model.bottom.toDpDimension()
    )
}

fun View.setPadding(model: SpaceModelView) {
    setPadding(
        model.left.toDpDimension(),
        model.top.toDpDimension(),
        model.right.toDpDimension(),
        model.bottom.toDpDimension()
    )
}

/**
 * Only positive sizes are converted. Zero and negatives pass through unchanged, so MATCH_PARENT
 * (-1) and WRAP_CONTENT (-2) keep their meaning. layoutParams must already exist, which is why
 * setUpStyle defers this call.
 */
@JvmName("setSizeOf")
fun setSize(view: View, model: ComponentViewModel) = view.setSize(model)

fun View.setSize(model: ComponentViewModel) {
    layoutParams.height =
        if (model.height > 0) {
            model.height.toDpDimension()
        } else {
            model.height
        }

    layoutParams.width = if (model.width > 0) {
        model.width.toDpDimension()
    } else {
        model.width
    }
}

private fun AppCompatTextView.setTextAlign(align: TextAlign) {
    // right maps to END rather than RIGHT, so it follows layout direction. Any value other than
    // center or right becomes START.
    val textAlign = when (align) {
        TextAlign.center -> Gravity.CENTER
        TextAlign.right -> Gravity.END
        else -> Gravity.START
    }
    gravity = textAlign
}

private fun AppCompatTextView.setTextDecorator(decorator: TextDecorator) {
    // Italic keeps the current typeface and adds the italic style. Underline sets paint flags and
    // returns null, so setTypeface is skipped. Every other value resets the style to NORMAL.
    when (decorator) {
        TextDecorator.italic -> {
            (typeface to Typeface.ITALIC)
        }
        TextDecorator.underline -> {
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
            null
        }
        else -> {
            (typeface to Typeface.NORMAL)
        }
    }?.let {
        setTypeface(it.first, it.second)
    }
}

private fun AppCompatTextView.setTextStyle(style: TextStyle) {
    // setTextColor returns Unit, so the elvis branch runs only when colorRes is null. A named
    // colour resource therefore wins over the hex colour string.
    style.colorRes?.let {
        setTextColor(context.resources.getColor(getResourceIdentifier(context, it, "color")))
    } ?: setTextColor(Color.parseColor(style.color))

    setTextSize(TypedValue.COMPLEX_UNIT_SP, style.fontSize)

    typeface = getFontByWeight(context, style.fontWeight)

    style.fontFamily?.let {
        val fontResId = getResourceIdentifier(context, it, "font")
        if (fontResId != 0) {
            typeface = ResourcesCompat.getFont(context, fontResId)
        }
    }

    letterSpacing = style.letterSpacing ?: 0f

    // Runs last so the italic or normal style is applied to the typeface chosen above.
    setTextDecorator(style.textDecorator)
}

@JvmName("setUpStyleOf")
fun setUpStyle(view: View, model: ComponentViewModel) = view.setUpStyle(model)

fun View.setUpStyle(model: ComponentViewModel) {
    // Size, margins and padding need the layout params, so they are applied once the view is attached
    post {
        setSize(model)
        setMargins(model.margin)
        setPadding(model.padding)
    }

    // The background needs no layout params, so it is applied immediately rather than posted.
    setBackground(model.decorator, model.cornerRadius)
}

/**
 * StateListDrawable uses the first entry whose states match, in the order they were added. That
 * makes the priority selected, then disabled, then pressed, then focused, with active as the
 * WILD_CARD fallback. For example, a view that is both selected and pressed shows the selected
 * drawable. With no active entry, unmatched states get no drawable.
 */
private fun setViewDecorator(view: View, decorator: BoxDecorator, radius: CornerRadius) {
    val stateListDrawable = StateListDrawable()

    decorator.selected?.let {
        stateListDrawable.addState(
            intArrayOf(R.attr.state_selected),
            createDrawableDecorator(it, radius, it.borderWidth)
        )
    }

    decorator.disabled?.let {
        stateListDrawable.addState(
            intArrayOf(-R.attr.state_enabled),
            createDrawableDecorator(it, radius, it.borderWidth)
        )
    }

    decorator.pressed?.let {
        stateListDrawable.addState(
            intArrayOf(R.attr.state_pressed),
            createDrawableDecorator(it, radius, it.borderWidth)
        )
    }

    decorator.focused?.let {
        stateListDrawable.addState(
            intArrayOf(R.attr.state_focused),
            createDrawableDecorator(it, radius, it.borderWidth)
        )
    }

    decorator.active?.let {
        stateListDrawable.addState(
            StateSet.WILD_CARD,
            createDrawableDecorator(it, radius, it.borderWidth)
        )
    }

    view.background = stateListDrawable
}

/**
 * Writes the same value at every key path. For example, keys ["a.x", "b"] with value 5 give
 * {a={x=5}, b=5}. The first write mutates parentState itself, since getNewStateMap changes the map
 * it receives. Each later write goes into a shallow copy, so nested maps stay shared with the
 * original.
 */
@JvmName("updateStateMapOfMap")
internal fun Map<String, Any?>?.updateStateMap(keys: List<String>, value: Any?) = updateStateMap(this ?: mutableMapOf(), keys, value)

internal fun updateStateMap(
    parentState: Map<String, Any?>,
    keys: List<String>,
    value: Any?
): Map<String, Any?> {
    var updatedState = parentState as MutableMap<String, Any?>? ?: mutableMapOf()
    keys.forEach {
        updatedState = getNewStateMap(updatedState, it, value).toMutableMap()
    }
    return updatedState
}
