/*
 * Draws a horizontal separator from its model. With text, it places a coloured line, the label and
 * a second line side by side; without text, the layout itself becomes a plain coloured bar.
 */
package com.valrenix.components.ui.separator

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.valrenix.components.extensions.getFontByWeight
import com.valrenix.components.models.separator.SeparatorViewModelModel

@SuppressLint("ViewConstructor")
class SeparatorView(context: Context, val model: SeparatorViewModelModel) :
  LinearLayout(context) {
  init {
    orientation = HORIZONTAL
    gravity = Gravity.CENTER_VERTICAL
    // Empty text selects the bar-only form, and then no child views are created.
    if (model.text.isNotEmpty()) {
      setStyleView(model)
    } else {
      setStyleViewWithoutText(model)
    }
  }

  private fun setStyleView(model: SeparatorViewModelModel) {
    val leftView = View(context)
    val rightView = View(context)
    val textView =
      TextView(context).apply {
        text = model.text
        textSize = model.textStyle.fontSize.toFloat()
        typeface = getFontByWeight(context, model.textStyle.fontWeight)
        setTextColor(Color.parseColor(model.textStyle.color))
      }

    // Both lines share this one params object, so each gets the model's width and height and
    // weight 1, which splits any leftover width equally; margins are horizontal only.
    val layoutParams =
      LayoutParams(
        model.width,
        model.height,
        1f
      ).apply { setMargins(model.margin.left, 0, model.margin.right, 0) }

    leftView.layoutParams = layoutParams
    rightView.layoutParams = layoutParams

    // A null model colour falls back to black for both lines.
    leftView.setBackgroundColor(Color.parseColor(model.color ?: "#000000"))
    rightView.setBackgroundColor(Color.parseColor(model.color ?: "#000000"))

    addView(leftView)
    addView(textView)
    addView(rightView)
  }

  private fun setStyleViewWithoutText(model: SeparatorViewModelModel) {
    val layoutParams =
      ViewGroup.LayoutParams(
        model.width,
        model.height
      )
    // The LinearLayout has no children here, so its own size and background form the line.
    this.layoutParams = layoutParams
    setBackgroundColor(Color.parseColor(model.color ?: "#000000"))
  }
}
