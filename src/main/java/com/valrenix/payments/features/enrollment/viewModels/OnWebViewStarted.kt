package com.valrenix.payments.features.enrollment.viewModels

/**
 * A view intent raised when a web view starts, and retryable defaults to false.
 */
data class OnWebViewStarted(
    val retryable: Boolean = false
): EnrollmentViewIntent
