/*
 * Inline builders that style text in a SpannableStringBuilder. Each one records the current
 * length, runs its block to append text, then spans exactly the appended range. They can therefore
 * be nested or chained, and each returns the same builder. getYunoTag uses them to build a
 * two-style "secure payment" label.
 */
package com.valrenix.payments.base.extensions.ui

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.TextAppearanceSpan
import android.view.View
import androidx.annotation.DimenRes
import com.valrenix.payments.R

internal inline fun SpannableStringBuilder.fontSize(
    context: Context,
    @DimenRes sizeRes: Int,
    builderAction: SpannableStringBuilder.() -> Unit
): SpannableStringBuilder {
    val span = AbsoluteSizeSpan(context.resources.getDimensionPixelSize(sizeRes))
    val start = length

    builderAction()

    // INCLUSIVE_EXCLUSIVE: text inserted at the span's start takes the style, and text appended
    // after its end does not.
    setSpan(span, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    return this
}

internal inline fun SpannableStringBuilder.style(
    context: Context,
    styleRes: Int,
    builderAction: SpannableStringBuilder.() -> Unit
): SpannableStringBuilder {
    val span = TextAppearanceSpan(context, styleRes)
    val start = length

    builderAction()

    setSpan(span, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    return this
}

internal inline fun SpannableStringBuilder.clickableText(
    crossinline onClickAction: () -> Unit,
    crossinline builderAction: SpannableStringBuilder.() -> Unit
): SpannableStringBuilder {
    val span = object : ClickableSpan() {
        override fun onClick(widget: View) {
            onClickAction()
        }

        override fun updateDrawState(ds: TextPaint) {
            // Uses the theme link color but drops the underline that ClickableSpan draws by
            // default.
            ds.color = ds.linkColor
            ds.isUnderlineText = false
        }
    }

    val start = length

    builderAction()

    setSpan(span, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    return this
}

internal inline fun SpannableStringBuilder.appendSpace(text: String): SpannableStringBuilder {
    // Prepends a space, so the bold name sits one space after the preceding text.
    return append(" $text")
}

internal fun getYunoTag(context: Context): SpannableStringBuilder {
   return SpannableStringBuilder().apply {
        style(context, R.style.TextSmall_Grey4) {
            append(context.getString(R.string.secure_payment))
        }

        style(context, R.style.TextSmall_Grey4_Bold) {
            appendSpace(context.getString(R.string.payment_name_YUNO))
        }
    }
}

// The screens call it on the context too.
@JvmName("getYunoTagOfContext")
internal fun Context.getYunoTag(): SpannableStringBuilder = getYunoTag(this)
