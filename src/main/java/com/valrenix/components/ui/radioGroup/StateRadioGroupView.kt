/*
 * Radio group whose visibility follows the model's optional boolean visibility stream. On each
 * resume it subscribes on the Android main thread, showing the group on true and setting it to
 * GONE on false.
 */
package com.valrenix.components.ui.radioGroup

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.valrenix.components.models.radioGroup.StateRadioGroupComponentViewModel
import com.valrenix.components.ui.adapters.StateViewLifecycleObserver
import com.valrenix.payments.base.viewModels.dynamicSdk.DynamicRequestViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

@SuppressLint("ViewConstructor")
class StateRadioGroupView(
    context: Context,
    lifecycle: Lifecycle,
    val model: StateRadioGroupComponentViewModel,
    dynamicRequestViewModel: DynamicRequestViewModel? = null
) : BaseRadioGroupView(context, lifecycle, model, dynamicRequestViewModel), StateViewLifecycleObserver {

    /**
     * Disposable container required by the StateViewLifecycleObserver interface.
     */
    override val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * The lifecycle callbacks other than onResume are empty overrides, so nothing runs in them.
     */
    override fun onCreate(owner: LifecycleOwner) {}

    override fun onStart(owner: LifecycleOwner) {}

    override fun onResume(owner: LifecycleOwner) {
        // Explicitly runs the StateViewLifecycleObserver default onResume before subscribing to
        // visibility.
        super<StateViewLifecycleObserver>.onResume(owner)

        model.visibility?.apply {
            observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    visibility = if (it) VISIBLE else GONE
                }
                .also { disposables.add(it) }
        }
    }

    override fun onStop(owner: LifecycleOwner) {}

    override fun onDestroy(owner: LifecycleOwner) {}
}
