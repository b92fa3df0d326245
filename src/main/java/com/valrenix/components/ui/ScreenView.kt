/*
 * Builds one dynamic screen from a ScreenModelView by inflating a fixed layout and filling its
 * header, body and bottom containers with views created from the model during construction. It
 * registers itself as a lifecycle observer, and on create it subscribes to the model's state
 * stream so that each emitted state runs the screen's top-level CHANGE_STATE actions on the main
 * thread. When the root view attaches to a window, it subscribes to the request view model.
 * Responses are merged into the state and re-emitted, which feeds back into those actions, while
 * loading flags toggle the host activity's loading indicator.
 */
package com.valrenix.components.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.valrenix.components.extensions.updateStateMap
import com.valrenix.components.models.ScreenModelView
import com.valrenix.components.models.base.ActionModel
import com.valrenix.components.models.base.ActionType
import com.valrenix.components.models.base.ComponentViewModel
import com.valrenix.components.ui.adapters.StateViewLifecycleObserver
import com.valrenix.components.ui.factories.createViewWithModel
import com.valrenix.payments.R
import com.valrenix.payments.base.viewModels.dynamicSdk.DynamicRequestViewModel
import com.valrenix.payments.core.useCases.YunoEventReporter
import com.valrenix.payments.di.getInjector
import com.valrenix.payments.features.base.ui.activities.BaseActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class ScreenView(
    private val context: Context,
    private val lifecycle: Lifecycle,
    private val model: ScreenModelView,
    // Resolved from the injector: cached instance, then creator (cached), then factory
    private val viewModel: DynamicRequestViewModel = getInjector(context).run {
        val name = DynamicRequestViewModel::class.java.name
        when {
            instances.containsKey(name) -> instances[name] as DynamicRequestViewModel
            creators.containsKey(name) -> {
                // The created instance is stored under the class name, so later resolutions take
                // the cached branch and share it.
                val created = creators.getValue(name).invoke()
                instances[name] = created
                created as DynamicRequestViewModel
            }
            // Factory results are not stored, so every resolution through a factory yields a fresh
            // instance.
            !factories.containsKey(name) ->
                throw Exception("Object not injected ${DynamicRequestViewModel::class.java.name}")
            else -> factories.getValue(name).invoke() as DynamicRequestViewModel
        }
    },
    private val eventReporter: YunoEventReporter? = null
) : StateViewLifecycleObserver {

    // Inflated during construction, before init runs, so the lazy container lookups below find
    // their children when setUpView adds to them.
    val view: View = View.inflate(context, R.layout.screen_dinamic_view, null)
    override val disposables: CompositeDisposable by lazy { CompositeDisposable() }
    private val viewModelDisposables = CompositeDisposable()
    private val headerContainer by lazy { view.findViewById<LinearLayout>(R.id.layout_header) }
    private val bodyContainer by lazy { view.findViewById<LinearLayout>(R.id.layout_body) }
    private val bottomContainer by lazy { view.findViewById<LinearLayout>(R.id.layout_bottom) }

    private fun getView(
        model: ComponentViewModel?,
        actions: List<ActionModel>? = null
    ): View? {
        // All component views share this screen's lifecycle, request view model and event
        // reporter; a null result means no view is added.
        return context.createViewWithModel(
            lifecycle,
            model,
            viewModel,
            actions,
            eventReporter
        )
    }

    // Does nothing when the context is not a BaseActivity.
    private fun isLoading(visible: Boolean) {
        (context as? BaseActivity)?.showLoading(visible)
    }

    private fun listenToStateChanges() {
        // Screens without a state stream never run CHANGE_STATE actions.
        model.state ?: return
        disposables.add(
            model.state
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Only actions with no dependsOn run here, and each receives the whole state
                    // stream rather than the emitted value.
                    model.actions
                        ?.filter {
                            it.actionType == ActionType.CHANGE_STATE && it.dependsOn == null
                        }?.forEach { it.execute(context, model.state) }
                }
        )
    }

    private fun setUpView() {
        val header = getView(model.header, model.actions)
        val body = getView(model.body, model.actions)
        val bottom = getView(model.bottom, model.actions)
        if (header != null) headerContainer.addView(header)
        // Only the body gets explicit params, matching the parent's width and wrapping its height;
        // header and bottom use the container defaults.
        if (body != null) bodyContainer.addView(body, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
        if (bottom != null) bottomContainer.addView(bottom)
    }

    private fun subscribeViewModel() {
        viewModelDisposables.add(viewModel.onRequestResponse.subscribe {
            val response = it.response
            val keys = it.keys
            // Responses without keys, or screens without state, are ignored.
            if (keys != null && model.state != null) {
                // Writes the response into the current state at the given keys, and onNext then
                // triggers the action subscription from listenToStateChanges.
                val state = model.state.value.updateStateMap(keys, response)
                model.state.onNext(state)
            }
        })
        viewModelDisposables.add(viewModel.loadingChange.subscribe(::isLoading))
    }

    init {
        // The lifecycle replays missed events to a new observer, so onCreate still runs if the
        // owner is already created.
        lifecycle.addObserver(this)
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // Subscribes again on every attach.
                subscribeViewModel()
            }

            override fun onViewDetachedFromWindow(v: View) {
                viewModelDisposables.clear()
                viewModel.onCleared()
            }
        })
        setUpView()
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        listenToStateChanges()
    }

    // Start, resume and stop take no action.
    override fun onStart(owner: LifecycleOwner) {
    }

    override fun onDestroy(owner: LifecycleOwner) {
        disposables.clear()
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
    }

    override fun onStop(owner: LifecycleOwner) {
    }
}
