/*
 * Immutable redirect step, a subtype of ActionForm: three URLs are required, while type, name,
 * icon and loading strategy default to null.
 */
package com.valrenix.payments.features.enrollment.viewModels

import com.valrenix.payments.features.base.ui.views.urlstrategy.BaseUrlLoadingStrategy

data class RedirectAction(
    val initialUrl: String,
    val successUrl: String,
    val errorUrl: String,
    val type: String? = null,
    val name: String? = null,
    val icon: String? = null,
    val redirectStrategy: BaseUrlLoadingStrategy? = null
) : ActionForm()
