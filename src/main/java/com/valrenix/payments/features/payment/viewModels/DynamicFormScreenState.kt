/*
 * Immutable view state for a dynamic form: the built screen model, if any, plus the loading flag
 * and error that ViewState requires.
 */
package com.valrenix.payments.features.payment.viewModels

import com.valrenix.components.models.ScreenModelView
import com.valrenix.payments.base.viewModels.ErrorModelView
import com.valrenix.payments.base.viewModels.ViewState

internal data class DynamicFormScreenState(
    val screenModelView: ScreenModelView? = null,
    override val isLoading: Boolean = false,
    override val errorModel: ErrorModelView? = null,
) : ViewState
