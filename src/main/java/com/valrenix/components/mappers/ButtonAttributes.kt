/*
 * Reads a button's raw attribute map and style props and derives from them the values a button
 * view model needs: text, text style, enabled flag or stream, click action, corner radius,
 * decorator and an optional nested child view. Every property is a getter, so values are
 * recomputed on each read. Reading children re-parses the child through Gson and builds a new view
 * each time. Instances are created by toButtonView and handed to the button view models.
 */
package com.valrenix.components.mappers

import com.google.gson.Gson
import com.valrenix.components.dtos.EventsDTO
import com.valrenix.components.dtos.StylePropsDTO
import com.valrenix.components.dtos.StyleRefDTO
import com.valrenix.components.dtos.ViewDTO
import com.valrenix.components.extensions.getStateValue
import com.valrenix.components.extensions.takeKeys
import com.valrenix.components.models.base.ActionModel
import com.valrenix.components.models.base.BoxDecorator
import com.valrenix.components.models.base.ComponentViewModel
import com.valrenix.components.models.base.CornerRadius
import com.valrenix.components.models.text.TextDecorator
import com.valrenix.components.models.text.TextStyle
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class ButtonAttributes(
  private val attrs: Map<String, Any?>,
  private val style: StylePropsDTO? = null,
  private val styles: List<StyleRefDTO>? = null,
  private val parentState: BehaviorSubject<Map<String, *>>,
  val events: EventsDTO? = null,
  val actions: List<ActionModel>? = null,
  private val onActionComplete: BehaviorSubject<ActionModel>?
) : ViewAttributes(attrs, style) {

  /**
   * A null ref gives a default TextStyle. A ref with no matching style still builds a style, with
   * black, 14 and 400 as fallbacks.
   */
  private fun getStyle(ref:String?): TextStyle {
    return if (ref != null) {
      val props = styles?.find {
        it.ref == ref
      }?.props

      TextStyle(
        color = props?.color ?: "#000000",
        fontSize = props?.fontSize?.toFloat() ?: 14f,
        fontWeight = props?.fontWeight?.toInt() ?: 400,
        letterSpacing = props?.letterSpacing?.toFloat(),
        fontFamily = props?.fontFamily,
        textDecorator = TextDecorator.valueOf(props?.textDecorator ?: "none"),
      )
    } else {
      TextStyle()
    }
  }


  /**
   * The event's action id is looked up among the supplied actions. If there is no id or no match,
   * the click event DTO is converted instead, which yields null when its type is missing or empty.
   */
  val action: ActionModel?
    get() = events?.action?.let { key ->
        actions?.find { action ->
          action.id == key
        }
      }
      ?: events?.click?.toActionModel(onActionComplete)

  /**
   * Only color, size, weight and alignment come from the style, with defaults of black, 14, 400
   * and "center".
   */
  val buttonTextStyle: TextStyle
    get() {
      return TextStyle(
        color = style?.color ?: "#000000",
        fontSize = style?.fontSize?.toFloat() ?: 14f,
        fontWeight = style?.fontWeight?.toInt() ?: 400,
        textAlign = style?.textAlign ?: "center",
      )
    }

  val text: String
    get() = attrs["text"]?.toString() ?: ""

  /**
   * A missing value gives true. "TRUE" or "true" gives true, and any other string gives false.
   */
  val enable: Boolean
    get() = attrs["enable"]?.toString()?.toBoolean() ?: true

  /**
   * Only the first key from the "disabled" attribute is read, and the stream emits that state
   * value, with a missing value emitting false. The result is null when the attribute is absent or
   * yields no keys.
   */
  fun getStreamEnable(model: BehaviorSubject<Map<String, *>>): Observable<Boolean>? {
    if (attrs.containsKey("disabled")) {
      // The attribute must be a String here, because a different type fails the cast.
      val disableKeys = (attrs["disabled"] as String).takeKeys()
      if (disableKeys.isNotEmpty()) {
        return model.map { state ->
          state.getStateValue(disableKeys.first()) as Boolean? ?: false
        }
      }
    }
    return null
  }

  val children: ComponentViewModel?
    get() {
      return if (attrs.containsKey("child")) {
        // The raw map is serialized back to JSON so Gson can rebuild it as a ViewDTO. The child
        // gets the parent's state, styles and completion subject, so it reacts to the same state.
        val toJson = Gson().toJson(attrs["child"] as Map<String, *>)
        val childDTO = Gson().fromJson(toJson, ViewDTO::class.java)
        return childDTO.toView(
          parentState = parentState,
          components = styles,
          onActionComplete = onActionComplete
        )
      } else {
        null
      }
    }

  val cornerRadius: CornerRadius
    get() {
      // With no radius in the style, a default CornerRadius is used.
      return style?.cornerRadius?.toView() ?: CornerRadius()
    }

  val decorator: BoxDecorator?
    get() {
      // The result is null when there is no style or no decorator, and the whole style is passed
      // along with the decorator.
      return style?.decorator?.toView(style)
    }
}
