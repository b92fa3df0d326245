/*
 * Shows a card-number edit field whose text starts from the model. While the view is resumed, it
 * drops focus whenever the model's clearFocus stream emits true. The base class supplies the edit
 * text, and this class adds the lifecycle hooks.
 */
package com.valrenix.components.ui.cardNumberEditText

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.valrenix.components.models.cardNumberEditText.CardNumberEditTextComponentViewModelModel
import com.valrenix.components.ui.adapters.StateViewLifecycleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

@SuppressLint("ViewConstructor")
class CardNumberEditTextView(
    context: Context,
    private val model: CardNumberEditTextComponentViewModelModel,
    lifecycle: Lifecycle
) :
    BaseCardNumberEditTextView(context, model, lifecycle), StateViewLifecycleObserver {

    override val disposables = CompositeDisposable()

    init {
        // The text is read once at construction, and this class sets it nowhere else.
        editText.setText(model.text)
    }

    override fun onCreate(owner: LifecycleOwner) {
    }

    override fun onStart(owner: LifecycleOwner) {
    }

    override fun onPause(owner: LifecycleOwner) {
        // The qualified super call runs the StateViewLifecycleObserver default rather than any
        // base-class version.
        super<StateViewLifecycleObserver>.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super<StateViewLifecycleObserver>.onResume(owner)
        // Each resume opens a new subscription, and a null stream skips it. Emissions move to the
        // main thread because clearFocus touches the view.
        model.clearFocus?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe {
                if (it) clearFocus()
            }
            ?.let { disposables.add(it) }
    }

    override fun onStop(owner: LifecycleOwner) {
    }

    override fun onDestroy(owner: LifecycleOwner) {
    }
}
