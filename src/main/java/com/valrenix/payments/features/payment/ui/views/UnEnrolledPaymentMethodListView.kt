/*
 * Lists only the payment methods that are not enrolled. When one of them is checked, it clears the
 * check on an enrolled-method list elsewhere in the same window. On a check, the listener calls
 * onItemChecked, fires onSelectedEvent and then runs findChecklist. That walks the root view tree
 * through findSelected. An uncheck only runs onItemChecked.
 */
package com.valrenix.payments.features.payment.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.LifecycleOwner

import com.valrenix.payments.R
import com.valrenix.payments.features.payment.models.PaymentMethodModel

class UnEnrolledPaymentMethodListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    lifecycleOwner: LifecycleOwner
) : PaymentMethodListView(context, attrs, lifecycleOwner) {

    override val onCheckedChangeListener = object : OnCheckedChangeListener {
        override fun onCheck(view: View, isChecked: Boolean) {
            onItemChecked(isChecked, view)
            if (isChecked){
                onSelectedEvent?.invoke(isChecked)
                findChecklist()
            }
        }
    }

    /**
     * Depth-first search that unchecks the first EnrollmentPaymentMethodListView it finds and
     * returns true at that level. A match inside a nested group sets isSelected, which ends this
     * level's loop early.
     */
    private fun findSelected(viewGroup: ViewGroup): Boolean {
        var isSelected = false
        var index = 0
        while (index < viewGroup.childCount && !isSelected) {
            val view = viewGroup.getChildAt(index)
            if (view is EnrollmentPaymentMethodListView) {
                view.unCheck()
                return true
            }else if (view is ViewGroup && view !is UnEnrolledPaymentMethodListView) {
                isSelected = findSelected(view)
            }
            index++
        }
        return isSelected
    }

    override fun drawPaymentMethods(paymentMethods: List<PaymentMethodModel>) {
        val itemParams = LinearLayoutCompat.LayoutParams(
            LinearLayoutCompat.LayoutParams.MATCH_PARENT,
            LinearLayoutCompat.LayoutParams.WRAP_CONTENT
        ).apply {
            bottomMargin = context.resources.getDimensionPixelOffset(R.dimen.yuno_spacing_medium)
        }

        // Enrolled models are skipped. The same itemParams instance, with its medium bottom
        // margin, is passed for every added item.
        paymentMethods.forEach {
            if (!it.isEnrolled) {
                addPaymentMethodItem(it, itemParams)
            }
        }
    }

    internal fun findChecklist() {
        // rootView is the top of this view's hierarchy. The search runs only when that root is a
        // ViewGroup.
        rootView?.let {
            if (it is ViewGroup) {
                findSelected(it)
            }
        }
    }

}
