/*
 * Lists only the enrolled payment methods. When a row is checked it reports the selection and then
 * searches the whole view tree for an UnEnrolledPaymentMethodListView to uncheck, so a selection
 * here clears a selection in that list.
 */
package com.valrenix.payments.features.payment.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.valrenix.payments.R
import com.valrenix.payments.features.payment.models.PaymentMethodModel

class EnrollmentPaymentMethodListView : PaymentMethodListView {

    constructor(context: Context, lifecycleOwner: LifecycleOwner) : this(context, null, lifecycleOwner)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        lifecycleOwner: LifecycleOwner
    ) : super(context, attrs, lifecycleOwner)


    /**
     * Methods that are not enrolled are skipped. For example, given three methods with one
     * enrolled, one row is added.
     */
    override fun drawPaymentMethods(paymentMethods: List<PaymentMethodModel>) {
        val childParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        childParams.bottomMargin = context.resources.getDimensionPixelOffset(
            R.dimen.yuno_spacing_medium
        )
        for (paymentMethod in paymentMethods) {
            if (paymentMethod.isEnrolled) addPaymentMethodItem(paymentMethod, childParams)
        }
    }

    override val onCheckedChangeListener = object : OnCheckedChangeListener {
        override fun onCheck(view: View, checked: Boolean) {
            onItemChecked(checked, view)
            if (checked) {
                onSelectedEvent?.invoke(checked)
                // Runs after the selection has been reported, so the other list is cleared once
                // this one holds the choice.
                findChecklist()
            }
        }
    }

    internal fun findChecklist(){
        val viewGroup = rootView
        if (viewGroup is ViewGroup) {
            findSelected(viewGroup)
        }
    }

    /**
     * Searches depth first from the given group, without descending into any
     * EnrollmentPaymentMethodListView. It unchecks the first UnEnrolledPaymentMethodListView found
     * and stops looping once a nested search reports true.
     */
    private fun findSelected(viewGroup: ViewGroup): Boolean {
        var selected = false
        var i = 0
        while (i < viewGroup.childCount && !selected) {
            val child = viewGroup.getChildAt(i)
            if (child is UnEnrolledPaymentMethodListView) {
                child.unCheck()
                return true
            }
            if (child is ViewGroup && child !is EnrollmentPaymentMethodListView) {
                selected = findSelected(child)
            }
            ++i
        }
        return selected
    }

}
