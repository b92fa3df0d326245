/*
 * Top-level helpers that share the screen-state map with ActionModel: they reset entries to their
 * error values, focus views by tag, close the screen and publish values. Each write builds a new
 * map with updateStateMap and pushes it with onNext. It does so only when the value differs from
 * the current one, so subscribers are not woken for nothing.
 */
package com.valrenix.components.models.base

import android.app.Activity
import android.content.Context
import android.view.View
import com.valrenix.components.extensions.getStateValue
import com.valrenix.components.extensions.takeKeys
import com.valrenix.components.extensions.updateStateMap
import io.reactivex.subjects.BehaviorSubject

const val CURRENT_FOCUS_KEY = "current_focus_id"

/**
 * For each entry it writes error_value at its variable_context path, but skips entries whose path
 * yields no keys and values that are already equal. A null screenState or output does nothing.
 */
@JvmName("clearStateOf")
fun clearState(actionType: ActionType, screenState: BehaviorSubject<Map<String, *>>?, output: List<Map<String, *>>?) = actionType.clearState(screenState, output)

fun ActionType.clearState(screenState: BehaviorSubject<Map<String, *>>?, output: List<Map<String, *>>?) {
    output?.forEach { variableOrigin ->
        val variableContext = variableOrigin["variable_context"] as String? ?: ""
        val keys = variableContext.takeKeys()
        val currentValue = screenState?.value?.getStateValue(keys.firstOrNull())
        val valueToAssign = variableOrigin["error_value"]
        if(keys.isNotEmpty() && currentValue != valueToAssign) {
            screenState?.onNext(screenState.value.updateStateMap(keys, valueToAssign))
        }
    }
}

/**
 * A missing tag is ignored. A non-Activity context throws when it is cast.
 */
fun requestFocusFromTag(context: Context, focusableId: String) {
    val activity = context as Activity
    val contentView: View = activity.findViewById(android.R.id.content)
    val view = contentView.findViewWithTag<View>(focusableId)
    view?.requestFocus()
}

/**
 * The reason is stored under close_event_reason before finish(), so state subscribers can see it
 * before the screen closes. A non-Activity context still has its reason recorded but is not
 * finished.
 */
internal fun closeView(
    context: Context,
    output: List<Map<String, String>>?,
    screenState: BehaviorSubject<Map<String, *>>?
) {
    val closeReason = output?.firstOrNull()?.get("reason")
    if (closeReason != null && screenState != null) screenState.onNext(
        screenState.value.updateStateMap(listOf("close_event_reason"), closeReason)
    )
    if (context is Activity) {
        context.finish()
    }
}

/**
 * The identity check returns early. Two nulls count as equal, so publishing null over null emits
 * nothing.
 */
private fun areValuesDifferent(a: Any?, b: Any?): Boolean {
    if (a === b) {
        return false
    }
    return !(a == b)
}

/**
 * The comparison uses only the value under the first key, even when keys names a deeper path.
 */
@JvmName("publishValueToSubject")
fun BehaviorSubject<Map<String, *>>.publishValueToState(keys: List<String>, value: Any?) = publishValueToState(this, keys, value)

fun publishValueToState(screenState: BehaviorSubject<Map<String, *>>, keys: List<String>, value: Any?) {
    val currentValue = screenState.value?.getStateValue(keys.firstOrNull())
    val shouldUpdateState = areValuesDifferent(currentValue, value)
    if (shouldUpdateState) {
        screenState.onNext(screenState.value.updateStateMap(keys, value))
    }
}
