/*
 * Lists the kinds of action a component event can trigger.
 */
package com.valrenix.components.models.base;

import meta.DataClassAnnotation;

@DataClassAnnotation
public enum ActionType {
    CLOSE_VIEW, API_CALL, CHANGE_STATE, NONE, ANALYTIC_EVENT, SUBMIT_FORM
}
