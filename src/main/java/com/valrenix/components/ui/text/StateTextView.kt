/*
 * Text view whose content follows an optional stream on its model. Each time the owning lifecycle
 * resumes, it subscribes to streamText and sets the text on the main thread, resolving every
 * emitted value through findResource first. The resulting subscriptions are added to disposables.
 */
package com.valrenix.components.ui.text

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.valrenix.components.extensions.findResource
import com.valrenix.components.models.text.StateTextComponentViewModelModel
import com.valrenix.components.ui.adapters.StateViewLifecycleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

@SuppressLint("ViewConstructor")
internal class StateTextView(
    context: Context,
    private val model: StateTextComponentViewModelModel,
) : BaseTextViewComponent(context, model), StateViewLifecycleObserver {

    override val disposables: CompositeDisposable = CompositeDisposable()

    override fun onResume(owner: LifecycleOwner) {
        // super.onResume runs first, so the base class finishes its own resume handling before the
        // new subscription starts.
        super.onResume(owner)
        subscribeToStateChange()
    }

    private fun subscribeToStateChange() {
        // With no stream, the text is whatever the base class set. Each resume adds one more
        // subscription to disposables.
        model.streamText?.let {
            disposables.add(
                it.observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { str ->
                            text = str.findResource(context)
                        },
                        {
                            // Errors are ignored.
                        },
                    ),
            )
        }
    }
}
