/*
 * Builds a static loading placeholder row: a horizontal bar with a gray rounded background and
 * padding, holding a gray square block on the left and a gray bar beside it. The init block sets
 * the style first and then adds the icon before the name view, so the icon is the first child and
 * is drawn at the leading edge. Neither view ever gets content; each only shows its grey_2
 * background.
 */
package com.valrenix.payments.features.payment.ui.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.valrenix.payments.R

@SuppressLint("ViewConstructor")
class PaymentMethodShimmerItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private lateinit var viewIcon: View
    private lateinit var viewName: View

    /**
     * The icon and the name bar share the same vertical center because of CENTER_VERTICAL gravity.
     */
    init {
        gravity = Gravity.CENTER_VERTICAL
        setStyle()
        addIcon()
        addNameView()
    }

    private fun addIcon() {
        viewIcon = ImageView(context).apply {
            setBackgroundResource(R.color.grey_2)
        }
        addView(viewIcon, LayoutParams(ITEM_ICON_SIZE, ITEM_ICON_SIZE))
    }

    private fun addNameView() {
        viewName = TextView(context).apply {
            setBackgroundResource(R.color.grey_2)
        }
        // The width is MATCH_PARENT with weight 0.65, so the bar fills the width left over after
        // the icon. Its height wraps an empty TextView, which is about one text line tall.
        val itemParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0.65f).apply {
            setMargins(context.resources.getDimensionPixelSize(R.dimen.yuno_spacing_large), 0, 0, 0)
        }
        addView(viewName, itemParams)
    }

    private fun setStyle() {
        setBackgroundResource(R.drawable.bg_gray_rounded)
        setPadding(
            context.resources.getDimensionPixelOffset(R.dimen.yuno_spacing_large),
            context.resources.getDimensionPixelOffset(R.dimen.yuno_spacing_standard),
            context.resources.getDimensionPixelOffset(R.dimen.yuno_spacing_large),
            context.resources.getDimensionPixelOffset(R.dimen.yuno_spacing_standard)
        )
    }

    companion object {
        /**
         * Passed straight into LayoutParams, which read it as pixels, so 100 is 100 px on every
         * screen density.
         */
        const val ITEM_ICON_SIZE = 100
    }

}
