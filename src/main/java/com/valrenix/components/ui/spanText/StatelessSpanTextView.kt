/*
 * Builds one styled, partly clickable text from a list of span items and shows it in a text view.
 * Each item's text is appended inside nested colour, font size and decoration helpers, so all
 * three spans cover exactly that item's characters. Items with a url get a click handler that
 * opens a web view and reports the matching configured events.
 */
package com.valrenix.components.ui.spanText

import android.annotation.SuppressLint
import android.content.Context
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import androidx.appcompat.widget.AppCompatTextView
import com.valrenix.components.extensions.findResource
import com.valrenix.components.extensions.setUpStyle
import com.valrenix.components.models.base.ActionModel
import com.valrenix.components.models.spanText.StatelessSpanTextComponentViewModelModel
import com.valrenix.payments.base.extensions.ui.clickableText
import com.valrenix.payments.base.extensions.ui.startWebViewActivity
import com.valrenix.payments.core.useCases.YunoEventReporter
import com.valrenix.payments.network.services.core.models.EventDTO
import com.valrenix.payments.network.services.core.models.ParamsDTO

@SuppressLint("ViewConstructor")
class StatelessSpanTextView(
  context: Context,
  model: StatelessSpanTextComponentViewModelModel,
  events: List<ActionModel>? = null,
  reporter: YunoEventReporter? = null,
) : AppCompatTextView(context, null) {
  private val spannable = SpannableStringBuilder()

  init {
    setUpStyle(model)
    // Without LinkMovementMethod, the click spans would not receive taps.
    movementMethod = LinkMovementMethod.getInstance()
    model.textList.forEach { item ->
      setColorSpan(spannable, item, context) {
        setFontSize(spannable, item, context) {
          setTextDecorator(spannable, item) {
            // When url is null, the let yields null, so the item's text is appended plainly with
            // no click span.
            if (
              item.url?.let { urlReference ->
                spannable.clickableText({
                  context.startWebViewActivity(urlReference, "")
                  // Only actions whose id equals the item's actionId report events, and each
                  // eventSettings entry is sent as a click; with no events or no reporter, nothing
                  // is reported.
                  events?.forEach { action ->
                    if (action.id == item.actionId) {
                      action.eventSettings?.forEach {
                        reporter?.reportEvent(
                          EventDTO(eventName = it.eventName, params = ParamsDTO(isClick = true)),
                          context
                        )
                      }
                    }
                  }
                }, {
                  append(item.text.findResource(context))
                })
              } == null
            ) {
              spannable.append(item.text.findResource(context))
            }
          }
        }
      }
    }
    // Assigned after the loop so the view gets the finished text with every span.
    text = spannable
    textAlignment = model.getTextAlignment()
  }
}
