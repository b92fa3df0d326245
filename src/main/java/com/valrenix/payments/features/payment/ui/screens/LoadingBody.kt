/*
 * Carries a single flag that tells whether loading is in progress.
 */
package com.valrenix.payments.features.payment.ui.screens

data class LoadingBody(val isLoading: Boolean)
