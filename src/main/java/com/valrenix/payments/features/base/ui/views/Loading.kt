/*
 * Loading overlay that centers an enlarged spinner on a neutral background and shows or hides
 * itself and the spinner together through setState.
 */
package com.valrenix.payments.features.base.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import com.valrenix.payments.R

class Loading @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val progressBar = ProgressBar(context)

    private val textViewMessage = TextView(context)

    init {
        setBackgroundColor(context.getColor(R.color.neutral_w))
        // A clickable view consumes touches, so views underneath cannot be tapped while the
        // overlay is visible.
        isClickable = true
        gravity = Gravity.CENTER
        addComponents()
    }

    private fun addComponents() {
        progressBar.apply {
            // Scaling by 1.8 enlarges the default spinner visually without changing its measured
            // layout size.
            scaleX = 1.8f
            scaleY = 1.8f
        }
        addView(progressBar)

        textViewMessage.apply {
            setTextAppearance(R.style.TextSmall)
        }
    }

    private fun hideProgressBar() {
        this.visibility = GONE
        progressBar.visibility = GONE
    }

    private fun showProgressBar() {
        this.visibility = VISIBLE
        progressBar.visibility = VISIBLE
    }

    /**
     * Passing true makes the layout and spinner VISIBLE. Passing false sets both to GONE, so the
     * overlay stops taking layout space.
     */
    fun setState(show: Boolean) {
        if (show) {
            showProgressBar()
        } else {
            hideProgressBar()
        }
    }
}
