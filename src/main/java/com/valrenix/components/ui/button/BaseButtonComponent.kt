/*
 * Base LinearLayout button that fills itself either with a child view built from the model or with
 * a styled text label. Clicks on itself and on that child go to the model's click event. All setup
 * runs in init, before any subclass init block.
 */
package com.valrenix.components.ui.button

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import com.valrenix.components.extensions.getFontByWeight
import com.valrenix.components.extensions.setUpStyle
import com.valrenix.components.models.base.ActionModel
import com.valrenix.components.models.button.BaseButtonComponentViewModelModel
import com.valrenix.components.models.text.TextStyle
import com.valrenix.components.ui.factories.createViewWithModel
import com.valrenix.payments.base.viewModels.dynamicSdk.DynamicRequestViewModel
import com.valrenix.payments.core.useCases.YunoEventReporter

abstract class BaseButtonComponent(
    context: Context,
    val lifecycle: Lifecycle,
    private val model: BaseButtonComponentViewModelModel,
    private val viewModel: DynamicRequestViewModel? = null,
    private val events: List<ActionModel>? = null,
    private val eventReporter: YunoEventReporter? = null,
) : LinearLayout(context), View.OnClickListener {

    open val buttonTextView: TextView = TextView(context)

    init {
        gravity = Gravity.CENTER
        setUpStyle(model)
        setButtonChildren(model)
        setOnClickListener(this)
    }

    private fun setButtonChildren(model: BaseButtonComponentViewModelModel){
        val childView = createViewWithModel(context, lifecycle,model.buttonChildren, viewModel,events, eventReporter)

        // A built child fills the button; otherwise the text label is used and wraps its width.
        if(childView != null)
            addView(childView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        else {
            setTextStyle(model.buttonTextStyle)
            buttonTextView.text = model.text
            addView(buttonTextView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        // Clicks on the child run the same onClick as clicks on the layout.
        childView?.setOnClickListener(this)
    }

    private fun setTextStyle(style : TextStyle){
        buttonTextView.textSize = style.fontSize
        // Color.parseColor throws IllegalArgumentException when the style color is not a parseable
        // color string.
        buttonTextView.setTextColor(Color.parseColor(style.color))
        buttonTextView.typeface = getFontByWeight(context, style.fontWeight)
        // This sets the layout's gravity, not the TextView's, and replaces the CENTER set in init;
        // e.g. textAlign "right" gives Gravity.END, and any unmatched value, including "left",
        // gives START.
        gravity = when(style.textAlign) {
            "right" -> Gravity.END
            "center" -> Gravity.CENTER
            else -> Gravity.START
        }
    }

    override fun onClick(v: View?) {
        // The clicked view is ignored; with no clickEvent a click does nothing.
        model.clickEvent?.execute(context, model.screenState)
    }
}
