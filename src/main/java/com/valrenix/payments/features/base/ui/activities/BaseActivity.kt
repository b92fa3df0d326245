/*
 * Provides the shared base for checkout screens. It applies the configured language when the
 * context is attached, starts performance and jank tracking in onCreate, and stops them in
 * onDestroy. Reporter, batch and checkout dependencies are fetched lazily from the global injector
 * the first time each is used. Pausing reports an abandoned event and sets isReturning, so the
 * next resume reports a returned event and clears the flag. A loader view is added the first time
 * loading is shown, and its timeout clears pending Rx subscriptions.
 */
package com.valrenix.payments.features.base.ui.activities

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.metrics.performance.JankStats
import androidx.metrics.performance.PerformanceMetricsState
import com.valrenix.payments.R
import com.valrenix.payments.base.extensions.ui.getRootView
import com.valrenix.payments.base.utils.ContextUtils
import com.valrenix.payments.core.Yuno
import com.valrenix.payments.core.toCode
import com.valrenix.payments.core.useCases.YunoEventReporter
import com.valrenix.payments.core.useCases.YunoEventsLogsConfig
import com.valrenix.payments.core.useCases.YunoLogReporter
import com.valrenix.payments.core.useCases.YunoPublishBatch
import com.valrenix.payments.di.getInjector
import com.valrenix.payments.di.injectServices
import com.valrenix.payments.features.base.ui.views.YunoLoader
import com.valrenix.payments.features.payment.models.CheckoutModel
import com.valrenix.payments.network.manager.EnvMode
import com.valrenix.payments.network.services.core.models.EventDTO
import com.valrenix.payments.performance.YunoPerformance
import io.reactivex.disposables.CompositeDisposable
import java.util.Locale
import androidx.lifecycle.lifecycleScope

/**
 * Base activity containing common data and behaviour for all screens used in the checkout
 *
 */
abstract class BaseActivity : AppCompatActivity() {

    /**
     * Whether the activity was paused and is now coming back to the foreground
     */
    var isReturning = false

    /**
     * Created in onCreate; onResume enables tracking on it and onDestroy disables it.
     */
    private lateinit var jankStats: JankStats
    /**
     * Assigned only through initLoader, which checks isInitialized so the loader view is added to
     * the window once.
     */
    private lateinit var loader: YunoLoader
    /**
     * Every subscription added here is disposed both when the activity is destroyed and when the
     * loader times out.
     */
    val disposables = CompositeDisposable()

    private var yunoPerformance: YunoPerformance? = null
    /**
     * Set in onCreate from the root view hierarchy, so it is null before super.onCreate returns;
     * subclasses can put named state entries on it afterwards.
     */
    open var metricsStateHolder: PerformanceMetricsState.Holder? = null

    private var onBackPressedListener: (() -> Unit)? = null
    /**
     * Receives per-frame data from JankStats and forwards it to YunoPerformance; being open, a
     * subclass can replace it before onCreate registers it.
     */
    open val jankFrameListener: JankStats.OnFrameListener = JankStats.OnFrameListener { frameData ->
        YunoPerformance.updateJankMetrics(frameData)
    }

    // Each dependency is looked up in the injector: cached instance, then creator (cached), then factory
    val eventReporter: YunoEventReporter? by lazy {
        val injector = getInjector()
        val name = YunoEventReporter::class.java.name
        when {
            injector.instances.containsKey(name) -> injector.instances[name]
            // A creator's result is stored in instances, so later lookups by the same name reuse
            // it; a factory's result is not stored, so each activity's lazy gets its own. With
            // nothing registered the property is null and the safe calls on it do nothing.
            injector.creators.containsKey(name) -> (injector.creators[name] as () -> Any).invoke().also { injector.instances[name] = it }
            injector.factories.containsKey(name) -> (injector.factories[name] as () -> Any).invoke()
            else -> null
        } as YunoEventReporter?
    }
    val logsReporter: YunoLogReporter? by lazy {
        val injector = getInjector()
        val name = YunoLogReporter::class.java.name
        when {
            injector.instances.containsKey(name) -> injector.instances[name]
            injector.creators.containsKey(name) -> (injector.creators[name] as () -> Any).invoke().also { injector.instances[name] = it }
            injector.factories.containsKey(name) -> (injector.factories[name] as () -> Any).invoke()
            else -> null
        } as YunoLogReporter?
    }
    val publishBatch: YunoPublishBatch? by lazy {
        val injector = getInjector()
        val name = YunoPublishBatch::class.java.name
        when {
            injector.instances.containsKey(name) -> injector.instances[name]
            injector.creators.containsKey(name) -> (injector.creators[name] as () -> Any).invoke().also { injector.instances[name] = it }
            injector.factories.containsKey(name) -> (injector.factories[name] as () -> Any).invoke()
            else -> null
        } as YunoPublishBatch?
    }
    /**
     * Sent along with the abandoned and returned events; null when no CheckoutModel is registered
     * in the injector.
     */
    private val checkoutModel: CheckoutModel? by lazy {
        val injector = getInjector()
        val name = CheckoutModel::class.java.name
        when {
            injector.instances.containsKey(name) -> injector.instances[name]
            injector.creators.containsKey(name) -> (injector.creators[name] as () -> Any).invoke().also { injector.instances[name] = it }
            injector.factories.containsKey(name) -> (injector.factories[name] as () -> Any).invoke()
            else -> null
        } as CheckoutModel?
    }
    /**
     * Generating the variant of the environment view for testing environment
     *
     * @param mode Current checkout environment
     * @return TextView - The view indicating the current environment
     */
    private fun getEnvLabel(mode: EnvMode): TextView = TextView(this).apply {
        // Equal horizontal padding and no vertical padding; the view is then rotated 45 degrees
        // counterclockwise.
        setPadding(resources.getDimensionPixelSize(R.dimen.yuno_spacing_xxxhuge), 0, resources.getDimensionPixelSize(R.dimen.yuno_spacing_xxxhuge), 0)
        rotation = -45f
        setBackgroundColor(getColor(R.color.neutral_b))
        setTextColor(getColor(R.color.neutral_w))
        text = when(mode) {
            EnvMode.sandbox -> "SANDBOX"
            EnvMode.develop -> "DEVELOP"
            EnvMode.staging -> "STAGING"
            else -> {
                visibility = View.GONE
                return@apply
            }
        }
    }

    /**
     * Initialize and add the progress loader to the base view
     */
    private fun initLoader() {
        if (!::loader.isInitialized) {
            loader = YunoLoader(this).apply {
                setOnTimeout { onLoaderTimeOut() }
            }
            // addContentView places the loader above the existing content, filling the window.
            addContentView(loader, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
    }

    /**
     * Adding the view of the environment
     *
     * @param envMode Current checkout environment
     */
    internal fun addEnvLabel(envMode: EnvMode = Yuno.getInstance(this).environment) {
        val view = getEnvLabel(envMode)
        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            // The negative left margin pulls the rotated label partly past the left edge, with a
            // small offset from the top.
            setMargins(-resources.getDimensionPixelSize(R.dimen.yuno_spacing_xxxxhuge), resources.getDimensionPixelSize(R.dimen.yuno_spacing_large), 0, 0)
        }

        addContentView(view, layoutParams)
    }

    //region LIFE_CYCLE

    /**
     * Apply the locale language of the activity of it has configuration of language and region
     *
     * @param newBase
     */
    override fun attachBaseContext(newBase: Context) {
        val language = Yuno.getInstance(newBase).config.language
        val newContext: Context = when {
            // A language set in the SDK config takes precedence; otherwise the locale comes from
            // ContextUtils.getLocaleLanguage on the base context.
            language != null -> ContextUtils.updateLocale(newBase, Locale(language.toCode()))
            else -> ContextUtils.updateLocale(newBase, ContextUtils.getLocaleLanguage(newBase))
        }
        super.attachBaseContext(newContext)
    }

    override fun onBackPressed() {
        // The listener runs after the default handling, which may already have finished the
        // activity.
        super.onBackPressed()
        onBackPressedListener?.invoke()
    }

    //region METRICS

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A new session id is generated on every creation, including recreation after a
        // configuration change.
        YunoPerformance.start(this, lifecycleScope)

        val root = getRootView()
        // The holder is looked up on the content root, so subclasses that put state on it must do
        // so after super.onCreate.
        metricsStateHolder = PerformanceMetricsState.getHolderForHierarchy(root)
        jankStats = JankStats.createAndTrack(this.window, jankFrameListener)
    }

    override fun onDestroy() {
        // Subscriptions are disposed first, so their callbacks stop before tracking is switched
        // off.
        disposables.clear()
        jankStats.isTrackingEnabled = false
        YunoPerformance.stop()
        super.onDestroy()
    }

    open fun onLoaderTimeOut() {
        // By default a timeout only drops pending subscriptions; subclasses override this to add
        // their own handling.
        disposables.clear()
    }
    override fun onPause() {
        // Every pause reports checkoutSdk_Abandoned, even a brief one; the return is reported on
        // the next resume.
        eventReporter?.reportEventWithCheckoutModel(
            event = EventDTO(status = "checkoutSdk_Abandoned"),
            context = this,
            checkoutModel = checkoutModel
        )
        isReturning = true
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        jankStats.isTrackingEnabled = true
        // isReturning is false on the first resume after creation, so no event is sent then. For
        // example, pause followed by resume sends Abandoned and then returned.
        if (isReturning) {
            eventReporter?.reportEventWithCheckoutModel(
                event = EventDTO(status = "checkoutSdk_returned"),
                context = this,
                checkoutModel = checkoutModel
            )
        }
        isReturning = false
    }

    //endregion

    //region INJECT_EXTENSIONS
    /**
     * This function register a new instance of YunoEventsLogsConfig in core Injector
     *
     * @param config Yuno implementation of YunoEventsLogsConfig
     */
    fun registerEventsLogsConfig(config: YunoEventsLogsConfig) {
        getInjector().apply {
            // The config is stored under its class name before services are injected with the
            // application context, so that setup runs with the config already present.
            instances[YunoEventsLogsConfig::class.java.name] = config
        }
        injectServices(applicationContext)
    }

    /**
     * Sets a listener that is invoked after the back press has been handled
     *
     * @param listener Call to implement behaviour
     */
    fun setOnBackPressedListener(listener: () -> Unit) { this.onBackPressedListener = listener }

    // The accessor forms the subclasses call for the reporters and the returning flag.
    @JvmName("eventReporterOrNull") fun getEventReporter(): YunoEventReporter? = eventReporter
    @JvmName("logsReporterOrNull") fun getLogsReporter(): YunoLogReporter? = logsReporter
    @JvmName("publishBatchOrNull") fun getPublishBatch(): YunoPublishBatch? = publishBatch
    @JvmName("setReturningFlag") fun setReturning(returning: Boolean) { isReturning = returning }

    //endregion

    //region VIEWS
    /**
     * Enable for disable if needed the progress loader
     *
     * @param show Flag for enable for disable progress loader
     */
    internal open fun showLoading(show: Boolean, origin: String = "", message: String? = null) {
        initLoader()
        // A null message is passed as an empty string; the first call also creates and attaches
        // the loader.
        loader.setState(show, message ?: "")
    }

    // The other names the subclasses give the flag; each hands on to showLoading above.
    internal fun showLoading(active: Boolean? = null, isLoading: Boolean? = null, origin: String = "", message: String? = null) =
        showLoading(active ?: isLoading ?: false, origin, message)
    //endregion
}
