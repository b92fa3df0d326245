/*
 * Shows a loader layout whose single text view holds a styled title and message taken from the
 * model, and lets the model's boolean stream show or hide the whole view. Construction inflates
 * the layout, applies the model's style, then builds the text once. Text set later on the model is
 * not picked up, because the text is built only during construction. Visibility is subscribed in
 * onResume, and each subscription goes into disposables, which the StateViewLifecycleObserver
 * contract exposes.
 */
package com.valrenix.components.ui.waiting

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.LifecycleOwner

import com.valrenix.components.extensions.setUpStyle
import com.valrenix.components.models.waiting.StateWaitingComponentViewModel
import com.valrenix.components.ui.adapters.StateViewLifecycleObserver
import com.valrenix.payments.R

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class StateWaitingView @JvmOverloads constructor(context: Context, val model: StateWaitingComponentViewModel) :
    LinearLayout(context), StateViewLifecycleObserver {

    /**
     * Holds the visibility subscriptions made in onResume so they can be disposed together.
     */
    override val disposables = CompositeDisposable()

    /**
     * Inflating with this as root attaches the layout's children to this LinearLayout, so the
     * lookup below finds the title view among them.
     */
    private val view: View = inflate(context, R.layout.view_loader_progress, this)
    private val loaderText: TextView = view.findViewById(R.id.textView_loader_title)

    /**
     * Property initializers above run before this block, so loaderText is already bound when the
     * text is set.
     */
    init {
        setUpStyle(model)
        setLoaderText()
    }

    /**
     * Builds the title in the neutral color, h3 size and bold, then a newline and the message in
     * grey and body size. Each group of spans starts where the previous text ended. For example,
     * title "Wait" and message "Hi" give "Wait\nHi": title spans cover 0 to 4 and message spans
     * cover 4 to 7, so the newline takes the message styling.
     */
    private fun setLoaderText(title: String, message: String): SpannableStringBuilder {
        val spannableBuilder: SpannableStringBuilder = SpannableStringBuilder()

        var spanStart = spannableBuilder.length
        val boldSpan: StyleSpan = StyleSpan(Typeface.BOLD)
        val textSizeSpan: AbsoluteSizeSpan = AbsoluteSizeSpan(context.resources.getDimensionPixelSize(R.dimen.yuno_font_h3))
        spanStart = spannableBuilder.length
        val colorSpan: ForegroundColorSpan = ForegroundColorSpan(context.getColor(R.color.neutral_b))
        spanStart = spannableBuilder.length
        spannableBuilder.append(title)
        spannableBuilder.setSpan(colorSpan, spanStart, spannableBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        spannableBuilder.setSpan(textSizeSpan, spanStart, spannableBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        spannableBuilder.setSpan(boldSpan, spanStart, spannableBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        spanStart = spannableBuilder.length
        val textSizeSpan2: AbsoluteSizeSpan = AbsoluteSizeSpan(context.resources.getDimensionPixelSize(R.dimen.yuno_font_body))
        spanStart = spannableBuilder.length

        val colorSpan2: ForegroundColorSpan = ForegroundColorSpan(context.getColor(R.color.grey_5))
        spanStart = spannableBuilder.length
        // The newline is appended together with the message, so it always separates the two parts,
        // even when either part is empty.
        spannableBuilder.append("\n$message")
        spannableBuilder.setSpan(colorSpan2, spanStart, spannableBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        spannableBuilder.setSpan(textSizeSpan2, spanStart, spannableBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return spannableBuilder
    }

    /**
     * Null title or message becomes an empty string; with both null the text is only the newline.
     */
    private fun setLoaderText() {
        val title = model.title.orEmpty()
        val message = model.message.orEmpty()
        loaderText.text = setLoaderText(title, message)
    }

    /**
     * Each resume adds a new subscription. The emissions are moved to the main thread because view
     * visibility must be changed there. False maps to GONE, so the hidden view takes no layout
     * space. A null stream leaves visibility unchanged.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        model.visibility?.observeOn(AndroidSchedulers.mainThread())?.apply {
            disposables.add(subscribe { visibility = if (it) View.VISIBLE else View.GONE })
        }
    }
}
