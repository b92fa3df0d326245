/*
 * Renders a checkbox row: an image showing the selected or unselected icon through Glide, followed
 * by an optional child view built from the model. Tapping anywhere on the row flips a local
 * isChecked flag, reports the new value through onCheckedChange, then reloads the matching icon.
 * The row starts unchecked and shows the unselected icon.
 */
package com.valrenix.components.ui.checkbox

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Lifecycle
import com.bumptech.glide.Glide
import com.valrenix.components.extensions.setSize
import com.valrenix.components.extensions.setUpStyle
import com.valrenix.components.models.base.EmptyViewModel
import com.valrenix.components.models.base.spaceOnly
import com.valrenix.components.models.checkbox.CheckBoxComponentViewModel
import com.valrenix.components.ui.factories.createViewWithModel

@SuppressLint("ViewConstructor")
class CheckBoxView(context: Context, val lifecycle: Lifecycle, private val model: CheckBoxComponentViewModel) :
    LinearLayout(context) {
    /**
     * This is null when the model has no children, and the row then holds only the image.
     */
    private val child: View? = model.children?.let { createViewWithModel(context, lifecycle, it) }
    private val imageView = AppCompatImageView(context)

    private var isChecked = false

    init {
        // Posting defers the MATCH_PARENT sizing to a later pass of the main-thread queue, after
        // construction finishes.
        post {
            setSize(this, EmptyViewModel().apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
            })
        }

        gravity = Gravity.CENTER_VERTICAL
        // The image is styled from the model, but its spacing is replaced by a top-only space of
        // 12.
        setUpStyle(imageView, model.copy(margin = spaceOnly(top = 12)))
        model.unSelectedIconSource?.also {
            Glide.with(context).load(it).into(imageView)
        }

        setOnClickListener {
            toggleChecked()
        }

        addViews()
    }

    private fun addViews() {
        // The image is added first, so the icon sits to the left of the child.
        addView(imageView)

        child?.also {
            addView(it)
        }
    }


    private fun toggleChecked() {
        // The flag flips before the callback, so listeners get the new value; the first tap sends
        // true.
        isChecked = !isChecked
        model.onCheckedChange?.invoke(isChecked)
        updateImageDrawable()
    }

    private fun updateImageDrawable() {
        val source = if (isChecked) model.selectedIconSource else model.unSelectedIconSource
        // A null source leaves the previous image in place.
        source?.also {
            Glide.with(context).load(source).into(imageView)
        }

    }
}
