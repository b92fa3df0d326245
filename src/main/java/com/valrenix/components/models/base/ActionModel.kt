/*
 * Runs one configured action against a screen-state map held in a BehaviorSubject. On construction
 * it subscribes to each dependsOn key of stateSubject and calls execute whenever that key's value
 * changes. execute dispatches on actionType to form submission, state change, a completion signal
 * or closing the screen. Submission and state change check preConditions against the latest
 * snapshot, then write success_value or error_value at the path given by variable_context. For
 * failing conditions they also call validate() on the tagged views. Subscriptions go into the
 * supplied disposables, so whoever owns that CompositeDisposable decides when they stop.
 */
package com.valrenix.components.models.base

import android.app.Activity
import android.content.Context
import android.view.View
import com.valrenix.components.dtos.ConditionDTO
import com.valrenix.components.dtos.EventInfoDTO
import com.valrenix.components.extensions.getStateValue
import com.valrenix.components.extensions.takeKeys
import com.valrenix.components.mappers.EventTrigger
import com.valrenix.components.ui.cardExpirationDateEditText.BaseCardExpirationDateEditTextView
import com.valrenix.components.ui.cardNumberEditText.BaseCardNumberEditTextView
import com.valrenix.components.ui.dropdown.StatelessDropdownView
import com.valrenix.components.ui.editText.BaseEditTextView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject

class ActionModel(
    val context: Context? = null,
    type: ActionType,
    var id: String? = null,
    trigger: EventTrigger? = null,
    var dependsOn: List<String>? = null,
    var settings: List<Map<String, *>>?,
    analyticEventSettings: List<DynamicEventSettings>? = null,
    storageAnalyticsParams: List<EventInfoDTO>? = null,
    conditions: List<ConditionDTO>? = null,
    val onActionComplete: BehaviorSubject<ActionModel>? = null,
    val disposables: CompositeDisposable? = null,
    state: BehaviorSubject<Map<String, *>>? = null,
    actions: List<ActionModel>? = null
) {
    var actionType: ActionType = type
    var analyticEventTrigger: EventTrigger? = trigger
    var eventSettings: List<DynamicEventSettings>? = analyticEventSettings
    var storageEventParams: List<EventInfoDTO>? = storageAnalyticsParams
    var preConditions: List<ConditionDTO>? = conditions
    val stateSubject: BehaviorSubject<Map<String, *>>? = state
    val children: List<ActionModel>? = actions

    /**
     * Runs after every constructor property is assigned. Because BehaviorSubject replays its
     * latest snapshot, a dependency that already has a value leads to an execute on the main
     * thread shortly after construction.
     */
    init {
        observeDependency()
    }

    /**
     * Keeps each condition paired with its result, in order, so callers can test whether all
     * passed and also find the failing ones. An empty list gives an empty result, which all{}
     * treats as passed.
     */
    private fun evaluate(list: List<ConditionDTO>, screenState: Map<String, Any>): List<Pair<ConditionDTO, Boolean>> {
        return list.map { condition ->
            val conditionEvaluation = evaluate(condition, screenState)
            Pair(condition, conditionEvaluation)
        }
    }

    /**
     * Any unrecognised type evaluates to false, so it makes the whole precondition set fail.
     */
    private fun evaluate(condition: ConditionDTO, screenState: Map<String, Any>): Boolean {
        return when (condition.type) {
            "is_valid_card" -> validateCardInformation(
                condition.settings,
                screenState,
                condition.mandatory
            )
            "function" -> validateFunction(
                condition.settings,
                screenState,
                condition.mandatory
            )
            "equal" -> validateEqualCondition(
                condition.settings,
                screenState,
                condition.mandatory
            )
            "different" -> validateDifferent(
                condition.settings,
                screenState,
                condition.mandatory
            )
            "less_than" -> validateLessThan(
                condition.settings,
                screenState,
                condition.mandatory
            )
            "greater_than" -> validateGreaterThan(
                condition.settings,
                screenState,
                condition.mandatory
            )
            "card_iin_range" -> validateCardIInRange(
                condition.settings,
                screenState,
                condition.mandatory
            )
            "regular_expressions" -> validateRegularExpression(
                condition.settings,
                screenState,
                condition.mandatory,
                condition.allowEmpty
            )
            "expiration_date" -> validateExpirationDate(
                condition.settings,
                screenState,
                condition.mandatory,
                condition.allowEmpty
            )
            "luhn_validator" -> validateLuhnValidator(
                condition.settings,
                screenState,
                condition.mandatory
            )
            "no_empty" -> validateNoEmpty(
                condition.settings,
                screenState,
                condition.mandatory
            )
            else -> false
        }
    }

    /**
     * Conditions are evaluated once, before the loop, so every output entry sees the same results.
     * A null output returns before any evaluation.
     */
    private fun changeState(context: Context, output: List<Map<String, *>>?, screenState: BehaviorSubject<Map<String, *>>) {
        output ?: return
        val evaluation = evaluateActionConditions(screenState)
        output.forEach { variableOrigin ->
            val variableContext = variableOrigin["variable_context"] as String? ?: ""
            val keys = variableContext.takeKeys()
            val ignoreError = variableOrigin["ignore_error_value"] as Boolean? ?: false
            // This is true only when preConditions is non-null and every condition passed. A null
            // preConditions gives a null evaluation, so it takes the error branch.
            val valueToAssign = if (evaluation?.all { it.second } == true) {
                variableOrigin["success_value"]
            } else if (ignoreError) {
                // Skips only this entry: nothing is published for it, and the views of failing
                // conditions are not validated.
                return@forEach
            } else {
                val errorValue = variableOrigin["error_value"]
                // Used only for its side effect. With two output entries, each failing view is
                // validated twice.
                evaluation?.filter { !it.second }
                    ?.onEach { (condition, _) ->
                        condition.settings.focusableId?.let {
                            launchViewValidation(context, it)
                        }
                    }
                errorValue
            }
            // Publishes only when the value differs from the one stored under the first key, which
            // avoids an emission that would re-trigger dependency subscribers.
            publishValueToState(screenState, keys, valueToAssign)
        }
    }

    /**
     * Returns null when preConditions is null. It reads screenState.value, so it sees the snapshot
     * as it is at call time.
     */
    private fun evaluateActionConditions(screenState: BehaviorSubject<Map<String, *>>): List<Pair<ConditionDTO, Boolean>>? {
        return preConditions?.let {
            evaluate(it, screenState.value.orEmpty() as Map<String, Any>)
        }
    }

    /**
     * On every state snapshot it emits the value found under the dependency's first key. A null
     * value emits nothing, so a key that is cleared never resets the subscriber's previous value.
     * When stateSubject is null the result never emits.
     */
    private fun getObservableFromDependency(dependency: String): Observable<Any?> {
        return stateSubject?.switchMap { snapshot ->
            val dependencyKeys = dependency.takeKeys()
            val firstValue = snapshot.getStateValue(dependencyKeys.firstOrNull())
            firstValue?.let {
                Observable.just(firstValue)
            } ?: Observable.never()
        } ?: Observable.never()
    }

    /**
     * Throws ClassCastException if context is not an Activity. If no view carries the tag, or the
     * view is of another type, nothing happens.
     */
    private fun launchViewValidation(context: Context, focusableId: String) {
        val activity = context as Activity
        val contentView: View = activity.findViewById(android.R.id.content)
        val view = contentView.findViewWithTag<View>(focusableId)
        when (view) {
            is BaseCardNumberEditTextView -> view.validate()
            is BaseCardExpirationDateEditTextView -> view.validate()
            is BaseEditTextView -> view.validate()
            is StatelessDropdownView -> view.validate()
        }
    }

    /**
     * Every state emission repeats the dependency value, including emissions caused by execute's
     * own writes. The captured previousValue, compared with equals, is what stops unrelated
     * updates and self-triggered loops from running the action again. Errors are swallowed, so the
     * subscription stays active, and nothing runs while context is null.
     */
    private fun observeDependency() {
        stateSubject ?: return
        dependsOn?.forEach { dependency ->
            var previousValue: Any? = null
            val dependencyValues = getObservableFromDependency(dependency)
            disposables?.add(
                dependencyValues
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ dependencyValue ->
                        if (previousValue != dependencyValue) {
                            previousValue = dependencyValue
                            context?.let {
                                try {
                                    execute(it, stateSubject)
                                } catch (e: Exception) {
                                }
                            }
                        }
                    },
                        { throwable ->
                        })
            )
        }
    }

    /**
     * On success each settings entry publishes success_value and then runs all children with the
     * same state, so with two entries the children run twice. On failure error_value is published
     * once per failing condition, and only the first of those writes changes anything.
     * onActionComplete fires whatever the outcome, even when settings is null.
     */
    private fun submitForm(context: Context, screenState: BehaviorSubject<Map<String, *>>) {
        val evaluation = evaluateActionConditions(screenState)
        settings?.forEach { variableOrigin ->
            val variableContext = variableOrigin["variable_context"] as String? ?: ""
            val keys = variableContext.takeKeys()
            if (evaluation?.all { it.second } == true) {
                val successValue = variableOrigin["success_value"]
                publishValueToState(screenState, keys, successValue)
                children?.forEach { child ->
                    child.execute(context, screenState)
                }
            } else {
                evaluation?.filter { !it.second }
                    ?.onEach { (condition, _) ->
                        val errorValue = variableOrigin["error_value"]
                        condition.settings.focusableId?.let {
                            launchViewValidation(context, it)
                        }
                        publishValueToState(screenState, keys, errorValue)
                    }
            }
        }
        onActionComplete?.onNext(this)
    }

    /**
     * output is used only by CLOSE_VIEW, which passes on the params of its first entry as the
     * reason map. ANALYTIC_EVENT does nothing except signal completion, and any other type does
     * nothing at all.
     */
    internal fun execute(context: Context, screenState: BehaviorSubject<Map<String, *>>, output: List<EventInfoDTO>? = null) {
        when (actionType) {
            ActionType.SUBMIT_FORM -> submitForm(context, screenState)
            ActionType.CHANGE_STATE -> changeState(context, settings, screenState)
            ActionType.ANALYTIC_EVENT -> onActionComplete?.onNext(this)
            ActionType.CLOSE_VIEW -> closeView(
                context,
                output?.firstOrNull()?.params,
                screenState
            )
            else -> Unit
        }
    }
}
