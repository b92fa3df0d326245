/*
 * Converts lists of action DTOs into action models that share one context, state subject,
 * disposable container and completion subject. toActions maps every DTO in the list. Before
 * mapping, it resolves each DTO's child ids against that same list through getChildrens.
 * toActionModel then builds the model, and getEventSettings reads the analytics event out of the
 * raw settings maps.
 */
package com.valrenix.components.mappers

import android.content.Context
import com.valrenix.components.dtos.ActionDTO
import com.valrenix.components.models.base.ActionModel
import com.valrenix.components.models.base.ActionType
import com.valrenix.components.models.base.DynamicEventParams
import com.valrenix.components.models.base.DynamicEventSettings
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject

/**
 * Ids with no matching DTO are dropped. The result follows the order of the child ids, so a
 * repeated id yields the same DTO twice. When several DTOs share an id, the first one wins.
 */
private fun getChildrens(
  children: List<String>,
  list: List<ActionDTO>,
): List<ActionDTO> =
  children.mapNotNull { actionChildId ->
    list.find { dto -> dto.id == actionChildId }
  }

/**
 * A null receiver gives an empty list. A settings map without "analytics_event" still yields an
 * entry, with eventName "" and all four params null. Values of another type than the cast expects
 * fail the cast.
 */
fun List<Map<String, Any>>?.getEventSettings(): List<DynamicEventSettings> =
  this?.map { settings ->
    @Suppress("UNCHECKED_CAST")
    val event = settings["analytics_event"] as Map<String, Any>?

    @Suppress("UNCHECKED_CAST")
    val eventParams = event?.get("event_params") as Map<String, Any>?

    DynamicEventSettings(
      eventName = event?.get("event_name") as String? ?: "",
      eventParams = DynamicEventParams(
        workflow = eventParams?.get("workflow") as String?,
        formType = eventParams?.get("form_type") as String?,
        currentStep = eventParams?.get("current_step") as String?,
        previousStep = eventParams?.get("previous_step") as String?,
      )
    )
  } ?: listOf()


/**
 * Matching is exact and case-sensitive, so "submit_form" or an unknown type becomes NONE.
 */
fun String.toActionKey(): ActionType =
  when (this) {
    "SUBMIT_FORM" -> ActionType.SUBMIT_FORM
    "CLOSE_VIEW" -> ActionType.CLOSE_VIEW
    "CHANGE_STATE" -> ActionType.CHANGE_STATE
    "ANALYTIC_EVENT" -> ActionType.ANALYTIC_EVENT
    "API_CALL" -> ActionType.API_CALL
    else -> ActionType.NONE
  }


fun ActionDTO.toActionModel(
  context: Context?,
  stateSubject: BehaviorSubject<Map<String, *>>,
  disposables: CompositeDisposable?,
  childrenActions: List<ActionDTO>? = null,
  onActionComplete: BehaviorSubject<ActionModel>
): ActionModel {

  // analyticEventSettings is derived from the same settings list that is passed through unchanged
  // as settings.
  return ActionModel(
    context = context,
    type = type.toActionKey(),
    trigger = trigger?.let { EventTrigger.valueOf(it) },
    id = id,
    dependsOn = dependsOn,
    settings = settings,
    analyticEventSettings = settings.getEventSettings(),
    conditions = conditions,
    onActionComplete = onActionComplete,
    disposables = disposables,
    state = stateSubject,
    // child actions are mapped one level deep, without their own children
    actions = childrenActions?.map { action ->
      action.toActionModel(
        context = context,
        stateSubject = stateSubject,
        disposables = disposables,
        onActionComplete = onActionComplete
      )
    }
  )
}


fun List<ActionDTO>?.toActions(
  context: Context?,
  stateSubject: BehaviorSubject<Map<String, *>>,
  disposables: CompositeDisposable?,
  onActionComplete: BehaviorSubject<ActionModel>
): List<ActionModel>?  {
  // Every DTO is mapped, including those named as another DTO's children. Such a child therefore
  // appears both at top level and nested under its parent, as separate model instances.
  return this?.map { action ->
    val children = action.children
    // Child ids are resolved against the whole list, not only against siblings.
    val childrenActions = children?.let {
      getChildrens(
        children = it,
        list = this
      )
    }
    action.toActionModel(
      context = context,
      stateSubject = stateSubject,
      disposables = disposables,
      childrenActions = childrenActions,
      onActionComplete = onActionComplete
    )
  }
}
