/*
 * Draws a selectable payment-method row: an icon, a weighted text and a trailing image that
 * switches between selected and unselected. A RadioButton that is never added to the layout holds
 * the checked state. Its change listener swaps the trailing image, sets the row's selected state
 * and calls onChangeCheck with the model's params. On resume the row follows the shared
 * selectedPaymentMethod map and checks itself when that map's type and vaulted_token equal this
 * model's. Clicks on the row, the unselected image or the icon toggle the state.
 */
package com.valrenix.components.ui.paymentMethod

import android.content.Context
import android.view.Gravity
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.valrenix.components.extensions.setUpStyle
import com.valrenix.components.models.paymentMethod.PaymentMethodComponentViewModel
import com.valrenix.components.ui.adapters.StateViewLifecycleObserver
import com.valrenix.components.ui.factories.createViewWithModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

internal class PaymentMethodView(
    context: Context,
    private val model: PaymentMethodComponentViewModel,
    lifecycle: Lifecycle
) : LinearLayout(context),
    CompoundButton.OnCheckedChangeListener,
    StateViewLifecycleObserver {

    /**
     * Assigned in init rather than at declaration.
     */
    override val disposables: CompositeDisposable

    val key = model.key
    /**
     * Not part of the layout; only its checked state and change callback drive what is drawn.
     */
    private val radioButton = RadioButton(context)
    private val radioSelected =
        createViewWithModel(context, lifecycle, model.radioSelected) as AppCompatImageView?
    private val radioUnselected =
        createViewWithModel(context, lifecycle, model.radioUnselected) as AppCompatImageView?
    private val icon = createViewWithModel(context, lifecycle, model.icon) as AppCompatImageView?
    private val text = createViewWithModel(context, lifecycle, model.text) as AppCompatTextView?
    private var currentType: String? = null
    private var currentToken: String? = null

    /**
     * Rebuilds the row each time: icon, then text with weight 1 so it fills the free width, then
     * the given radio image.
     */
    private fun addViews(imageRadio: AppCompatImageView?) {
        removeAllViews()
        icon?.let(::addView)
        text?.let {
            addView(it, LayoutParams(it.width, it.height, 1f))
        }
        imageRadio?.let(::addView)
    }

    private fun createRadioButton() = radioButton.apply {
        setOnCheckedChangeListener(this@PaymentMethodView)
        // The listener is attached first, so any later change of isChecked rebuilds the row.
        isChecked = false
    }

    /**
     * If checked and this method is the current selection, a click keeps it checked. If checked
     * and the selection is another method, it unchecks. If unchecked, it checks.
     */
    private fun toggleSelection() {
        if (radioButton.isChecked) {
            if (currentType == model.type && currentToken == model.token) {
                return
            }
            radioButton.isChecked = false
        } else {
            radioButton.isChecked = true
        }
    }

    init {
        setUpStyle(this, model)
        gravity = Gravity.CENTER_VERTICAL
        createRadioButton()
        // Starts with the unselected image until the first check.
        addViews(radioUnselected)
        disposables = CompositeDisposable()
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // onChangeCheck runs only when the row becomes checked, and only when params is non-null.
        addViews(if (isChecked) radioSelected else radioUnselected)
        isSelected = isChecked
        if (isChecked) {
            model.params?.let { params ->
                model.onChangeCheck?.invoke(params)
            }
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)

        model.selectedPaymentMethod?.observeOn(AndroidSchedulers.mainThread())?.subscribe {
            // A missing key gives null, so a model with a null token matches a selection with no
            // vaulted_token.
            currentType = it["type"] as String?
            currentToken = it["vaulted_token"] as String?
            radioButton.isChecked = currentType == model.type && currentToken == model.token
        }?.let { disposables.add(it) }

        // Click listeners are set again on each resume, replacing the earlier ones.
        setOnClickListener { toggleSelection() }
        radioUnselected?.setOnClickListener { toggleSelection() }
        icon?.setOnClickListener { toggleSelection() }
    }

    override fun onCreate(owner: LifecycleOwner) = Unit
    override fun onDestroy(owner: LifecycleOwner) = Unit
    override fun onStart(owner: LifecycleOwner) = Unit
    override fun onStop(owner: LifecycleOwner) = Unit
}
