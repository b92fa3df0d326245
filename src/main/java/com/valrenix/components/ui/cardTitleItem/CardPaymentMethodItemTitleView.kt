/*
 * Builds a horizontal payment-method row from a weighted title, any number of icons and a radio
 * image that shows selection. Child views come from createViewWithModel, fed with the model's
 * sub-models. Selection is driven from outside: a tap only reports true through onChangeCheck, and
 * isChecked changes only when the selectedPaymentMethod stream emits after onResume subscribes.
 * Each emission stores the value and swaps the row's radio image, if one is in it, for the selected
 * or unselected one at the end.
 */
package com.valrenix.components.ui.cardTitleItem

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.valrenix.components.extensions.setUpStyle
import com.valrenix.components.models.cardTitleItem.CardPaymentMethodItemTitle
import com.valrenix.components.ui.adapters.StateViewLifecycleObserver
import com.valrenix.components.ui.factories.createViewWithModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

@SuppressLint("ViewConstructor")
class CardPaymentMethodItemTitleView(
    context: Context,
    private val model: CardPaymentMethodItemTitle,
    private val lifecycle: Lifecycle
) :
    LinearLayout(context), StateViewLifecycleObserver {
    override val disposables = CompositeDisposable()
    /**
     * The factory may return null here, and updateRadioIcon then only removes the other radio
     * image.
     */
    private val radioSelected = createViewWithModel(
        context,
        lifecycle,
        model.radioSelected
    ) as AppCompatImageView?
    private val radioUnselected = createViewWithModel(
        context,
        lifecycle,
        model.radioUnselected
    ) as AppCompatImageView?
    private val title = createViewWithModel(
        context,
        lifecycle,
        model.text
    ) as AppCompatTextView?

    private var isChecked = false

    init {
        setUpStyle(this, model)
        gravity = Gravity.CENTER_VERTICAL
        setOnClickListener {
            toggleChecked()
        }
        // addViews runs after styling and the click listener are set, and it adds only the title
        // and icons, so no radio image is in the row yet.
        addViews()
    }

    private fun addViews() {
        val iconsList = getIconsList(lifecycle)
        // Clearing first puts the title at the front, followed by the icons in model order.
        removeAllViews()
        title?.also {
            // A weight of 1 lets the title take the free width, which pushes the icons to the end.
            // It is not laid out yet, so it wraps its text rather than take its zero size.
            addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1f))
        }

        if (iconsList.isNotEmpty()) {
            iconsList.forEach {
                addView(it)
            }
        }
    }

    private fun getIconsList(lifecycle: Lifecycle): List<AppCompatImageView> {
        val icons = mutableListOf<AppCompatImageView>()
        // A null icon list or null factory results are skipped, so the list can be shorter than
        // model.icons. Each view that is not null must be an AppCompatImageView, or the cast
        // throws.
        model.icons?.forEach { stateLessImageComponentViewModelModel ->
            createViewWithModel(
                context,
                lifecycle,
                stateLessImageComponentViewModelModel,
            )?.let { stateImage ->
                icons.add(stateImage as AppCompatImageView)
            }
        }
        return icons
    }

    private fun toggleChecked() {
        // Only a change to selected is reported, and isChecked is not set here; the onResume
        // subscription updates it.
        if (!isChecked) {
            model.onChangeCheck?.invoke(true)
        }
    }

    private fun updateImageDrawable() {
        updateRadioIcon(if (isChecked) radioSelected else radioUnselected)
    }

    private fun updateRadioIcon(radioIcon: AppCompatImageView?) {
        // Only a radio image is removed, so the first emission, before any radio is in the row,
        // keeps the title and icons. The chosen icon is then appended, so the radio sits at the
        // end.
        removeView(radioSelected)
        removeView(radioUnselected)
        radioIcon?.let { addView(radioIcon) }
    }

    override fun onCreate(owner: LifecycleOwner) {
    }

    override fun onStart(owner: LifecycleOwner) {
    }

    override fun onPause(owner: LifecycleOwner) {
        super<StateViewLifecycleObserver>.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super<StateViewLifecycleObserver>.onResume(owner)
        // The subscription is opened on every resume and observed on the main thread, because the
        // handler edits child views.
        model.selectedPaymentMethod?.observeOn(
            AndroidSchedulers.mainThread()
        )?.subscribe { selected ->
            isChecked = selected
            updateImageDrawable()
        }?.let { disposables.add(it) }
    }

    override fun onStop(owner: LifecycleOwner) {
    }

    override fun onDestroy(owner: LifecycleOwner) {
    }
}
