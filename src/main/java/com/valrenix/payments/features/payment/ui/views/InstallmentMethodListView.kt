/*
 * A vertical list of installment rows that works like a radio group: at most one row stays
 * checked, and the model of the checked row is kept in installmentSelected. Every row added
 * through addView is wired to a shared listener. On a check, that listener fires onSelectedEvent
 * and then calls onItemChecked, which unchecks the row that was checked before.
 */
package com.valrenix.payments.features.payment.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import com.valrenix.payments.R
import com.valrenix.payments.features.base.ui.views.ListItem

internal open class InstallmentMethodListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayoutCompat(context,attrs) {
    internal open var onSelectedEvent: ((Boolean) -> Unit)? = null
    /**
     * The one row currently checked. Unchecking it through isChecked calls the listener again with
     * false, and onItemChecked ignores that call.
     */
    private var lastCheckedView: InstallmentMethodItemView? = null
    internal open val onCheckedInstallmentChangeListener = object : OnCheckedInstallmentChangeListener {
        override fun onCheckInstallment(view: InstallmentMethodItemView, checked: Boolean) {
            if (checked) onSelectedEvent?.invoke(checked)
            onItemChecked(checked, view)
        }
    }
    internal open var installmentSelected: ListItem? = null

    init {
        orientation = VERTICAL
    }

    private fun addPaymentMethodItem(item: ListItem, layoutParams: LayoutParams) {
        val paymentMethodView = InstallmentMethodItemView(context)
        paymentMethodView.setInstallmentModel(item)
        addView(paymentMethodView, layoutParams)
    }

    /**
     * Also catches rows added from outside setUpView. A row that is already checked replaces the
     * previous one before the listener is attached.
     */
    override fun addView(view: View?, params: ViewGroup.LayoutParams?) {
        if (view is InstallmentMethodItemView) {
            if (view.isChecked) {
                lastCheckedView?.isChecked = false
                lastCheckedView = view
            }

            view.setOnCheckedChangeListener(onCheckedInstallmentChangeListener)
        }
        super.addView(view, params)
    }

    internal fun onItemChecked(checked: Boolean, view: InstallmentMethodItemView) {
        if (checked) {
            lastCheckedView?.isChecked = false
            lastCheckedView = view
            // A row with no model leaves the earlier selection in place.
            view.modelInstallment?.let {
                installmentSelected = it
            }
        }
    }

    open fun setOnSelectedEvent(event: (Boolean) -> Unit) {
        onSelectedEvent = event
    }

    internal fun setUpView(installments: List<ListItem>) {

        val layoutParam = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        layoutParam.bottomMargin = context.resources.getDimensionPixelOffset(R.dimen.yuno_spacing_large)
        // All rows share one LayoutParams instance, so each gets the same large bottom margin.
        installments.forEach { addPaymentMethodItem(it, layoutParam) }
    }
}
