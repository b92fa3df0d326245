/*
 * Shows a list of payment methods built from a server-driven screen model, with a placeholder
 * loading layout held above it. When the view is attached to a window it subscribes to the view
 * model's payment-method and loading streams. Each emitted screen model becomes a view appended
 * below the loading layout, and its state is watched so that a selection in the list reaches the
 * view model. The caller's selection callback gets false while loading and true whenever an item
 * is checked, and dependencies come from the context's injector by class name through the two
 * helpers at the end.
 */
package com.valrenix.payments.features.payment.ui.views

import android.content.Context
import android.widget.LinearLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.Lifecycle
import com.facebook.shimmer.ShimmerFrameLayout
import com.valrenix.components.extensions.getStateValue
import com.valrenix.components.models.ScreenModelView
import com.valrenix.components.models.gridView.BaseGridViewComponentViewModel
import com.valrenix.components.models.paymentMethod.PaymentMethodComponentViewModel
import com.valrenix.components.ui.factories.createViewWithModel
import com.valrenix.payments.R
import com.valrenix.payments.core.useCases.YunoEventReporter
import com.valrenix.payments.di.getInjector
import com.valrenix.payments.features.payment.models.CheckoutModel
import com.valrenix.payments.features.payment.useCases.GetDynamicSdkPaymentMethodsUseCase
import com.valrenix.payments.features.payment.viewModels.DynamicPaymentMethodListViewModel
import com.facebook.shimmer.Shimmer

internal class DynamicPaymentMethodListView constructor(
    context: Context,
    private val lifecycle: Lifecycle
) : LinearLayout(context) {

    /**
     * Built lazily, so the injector is first queried when the view model is first used, at window
     * attach. A missing checkout model or use case throws there, while a missing event reporter is
     * passed on as null.
     */
    private val viewModel: DynamicPaymentMethodListViewModel by lazy {
        DynamicPaymentMethodListViewModel(
            injected<CheckoutModel>(context),
            injected<GetDynamicSdkPaymentMethodsUseCase>(context),
            injectedOrNull<YunoEventReporter>(context)
        )
    }

    private var onSelectedEvent: ((Boolean) -> Unit)? = null

    private val loadingView = ShimmerFrameLayout(context)

    init {
        orientation = VERTICAL
        initShimmer()
    }

    /**
     * Runs once per emission, and each call adds another view after the existing children rather
     * than replacing an earlier one.
     */
    private fun drawPaymentMethods(view: ScreenModelView) {
        val paymentMethodsView = createViewWithModel(context, lifecycle, view.body)
        subscribeToSelectedPaymentMethod(view = view)
        addView(
            paymentMethodsView
        )
    }

    /**
     * Builds one placeholder item row with a medium bottom margin inside a vertical container,
     * wraps it in loadingView, and adds that as this view's first child, hidden until loading is
     * reported.
     */
    private fun initShimmer() {
        val shimmer = Shimmer.ColorHighlightBuilder()
            .setDuration(1500L)
            .build()

        loadingView.setShimmer(
            shimmer
        )

        val params = LinearLayoutCompat.LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        ).apply { bottomMargin = context.resources.getDimensionPixelOffset(R.dimen.yuno_spacing_medium) }

        val shimmerItemLayout = LinearLayoutCompat(context).apply {
            orientation = VERTICAL
            addView(
                PaymentMethodShimmerItemView(context),
                params
            )
        }
        val loadingViewLayoutParams = LinearLayoutCompat.LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        loadingView.addView(
            shimmerItemLayout,
            loadingViewLayoutParams
        )
        addView(
            loadingView,
            loadingViewLayoutParams
        )
        loadingView.visibility = GONE
    }

    /**
     * Besides toggling the loading layout, it reports false to the selection callback while
     * loading, so the caller sees nothing as selected during that time.
     */
    private fun isLoading(isLoading: Boolean) {
        if (isLoading) {
            loadingView.startShimmer()
        } else {
            loadingView.stopShimmer()
        }
        loadingView.visibility = if (isLoading) VISIBLE else GONE
        if (isLoading) {
            onSelectedEvent?.invoke(false)
        }
    }

    /**
     * Public, so a selection can also be pushed from outside. It always reports true before
     * passing the type and token to the view model.
     */
    fun onItemChecked(type: String, token: String) {
        onSelectedEvent?.invoke(true)
        viewModel.setPaymentMethodSelected(
            context, PaymentSelected(
                type,
                token
            )
        )
    }

    /**
     * Only the grid's first child is inspected, and its first selected-state key names the state
     * entry holding a map with "type" and "vaulted_token". The casts throw if the body is not a
     * grid or that child is not a payment method, and first() throws on an empty grid.
     */
    private fun subscribeToSelectedPaymentMethod(view: ScreenModelView) {
        val paymentsList = view.body as BaseGridViewComponentViewModel
        paymentsList.children.first().apply {
            val paymentMethod = this as PaymentMethodComponentViewModel
            val dataYuno = paymentMethod.selectedStateKeys

            if (!dataYuno.isNullOrEmpty()) {
                val stateModel = view.state

                // Every state update that carries a non-null type counts as a check, and a missing
                // token becomes an empty string: an entry holding only type X leads to
                // onItemChecked(X, "").
                stateModel?.subscribe { state ->
                    val response = getStateValue(
                        state, paymentMethod.selectedStateKeys!!.first()
                    ) as Map<String, Any>?

                    val token = response?.get("vaulted_token") as String?
                    val type = response?.get("type") as String?

                    if (type != null) {
                        onItemChecked(
                            type = response?.get("type") as String,
                            token = token ?: ""
                        )
                    }
                }
            }
        }
    }

    private fun subscribeViewModel() {
        viewModel.onPaymentMethodChange.subscribe(::drawPaymentMethods)
        viewModel.loadingChange.subscribe(::isLoading)
    }

    /**
     * Subscriptions are made on every attach, so a view that is attached again subscribes again;
     * detaching calls onCleared on the view model.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        subscribeViewModel()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewModel.onCleared()
    }

    /**
     * Events raised before this is set are dropped, because the callback is invoked through a
     * null-safe call.
     */
    fun setOnSelectedEvent(event: (Boolean) -> Unit) {
        this.onSelectedEvent = event
    }
}

// Looks up a dependency by class name: cached instance, then creator (cached), then factory.
@Suppress("UNCHECKED_CAST")
private inline fun <reified T : Any> injected(context: Context): T {
    val injector = getInjector(context)
    val name = T::class.java.name
    return when {
        injector.instances.containsKey(name) -> injector.instances[name] as T
        injector.creators.containsKey(name) -> {
            val instance = (injector.creators[name] as () -> Any).invoke()
            injector.instances[name] = instance
            instance as T
        }
        // Factories run on every lookup and their results are never stored, so each call through a
        // factory yields a fresh object, unlike creators, which run once.
        injector.factories.containsKey(name) -> (injector.factories[name] as () -> Any).invoke() as T
        else -> throw Exception("Object not injected ${T::class.java.name}")
    }
}

// Same lookup as injected, but yields null when nothing is registered.
@Suppress("UNCHECKED_CAST")
private inline fun <reified T : Any> injectedOrNull(context: Context): T? {
    val injector = getInjector(context)
    val name = T::class.java.name
    return when {
        // Returns null only when the name is in none of the three maps; an entry of another type
        // still fails the reified cast.
        injector.instances.containsKey(name) -> injector.instances[name] as T?
        injector.creators.containsKey(name) -> {
            val instance = (injector.creators[name] as () -> Any).invoke()
            injector.instances[name] = instance
            instance as T?
        }
        injector.factories.containsKey(name) -> (injector.factories[name] as () -> Any).invoke() as T?
        else -> null
    }
}
