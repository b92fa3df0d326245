/*
 * Builds the border drawables and colours for text fields from the YunoTextField style, so a field
 * can look normal, focused or in error. Colours and dimensions are read first, each with a
 * resource fallback. Every drawable property is then built from them in declaration order, which
 * is why those values must stay above the drawables. The two View extensions pick among these by
 * EditTextState: one sets a field background, the other paints a separator in the matching solid
 * colour.
 */
package com.valrenix.payments.features.payment.ui.views

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.valrenix.payments.R
import com.valrenix.payments.features.base.ui.views.EditTextState

class YunoStylesImpl (context: Context, attrs: AttributeSet?) : YunoStyles {
    /**
     * Reads from the YunoTextField style resource rather than from the attrs passed in, so each
     * attribute resolves from that style or falls back to the default given in its getter below.
     */
    private val typedArray: TypedArray = context.obtainStyledAttributes(
        R.style.YunoTextField,
        R.styleable.YunoTextField
    )

    /**
     * The focus, error and normal colours are shared by the strokes and by the separator fill, so
     * a separator always matches the border for the same state.
     */
    override val focusColor: Int = typedArray.getColor(
        R.styleable.YunoTextField_focusStrokeColor,
        ContextCompat.getColor(context, R.color.neutral_b)
    )

    override val errorColor: Int = typedArray.getColor(
        R.styleable.YunoTextField_errorStrokeColor,
        ContextCompat.getColor(context, R.color.primary_4)
    )

    override val normalColor: Int = typedArray.getColor(
        R.styleable.YunoTextField_strokeColor,
        ContextCompat.getColor(context, R.color.grey_2)
    )

    /**
     * The value is in pixels, and the fallback is a bare 1f, so a missing attribute gives a 1
     * pixel stroke that is not scaled for density. Each drawable truncates it with toInt, so 1.75
     * becomes 1.
     */
    val strokeWidth = typedArray.getDimension(
        R.styleable.YunoTextField_strokeWidth,
        1f
    )

    /**
     * The corner extension functions read this while the drawables are built, so it must be
     * initialised before the first drawable property.
     */
    val yunoCornerRadius = typedArray.getDimension(
        R.styleable.YunoTextField_cornerRadius,
        context.resources.getDimension(R.dimen.yuno_radius_large)
    )

    init {
        typedArray.recycle()
    }

    /**
     * Each state drawable is loaded on its own from bg_edit_text, which must be a GradientDrawable
     * or the cast throws when the class is constructed.
     */
    override val backgroundFocusDrawable = (
        context.getDrawable(R.drawable.bg_edit_text)?.mutate() as GradientDrawable
        )
        .apply {
            setStroke(strokeWidth.toInt(), focusColor)
            setCornerRadius(context)
        }

    override val backgroundNormalDrawable = (
        context.getDrawable(R.drawable.bg_edit_text)?.mutate() as GradientDrawable
        )
        .apply {
            setStroke(strokeWidth.toInt(), normalColor)
            setCornerRadius(context)
        }

    override val backgroundErrorDrawable = (
        context.getDrawable(R.drawable.bg_edit_text)?.mutate() as GradientDrawable
        )
        .apply {
            setStroke(strokeWidth.toInt(), errorColor)
            setCornerRadius(context)
        }

    /**
     * bg_right_edit_text must hold at least two layers, both GradientDrawables, and each gets the
     * same stroke and right-side corners. A missing layer or one of another type throws.
     */
    override val backgroundRightErrorDrawable = (
        context.getDrawable(R.drawable.bg_right_edit_text)?.mutate() as LayerDrawable
        )
        .apply {
            val childZero = this.getDrawable(0) as GradientDrawable
            childZero.setStroke(strokeWidth.toInt(), errorColor)
            childZero.setCornerRightRadius()
            val childOne = this.getDrawable(1) as GradientDrawable
            childOne.setStroke(strokeWidth.toInt(), errorColor)
            childOne.setCornerRightRadius()
        }

    override val backgroundLeftErrorDrawable = (
        context.getDrawable(R.drawable.bg_left_edit_text)?.mutate() as LayerDrawable
        )
        .apply {
            val childZero = this.getDrawable(0) as GradientDrawable
            childZero.setStroke(strokeWidth.toInt(), errorColor)
            childZero.setCornerLefttRadius()
            val childOne = this.getDrawable(1) as GradientDrawable
            childOne.setStroke(strokeWidth.toInt(), errorColor)
            childOne.setCornerLefttRadius()
        }

    override val backgroundRightFocusDrawable = (
        context.getDrawable(R.drawable.bg_right_edit_text)?.mutate() as LayerDrawable
        )
        .apply {
            val childZero = this.getDrawable(0) as GradientDrawable
            childZero.setStroke(strokeWidth.toInt(), focusColor)
            childZero.setCornerRightRadius()
            val childOne = this.getDrawable(1) as GradientDrawable
            childOne.setStroke(strokeWidth.toInt(), focusColor)
            childOne.setCornerRightRadius()
        }

    override val backgroundLeftFocusDrawable = (
        context.getDrawable(R.drawable.bg_left_edit_text)?.mutate() as LayerDrawable
        )
        .apply {
            val childZero = this.getDrawable(0) as GradientDrawable
            childZero.setStroke(strokeWidth.toInt(), focusColor)
            childZero.setCornerLefttRadius()
            val childOne = this.getDrawable(1) as GradientDrawable
            childOne.setCornerLefttRadius()
            childOne.setStroke(strokeWidth.toInt(), focusColor)
        }

    override val backgroundRightNormalDrawable = (
        context.getDrawable(R.drawable.bg_right_edit_text)?.mutate() as LayerDrawable
        )
        .apply {
            val childZero = this.getDrawable(0) as GradientDrawable
            childZero.setStroke(strokeWidth.toInt(), normalColor)
            childZero.setCornerRightRadius()
            val childOne = this.getDrawable(1) as GradientDrawable
            childOne.setStroke(strokeWidth.toInt(), normalColor)
            childOne.setCornerRightRadius()
        }

    override val backgroundLeftNormalDrawable = (
        context.getDrawable(R.drawable.bg_left_edit_text)?.mutate() as LayerDrawable
        )
        .apply {
            val childZero = this.getDrawable(0) as GradientDrawable
            childZero.setCornerLefttRadius()
            childZero.setStroke(strokeWidth.toInt(), normalColor)
            val childOne = this.getDrawable(1) as GradientDrawable
            childOne.setStroke(strokeWidth.toInt(), normalColor)
            childOne.setCornerLefttRadius()
        }

    // Rounds only the top-left and bottom-left corners
    private fun GradientDrawable.setCornerLefttRadius() {
        // cornerRadii takes four x,y pairs in the order top-left, top-right, bottom-right,
        // bottom-left, so a radius of 8 gives [8,8,0,0,0,0,8,8].
        this.cornerRadii = floatArrayOf(
            yunoCornerRadius,
            yunoCornerRadius,
            0.0f,
            0.0f,
            0.0f,
            0.0f,
            yunoCornerRadius,
            yunoCornerRadius
        )
    }

    /**
     * Sets one uniform radius for all four corners, which replaces any per-corner radii.
     */
    private fun GradientDrawable.setCornerRadius(context: Context) {
        this.cornerRadius = yunoCornerRadius
    }

    // Rounds only the top-right and bottom-right corners
    private fun GradientDrawable.setCornerRightRadius() {
        // This uses the same pair order as the left variant but rounds the two middle pairs, so a
        // radius of 8 gives [0,0,8,8,8,8,0,0].
        this.cornerRadii = floatArrayOf(
            0.0f,
            0.0f,
            yunoCornerRadius,
            yunoCornerRadius,
            yunoCornerRadius,
            yunoCornerRadius,
            0.0f,
            0.0f
        )
    }

    // A given resource takes precedence over the state drawables
    override fun View.setBackgroundState(state: EditTextState, backgroundRes: Int?) {
        // When an id is given, the background is loaded from that resource on every call, whatever
        // the state.
        if (backgroundRes != null) {
            setBackgroundResource(backgroundRes)
        } else {
            // Every view given a state by this object receives the same prebuilt drawable, so a
            // state change swaps between three existing objects instead of creating a new one.
            background = when (state) {
                EditTextState.ERROR -> backgroundErrorDrawable
                EditTextState.FOCUS -> backgroundFocusDrawable
                EditTextState.NORMAL -> backgroundNormalDrawable
                else -> return
            }
        }
    }

    override fun View.setSeparatorStateStyle(state: EditTextState) {
        // Fills the whole separator view with the state colour rather than a drawable, so no
        // stroke width or corner radius applies.
        setBackgroundColor(
            when (state) {
                EditTextState.ERROR -> errorColor
                EditTextState.FOCUS -> focusColor
                EditTextState.NORMAL -> normalColor
            }
        )
    }
}
