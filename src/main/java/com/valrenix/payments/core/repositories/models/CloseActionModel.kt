/*
 * Immutable value carrying a single integer code for a close action.
 */
package com.valrenix.payments.core.repositories.models

data class CloseActionModel(val code: Int)
