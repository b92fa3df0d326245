/*
 * Holds the span helpers and the alignment mapping for the span text view. Each helper reads the
 * builder's length, runs the action to append text, then sets its span from the old length to the
 * new one. Nesting the helpers therefore stacks several spans over the same appended run.
 */
package com.valrenix.components.ui.spanText

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View.TEXT_ALIGNMENT_CENTER
import android.view.View.TEXT_ALIGNMENT_VIEW_END
import android.view.View.TEXT_ALIGNMENT_VIEW_START
import com.valrenix.components.extensions.getResourceIdentifier
import com.valrenix.components.extensions.toSpDimension
import com.valrenix.components.models.spanText.SpanTextItem
import com.valrenix.components.models.spanText.StatelessSpanTextComponentViewModelModel
import com.valrenix.components.models.text.TextAlign
import com.valrenix.components.models.text.TextDecorator

fun StatelessSpanTextComponentViewModelModel.getTextAlignment(): Int =
  when (this.textAlign) {
    // The when covers every TextAlign value with no else branch; VIEW_START and VIEW_END follow
    // layout direction, so in right-to-left layouts left maps to the right edge.
    TextAlign.left -> TEXT_ALIGNMENT_VIEW_START
    TextAlign.center -> TEXT_ALIGNMENT_CENTER
    TextAlign.right -> TEXT_ALIGNMENT_VIEW_END
  }

fun setColorSpan(
  builder: SpannableStringBuilder,
  item: SpanTextItem,
  context: Context,
  builderAction: SpannableStringBuilder.() -> Unit
) {
  // A colour resource name takes priority over the literal colour string and is resolved to an id
  // of type color at runtime.
  if (item.textStyle.colorRes != null) {
    val colorRes =
      context.resources.getColor(
        context.getResourceIdentifier(item.textStyle.colorRes, "color")
      )
    // Arguments are evaluated left to right, so start is read before the action appends and end
    // after it; for example, length 5 plus "abc" gives a span from 5 to 8.
    builder.setSpan(
      ForegroundColorSpan(colorRes),
      builder.length,
      builder.apply(builderAction).length,
      Spanned.SPAN_INCLUSIVE_EXCLUSIVE
    )
  } else {
    builder.setSpan(
      ForegroundColorSpan(Color.parseColor(item.textStyle.color)),
      builder.length,
      builder.apply(builderAction).length,
      Spanned.SPAN_INCLUSIVE_EXCLUSIVE
    )
  }
}

fun setFontSize(
  builder: SpannableStringBuilder,
  item: SpanTextItem,
  context: Context,
  builderAction: SpannableStringBuilder.() -> Unit
) {
  // AbsoluteSizeSpan with a single argument reads its size as pixels.
  builder.setSpan(
    AbsoluteSizeSpan(item.textStyle.fontSize.toSpDimension(context)),
    builder.length,
    builder.apply(builderAction).length,
    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
  )
}

fun setTextDecorator(
  builder: SpannableStringBuilder,
  item: SpanTextItem,
  builderAction: SpannableStringBuilder.() -> Unit
) {
  builder.setSpan(
    when (item.textStyle.textDecorator) {
      // Any other decorator gets a NORMAL style span, so every item still receives a span.
      TextDecorator.bold -> StyleSpan(Typeface.BOLD)
      TextDecorator.italic -> StyleSpan(Typeface.ITALIC)
      TextDecorator.underline -> UnderlineSpan()
      else -> StyleSpan(Typeface.NORMAL)
    },
    builder.length,
    builder.apply(builderAction).length,
    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
  )
}
