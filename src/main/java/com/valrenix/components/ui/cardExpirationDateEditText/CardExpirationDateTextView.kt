/*
 * Places the expiration-date input in a lifecycle. It seeds the field from the model's initial
 * text and, on each resume, subscribes to the model's clear-focus stream, clearing focus on the
 * main thread whenever that stream emits true. Subscriptions are kept in one composite.
 */
package com.valrenix.components.ui.cardExpirationDateEditText

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.valrenix.components.models.cardExpirationDateEditText.CardExpirationDateEditTextComponentViewModelModel
import com.valrenix.components.ui.adapters.StateViewLifecycleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

@SuppressLint("ViewConstructor")
class CardExpirationDateTextView(
    context: Context,
    private val model: CardExpirationDateEditTextComponentViewModelModel,
    lifecycle: Lifecycle
) : BaseCardExpirationDateEditTextView(context, model, lifecycle), StateViewLifecycleObserver {

    init {
        // Only a non-null initial text is applied; otherwise the field starts empty.
        model.text?.let { text ->
            setStateText(text = text)
        }
    }

    override val disposables = CompositeDisposable()

    override fun onCreate(owner: LifecycleOwner) {
    }

    override fun onDestroy(owner: LifecycleOwner) {
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // A new subscription is added on each resume; false values are ignored.
        model.clearFocus?.let { clearFocusObservable ->
            disposables.add(
                clearFocusObservable.observeOn(AndroidSchedulers.mainThread()).subscribe {
                    if (it) clearFocus()
                }
            )
        }
    }

    override fun onStart(owner: LifecycleOwner) {
    }

    override fun onStop(owner: LifecycleOwner) {
    }
}
