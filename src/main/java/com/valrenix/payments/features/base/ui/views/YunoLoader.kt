/*
 * Shows and hides a loading panel that swaps between two layout scenes. If the panel stays visible
 * too long, it hides itself, reports a timeout event and log through reporters resolved from the
 * injector, and then runs the caller's timeout action. Callers drive it through setState, which
 * first refreshes the timeout from the events config and then shows or hides. Showing restarts the
 * clock and schedules the timeout on the main-thread handler, while hiding cancels it. Scene
 * animations are posted separately, one second later.
 */
package com.valrenix.payments.features.base.ui.views

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.transition.Scene
import androidx.transition.Transition
import androidx.transition.TransitionInflater
import androidx.transition.TransitionManager
import com.valrenix.payments.R
import com.valrenix.payments.core.useCases.YunoEventReporter
import com.valrenix.payments.core.useCases.YunoEventsLogsConfig
import com.valrenix.payments.core.useCases.YunoLogReporter
import com.valrenix.payments.di.Injector
import com.valrenix.payments.di.getInjector
import com.valrenix.payments.network.services.core.models.EventDTO

internal class YunoLoader @JvmOverloads constructor(
    private val context: Context,
    attributeSet: AttributeSet? = null,
) : LinearLayout(context, attributeSet) {

    private val view = inflate(context, R.layout.view_loader_progress, this)
    private val root: LinearLayout = view.findViewById(R.id.loader_container)
    private val loaderInitScene: Scene = Scene.getSceneForLayout(root, R.layout.loader_init_state, context)
    private val loaderFinalScene: Scene = Scene.getSceneForLayout(root, R.layout.loader_final_state, context)
    /**
     * Optional callback that the timeout runnable runs last, after the loader is hidden and both
     * reports are sent.
     */
    private var timeoutAction: (() -> Unit)? = null

    private var fadeTransition: Transition? =
        TransitionInflater.from(context).inflateTransition(R.transition.change_bounds_transition)

    // Timeouts
    private var timeout = 60000
    /**
     * Reset on every show, so the reported elapsed time counts from the latest show; for example,
     * a timeout after 60000 ms is reported as 60.0s.
     */
    private var startTimeMillis = System.currentTimeMillis()
    private var loaderOrigin = ""
    private var timeoutPending = false

    private val handler = Handler(Looper.getMainLooper())
    /**
     * Hides first, which also clears any other pending callbacks on this handler; either reporter
     * is skipped when the injector cannot resolve it.
     */
    private val timeOutActionRunnable: Runnable = Runnable {
        hideProgressBar()

        getInjector(context).resolveOrNull<YunoEventReporter>()?.reportEvent(
            EventDTO(
                analyticsId = "sdk_error",
                context = "Loader origin: ${this.loaderOrigin}",
                message = "Loader timeout: ${(System.currentTimeMillis() - this.startTimeMillis) / 1000.0}s"
            ), context
        )

        getInjector(context).resolveOrNull<YunoLogReporter>()?.reportLog(
            EventDTO(
                level = "ERROR",
                name = "Loader",
                description = "Loader timeout: ${(System.currentTimeMillis() - this.startTimeMillis) / 1000.0}s",
                status = "Loader"
            ), context
        )

        timeoutAction?.invoke()
    }

    fun setOnTimeout(action: () -> Unit) {
        this.timeoutAction = action
    }

    fun setState(visible: Boolean, origin: String) {
        this.loaderOrigin = origin

        getInjector(this.context).resolveOrNull<YunoEventsLogsConfig>()?.apply {
            // Applied before showing, so a configured value takes effect for this show; without a
            // config value the previous timeout, initially 60000 ms, stays.
            loaderTimeOut?.let { this@YunoLoader.timeout = it.toInt() }
        }

        if (visible) {
            showProgressBar()
        } else {
            hideProgressBar()
        }
    }

    private fun animateLoader(scene: Scene) {
        val duration = 1000L

        // Uses a new Handler rather than the handler field, so removeCallbacksAndMessages in show
        // or hide does not cancel a scene change already queued.
        Handler(Looper.getMainLooper()).postDelayed({
            TransitionManager.go(scene, fadeTransition)
        }, duration)
    }

    private fun hideProgressBar() {
        handler.removeCallbacksAndMessages(null)
        timeoutPending = false
        visibility = GONE
        animateLoader(loaderInitScene)
    }

    private fun showProgressBar() {
        handler.removeCallbacksAndMessages(null)
        visibility = VISIBLE
        animateLoader(loaderFinalScene)

        startTimeMillis = System.currentTimeMillis()
        handler.postDelayed(timeOutActionRunnable, timeout.toLong())
        timeoutPending = true
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (timeoutPending) {
            handler.removeCallbacks(timeOutActionRunnable)
            handler.postDelayed(timeOutActionRunnable, timeout.toLong())
        }
    }

    override fun onDetachedFromWindow() {
        handler.removeCallbacks(timeOutActionRunnable)
        super.onDetachedFromWindow()
    }

    // Looks up a shared instance first, then a lazily created one, then a fresh one from a factory.
    private inline fun <reified T> Injector.resolveOrNull(): T? {
        // Keys are the type's fully qualified class name. A creator's result is stored in
        // instances, so later lookups return the same object, while a factory builds a new one on
        // each call.
        val name = T::class.java.name
        return when {
            instances.containsKey(name) -> instances[name] as T
            creators.containsKey(name) -> {
                val instance = creators.getValue(name).invoke()
                instances[name] = instance
                instance as T
            }
            factories.containsKey(name) -> factories.getValue(name).invoke() as T
            else -> null
        }
    }

}
