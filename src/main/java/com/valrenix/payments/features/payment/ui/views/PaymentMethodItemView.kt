/*
 * Checkable row that shows a payment or enrollment method's icon and name, with a radio icon at
 * the end that marks its state. A click calls toggle. setChecked stores the flag, notifies the
 * listener and refreshes the drawable state, so drawableStateChanged swaps the background and the
 * radio icon. setPaymentModel or setEnrollmentModel fills the row and loads the icon with Glide.
 */
package com.valrenix.payments.features.payment.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.Checkable
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.valrenix.payments.R
import com.valrenix.payments.features.enrollment.models.EnrollmentMethodModel
import com.valrenix.payments.features.payment.models.PaymentMethodModel
import resources.Drawables

class PaymentMethodItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
): LinearLayout(context, attrs), Checkable  {

    private var isPaymentSelected = false
    /**
     * Each model setter fills only its own field and leaves the other as it was, so both can be
     * set at once.
     */
    internal var modelPayment: PaymentMethodModel? = null
    internal var modelEnrollment: EnrollmentMethodModel? = null
    private lateinit var imageViewIcon: ImageView
    private lateinit var textViewName: TextView

    private lateinit var listener: OnCheckedChangeListener

    init {
        // Clicks can only check the row; it is unchecked only through an explicit
        // setChecked(false) call.
        setOnClickListener { toggle() }
        gravity = Gravity.CENTER_VERTICAL
        this.setStyle()
        // The icon is added before the name view, so it sits at the start of the horizontal row.
        this.addIcon()
        this.addNameView()
    }

    private fun addIcon() {
        imageViewIcon = ImageView(context)
        addView(imageViewIcon, LayoutParams(
            context.resources.getDimension(R.dimen.yuno_spacing_huge).toInt(),
            context.resources.getDimension(R.dimen.yuno_spacing_huge).toInt()
        ))
    }

    private fun addNameView() {
        textViewName = TextView(context)
        textViewName.setTextAppearance(context, R.style.TextBody_NeutralB)
        val params = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT,
            0.65f
        )
        params.setMargins(
            resources.getDimensionPixelSize(R.dimen.yuno_spacing_large),
            0, 0, 0
        )
        addView(textViewName, params)
    }
    
    private fun setStyle() {

        setBackgroundResource(R.drawable.bg_gray_rounded)
        setPadding(
            context.resources.getDimensionPixelOffset(R.dimen.yuno_spacing_large),
            context.resources.getDimensionPixelOffset(R.dimen.yuno_spacing_standard),
            context.resources.getDimensionPixelOffset(R.dimen.yuno_spacing_large),
            context.resources.getDimensionPixelOffset(R.dimen.yuno_spacing_standard)
        )

    }

    public override fun drawableStateChanged() {

        val drawable = if (isChecked) {
            setBackgroundResource(R.drawable.bg_gray_rounded_neutralb)
            Drawables.getDrawable(R.drawable.ic_radio_button_checked, context)
        } else {
            setBackgroundResource(R.drawable.bg_gray_rounded)
            Drawables.getDrawable(R.drawable.ic_radio_button_unchecked, context)
        }

        // The radio icon goes in the end compound slot of the name text, with no other compound
        // drawables.
        textViewName.setCompoundDrawablesWithIntrinsicBounds(
            null, null, drawable, null
        )

        super.drawableStateChanged()
    }

    override fun isChecked(): Boolean {
        return isPaymentSelected
    }

    override fun setChecked(checked: Boolean) {

        this.isPaymentSelected = checked
        // listener is lateinit, so this throws if setOnCheckedChangeListener has not been called
        // yet; the listener gets the new value before the drawables refresh.
        this.listener.onCheck(this, checked)
        // This leads to drawableStateChanged, which redraws the background and the radio icon from
        // isPaymentSelected.
        refreshDrawableState()
    }

    fun setEnrollmentModel(modelEnrollment: EnrollmentMethodModel) {
        this.modelEnrollment = modelEnrollment

        Glide.with(context).load(
            modelEnrollment.urlImage
        ).into(imageViewIcon)

        textViewName.text = modelEnrollment.name
        // Only the enrollment path sets the view tag, to the method name; payment rows keep
        // whatever tag they already had.
        tag = modelEnrollment.name
    }

    fun setPaymentModel(modelPayment: PaymentMethodModel) {
        this.modelPayment = modelPayment

        Glide.with(context).load(
            modelPayment.urlImage
        ).into(imageViewIcon)

        textViewName.text = modelPayment.name
    }

    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener) {
        this.listener = listener
    }

    override fun toggle() {
        // The guard makes toggle one-way: a checked row stays checked, and an unchecked row
        // becomes checked, because !isPaymentSelected is then true.
        if (!this.isChecked)
            isChecked = !isPaymentSelected
    }
}
