/*
 * Applies a text component's style model to an AppCompatTextView: line limits, alignment,
 * decoration and full text style. setDynamicTextStyle sets color, size, font and spacing, then
 * calls setDynamicTextDecorator, so decoration lands on the typeface it just set.
 */
package com.valrenix.components.extensions

import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.valrenix.components.models.text.BaseTextComponentViewModelModel
import com.valrenix.components.models.text.TextAlign
import com.valrenix.components.models.text.TextDecorator
import com.valrenix.components.models.text.TextStyle
import androidx.core.content.res.ResourcesCompat

fun AppCompatTextView.setDynamicMaxLines(model: BaseTextComponentViewModelModel) {
    model.style.maxLines?.toInt()?.let {
        maxLines = it
        // A limit of 1 also turns on single-line mode; ellipsize is only ever set to END here and
        // is left as is when the flag is false.
        if(it == 1) isSingleLine = true
    }
    if(model.style.ellipsize) { ellipsize = TextUtils.TruncateAt.END }
}

fun AppCompatTextView.setDynamicTextAlign(align: TextAlign) {
    val value = when(align) {
        // Only right and center are mapped; left and any other value fall back to START.
        TextAlign.right -> Gravity.END
        TextAlign.center -> Gravity.CENTER
        else -> Gravity.START
    }
    gravity = value
}

fun AppCompatTextView.setDynamicTextDecorator(decorator: TextDecorator) {
    val style = when(decorator) {
        // Underline adds the underline flag to the existing paintFlags and returns before the
        // typeface style is touched; other decorators keep the current font family and change only
        // its style.
        TextDecorator.underline -> {
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
            return
        }
        else -> if(decorator == TextDecorator.italic) Typeface.ITALIC else Typeface.NORMAL
    }
    setTypeface(typeface, style)
}

fun AppCompatTextView.setDynamicTextStyle(style: TextStyle) {
    style.colorRes?.apply {
        // A named color resource wins; Color.parseColor runs only when colorRes is null.
        setTextColor(resources.getColor(getResourceIdentifier(context, this, "color")))
    } ?: setTextColor(Color.parseColor(style.color))
    setTextSize(TypedValue.COMPLEX_UNIT_SP, style.fontSize)

    typeface = context.getFontByWeight(style.fontWeight)
    style.fontFamily?.let { family ->
        val id = getResourceIdentifier(context, family, "font")
        if(id != 0) {
            typeface = ResourcesCompat.getFont(context, id)
        }
    }

    letterSpacing = (style.letterSpacing ?: 0.0f)
    setDynamicTextDecorator(style.textDecorator)
}
