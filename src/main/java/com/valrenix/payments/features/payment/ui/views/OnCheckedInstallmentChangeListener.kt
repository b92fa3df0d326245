/*
 * Callback an installment row uses to report each checked-state change.
 */
package com.valrenix.payments.features.payment.ui.views

internal interface OnCheckedInstallmentChangeListener {
    fun onCheckInstallment(view: InstallmentMethodItemView, selected: Boolean)
}
