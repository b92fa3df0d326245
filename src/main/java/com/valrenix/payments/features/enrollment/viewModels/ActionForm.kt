/*
 * Sealed base for the form actions that EnrollmentViewState carries, such as EnrolledActionForm.
 */
package com.valrenix.payments.features.enrollment.viewModels

abstract class ActionForm
