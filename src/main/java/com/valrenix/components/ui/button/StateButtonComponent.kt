/*
 * Button whose enabled state follows a boolean stream from its model while the lifecycle is
 * resumed. onResume subscribes and adds the subscription to disposables. The inherited onPause
 * clears them, so each resume starts one fresh subscription. Updates are delivered on the Android
 * main thread because they change the view.
 */
package com.valrenix.components.ui.button

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.valrenix.components.extensions.findResource
import com.valrenix.components.models.base.ActionModel
import com.valrenix.components.models.button.StateButtonComponentViewModelModel
import com.valrenix.components.ui.adapters.StateViewLifecycleObserver
import com.valrenix.payments.base.viewModels.dynamicSdk.DynamicRequestViewModel
import com.valrenix.payments.core.useCases.YunoEventReporter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * StateButtonComponent
 *
 * Custom button that listens to a stream and enabled/disabled according to it.
 *
 * @param context The Context the view is running in, through which it can
 * access the current theme, resources, etc.
 *
 * @param lifecycle The Lifecycle of the component to observe.
 *
 * @property model button model with configuration info
 *
 * @param viewModel view model passed on to the button's child views
 *
 */
class StateButtonComponent(
    context: Context,
    lifecycle: Lifecycle,
    private val model: StateButtonComponentViewModelModel,
    viewModel: DynamicRequestViewModel? = null,
    events: List<ActionModel>? = null,
    eventReporter: YunoEventReporter? = null,
) : BaseButtonComponent(context, lifecycle, model, viewModel, events, eventReporter), StateViewLifecycleObserver {

    init {
        // Replaces the label text set by the base init with the value findResource returns for it.
        buttonTextView.text = model.text.findResource(context)
    }

    override val disposables = CompositeDisposable()

    /**
     * With no streamEnable there is nothing to observe, and the button keeps its current state.
     */
    private fun subscribeToStateChange() {
        model.streamEnable?.apply {
            // The value is inverted: true disables the button and false enables it. A stream error
            // ends the subscription without changing the state.
            disposables.add(
                observeOn(AndroidSchedulers.mainThread()).subscribe(
                    { buttonState -> this@StateButtonComponent.isEnabled = !buttonState },
                    {
                        // Errors are ignored
                    }
                )
            )
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super<StateViewLifecycleObserver>.onResume(owner)
        subscribeToStateChange()
    }
}
