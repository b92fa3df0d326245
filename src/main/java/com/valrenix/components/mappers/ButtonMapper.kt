/*
 * Builds a button view model from a ViewDTO. It finds the style props whose ref matches the DTO's
 * styleRef, wraps everything in ButtonAttributes, and then picks a variant. When the "disabled"
 * attribute names state keys, the stateful variant is built, and its enabled flag is a stream over
 * the parent state. Otherwise the stateless variant is built, with the static enable attribute.
 * Both variants get their click event assigned after construction from the attributes' resolved
 * action.
 */
package com.valrenix.components.mappers

import com.valrenix.components.dtos.ClickEventDTO
import com.valrenix.components.dtos.StyleRefDTO
import com.valrenix.components.dtos.ViewDTO
import com.valrenix.components.extensions.takeKeys
import com.valrenix.components.models.base.ActionModel
import com.valrenix.components.models.button.BaseButtonComponentViewModelModel
import com.valrenix.components.models.button.StateButtonComponentViewModelModel
import com.valrenix.components.models.button.StatelessButtonComponentViewModelModel
import io.reactivex.subjects.BehaviorSubject

private fun createButtonView(
  viewDTO: ViewDTO,
  attributes: ButtonAttributes,
  state: BehaviorSubject<Map<String, *>>,
) = StatelessButtonComponentViewModelModel(
  decorator = attributes.decorator,
  cornerRadius = attributes.cornerRadius,
  screenState = state,
  text = attributes.text,
  buttonTextStyle = attributes.buttonTextStyle,
  buttonChildren = attributes.children,
  enable = attributes.enable,
  viewInformation = viewDTO,
  attributes = attributes
).apply {
  // The click event is set after construction because it is not a constructor parameter.
  clickEvent = attributes.action
}

/**
 * This variant is only chosen when "disabled" yields keys, so getStreamEnable returns a stream
 * here rather than null.
 */
private fun createButtonViewWithState(
  viewDTO: ViewDTO,
  attributes: ButtonAttributes,
  state: BehaviorSubject<Map<String, *>>,
): BaseButtonComponentViewModelModel = StateButtonComponentViewModelModel(
  decorator = attributes.decorator,
  cornerRadius = attributes.cornerRadius,
  text = attributes.text,
  buttonTextStyle = attributes.buttonTextStyle,
  buttonChildren = attributes.children,
  screenState = state,
  streamEnable = attributes.getStreamEnable(state),
  viewInformation = viewDTO,
  attributes = attributes
).apply {
  clickEvent = attributes.action
}


/**
 * A null receiver or a null or empty type gives null. The resulting model carries no id, context,
 * state or children, only type, settings, completion subject and storage params.
 */
internal fun ClickEventDTO?.toActionModel(onActionComplete: BehaviorSubject<ActionModel>?): ActionModel? {
  val type = this?.type
  if (type != null && type.isNotEmpty()) {
    return ActionModel(
      type = type.toActionKey(),
      settings = this?.settings,
      onActionComplete = onActionComplete,
      storageAnalyticsParams = this?.storageAnalyticsParams
    )
  }
  return null
}

fun ViewDTO.toButtonView(
  parentState: BehaviorSubject<Map<String, *>>,
  styles: List<StyleRefDTO>? = null,
  actions: List<ActionModel>? = null,
  onActionComplete: BehaviorSubject<ActionModel>?,
): BaseButtonComponentViewModelModel {
  // This reads the DTO's own attributes map before the local val of the same name shadows it.
  val statusValue = attributes["disabled"]
  // With no styles or no ref match, the style is null and ButtonAttributes falls back to its
  // defaults.
  val buttonStyle = styles?.find { it.ref == styleRef }?.props
  val attributes =
    ButtonAttributes(
      attrs = this.attributes,
      style = buttonStyle,
      styles = styles,
      parentState = parentState,
      events = events,
      actions = actions,
      onActionComplete = onActionComplete,
    )
  // A non-String "disabled" value, or a string with no keys, leads to the stateless button, which
  // then ignores "disabled".
  return if ((statusValue as? String)?.takeKeys()?.isNotEmpty() == true) {
    createButtonViewWithState(this, attributes, state = parentState)
  } else {
    createButtonView(this, attributes, state = parentState)
  }
}
