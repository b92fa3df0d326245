/*
 * A linear container whose visibility follows a reactive stream in the model, tied to the host
 * lifecycle through StateViewLifecycleObserver. Layout, spacing and children all come from
 * BaseContainerView. This class only adds the visibility subscription and the disposables that
 * hold it.
 */
package com.valrenix.components.ui.container

import android.annotation.SuppressLint
import android.content.Context
import android.view.View

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.valrenix.components.models.base.ActionModel
import com.valrenix.components.models.container.StateContainerComponentViewModel
import com.valrenix.components.ui.adapters.StateViewLifecycleObserver
import com.valrenix.payments.base.viewModels.dynamicSdk.DynamicRequestViewModel
import com.valrenix.payments.core.useCases.YunoEventReporter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

@SuppressLint("ViewConstructor")
internal class StateContainerView(
    context: Context,
    lifecycle: Lifecycle,
    val model: StateContainerComponentViewModel,
    viewModel: DynamicRequestViewModel? = null,
    events: List<ActionModel>? = null,
    eventReporter: YunoEventReporter? = null,
) : BaseContainerView(
    context = context,
    lifecycle = lifecycle,
    model = model,
    viewModel = viewModel,
    events = events,
    eventReporter = eventReporter
), StateViewLifecycleObserver {

    /**
     * Collects the visibility subscriptions made in onResume.
     */
    override val disposables: CompositeDisposable = CompositeDisposable()

    override fun onCreate(owner: LifecycleOwner) {}

    override fun onStart(owner: LifecycleOwner) {}

    /**
     * Each resume subscribes again on the main thread. A true emission shows the container, and
     * false hides it with GONE, so it takes no space. When the model has no stream, the current
     * visibility is left unchanged.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        model.visibility?.let {
            disposables.add(
                it.observeOn(AndroidSchedulers.mainThread())
                    .subscribe { visibility = if (it) View.VISIBLE else View.GONE }
            )
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onStop(owner: LifecycleOwner) {}

    override fun onDestroy(owner: LifecycleOwner) {}
}
