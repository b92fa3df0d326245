/*
 * The frame styling shared by the SDK's text fields (YunoStylesImpl builds it from the
 * YunoTextField style): the stroke colours of the normal, focus and error states, their frame
 * drawables (whole, left and right halves), and the state setters for a field and its separator.
 */
package com.valrenix.payments.features.payment.ui.views

import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.View
import com.valrenix.payments.features.base.ui.views.EditTextState

interface YunoStyles {
    val focusColor: Int
    val errorColor: Int
    val normalColor: Int
    val backgroundFocusDrawable: GradientDrawable
    val backgroundNormalDrawable: GradientDrawable
    val backgroundErrorDrawable: GradientDrawable
    val backgroundRightErrorDrawable: LayerDrawable
    val backgroundLeftErrorDrawable: LayerDrawable
    val backgroundRightFocusDrawable: LayerDrawable
    val backgroundLeftFocusDrawable: LayerDrawable
    val backgroundRightNormalDrawable: LayerDrawable
    val backgroundLeftNormalDrawable: LayerDrawable

    fun View.setBackgroundState(state: EditTextState, backgroundRes: Int? = null)

    fun View.setSeparatorStateStyle(state: EditTextState)
}
