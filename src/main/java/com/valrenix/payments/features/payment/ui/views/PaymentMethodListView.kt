/*
 * Shows a vertical list of payment method rows fed by a view model, with a shimmer placeholder
 * while the list loads, and allows only one row to be checked at a time. When the view attaches,
 * it subscribes to the view model. The method stream goes to drawPaymentMethods, which adds rows
 * through addPaymentMethodItem and the overridden addView. addView attaches the shared check
 * listener to each row. A check is then routed through onItemChecked into the view model.
 * Lifecycle is delegated to the supplied owner, and detaching clears the view model.
 */
package com.valrenix.payments.features.payment.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.LifecycleOwner
import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerFrameLayout
import com.valrenix.components.extensions.orTrue
import com.valrenix.payments.R
import com.valrenix.payments.core.Yuno
import com.valrenix.payments.core.useCases.YunoEventReporter
import com.valrenix.payments.di.Injector
import com.valrenix.payments.di.getInjector
import com.valrenix.payments.features.payment.PAYMENT_TYPE_CARD
import com.valrenix.payments.features.payment.models.CheckoutModel
import com.valrenix.payments.features.payment.models.PaymentMethodModel
import com.valrenix.payments.features.payment.useCases.GetPaymentMethodsUseCase
import com.valrenix.payments.features.payment.viewModels.PaymentMethodListViewModel

open class PaymentMethodListView(context: Context, attr: AttributeSet? = null,  lifecycleOwner: LifecycleOwner) : LinearLayoutCompat(context, attr),
    LifecycleOwner by lifecycleOwner {

    /**
     * The one row currently treated as checked, either an item row or a deployed card row;
     * unCheckLastView unchecks it and unCheck forgets it.
     */
    private var lastCheckedView: View? = null

    /**
     * Built on first access, which is the subscription made on attach. inject throws if
     * CheckoutModel, CardDeployedInformation or GetPaymentMethodsUseCase has no registration,
     * while the event reporter may be absent and is then passed as null.
     */
    private val viewModel: PaymentMethodListViewModel by lazy {
        PaymentMethodListViewModel(
            getInjector(context).inject<CheckoutModel>(),
            getInjector(context).inject<CardDeployedInformation>(),
            getInjector(context).inject<GetPaymentMethodsUseCase>(),
            getInjector(context).injectOrNull<YunoEventReporter>()
        )
    }

    /**
     * Called with true when any row becomes checked, and with false whenever loading starts.
     */
    internal open var onSelectedEvent: ((Boolean) -> Unit)? = null
    private var loadingView: ShimmerFrameLayout = ShimmerFrameLayout(context)

    /**
     * Only checks are forwarded to the outer callback. Unchecks still reach onItemChecked, which
     * ignores them.
     */
    internal open val onCheckedChangeListener: OnCheckedChangeListener = object : OnCheckedChangeListener {
        override fun onCheck(view: View, isChecked: Boolean) {
            if (isChecked) {
                onSelectedEvent?.invoke(isChecked)
            }
            onItemChecked(isChecked, view)
        }
    }

    constructor(context: Context, lifecycleOwner: LifecycleOwner) : this(
        context,
        null,
        lifecycleOwner
    )

    /**
     * Runs before any rows exist, so the shimmer container is always the first child and stays
     * above the payment rows.
     */
    init {
        orientation = VERTICAL
        initShimmer()
    }

    private fun addUnEnrollTitleView() {
        val titleTV = TextView(context).apply {
            layoutParams = LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                setMargins(0, 0, 0, resources.getDimensionPixelSize(R.dimen.yuno_spacing_xlarge))
            }
            isSingleLine = true
            setText(R.string.payment_separate_enrollment)
            setTextAppearance(R.style.TextBody_Grey5)
            val drawable = R.drawable.ic_line_le
            // The same drawable is placed on the left and right sides, framing the centred text.
            setCompoundDrawablesWithIntrinsicBounds(drawable, 0, drawable, 0)
            gravity = Gravity.CENTER
        }
        addView(titleTV)
    }

    private fun initShimmer() {
        // One highlight sweep lasts 1500 ms.
        val shimmer = Shimmer.ColorHighlightBuilder().setDuration(1500).build()

        loadingView.setShimmer(shimmer)

        val containerParams = LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
            bottomMargin = context.resources.getDimensionPixelOffset(R.dimen.yuno_spacing_medium)
        }
        val params = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // The placeholder is a single shimmer row wrapped in its own vertical container, so it
        // matches the spacing of a real row.
        LinearLayoutCompat(context).apply {
            orientation = VERTICAL
            addView(PaymentMethodShimmerItemView(context), containerParams)
        }.also { container ->
            loadingView.addView(container, params)
        }
        addView(loadingView, params)
        // Stays hidden until the view model reports loading.
        loadingView.visibility = GONE
    }

    /**
     * Only toggles the placeholder's animation and visibility. Rows already added are left in
     * place.
     */
    private fun isLoading(isLoading: Boolean) {
        if (isLoading) loadingView.startShimmer()
        else loadingView.stopShimmer()
        loadingView.apply {
            visibility = if (isLoading) VISIBLE else GONE
        }
        // Starting a load reports "nothing selected" to the outer callback.
        if (isLoading) onSelectedEvent?.let { invoke -> invoke(false) }
    }

    private fun subscribeViewModel() {
        viewModel.onPaymentMethodChange.subscribe(this::drawPaymentMethods)

        viewModel.loadingChange.subscribe(this::isLoading)
    }

    /**
     * Only PaymentMethodItemView and PaymentMethodDeployedCardItem can be unchecked. The reference
     * itself is kept, so callers reassign or clear it afterwards.
     */
    private fun unCheckLastView() {
        lastCheckedView?.let { lastCheck ->
            if (lastCheck is PaymentMethodItemView) {
                lastCheck.setChecked(false)
            } else if (lastCheck is PaymentMethodDeployedCardItem) lastCheck.setChecked(false)
        }
    }

    /**
     * A non-enrolled card method becomes an inline card form only when the config has
     * cardFormDeployed. Every other method, including enrolled cards, becomes a plain item row.
     * Both kinds go through the overridden addView.
     */
    internal fun addPaymentMethodItem(
        paymentMethodModel: PaymentMethodModel,
        layoutParams: LayoutParams,
    ) {
        if (paymentMethodModel.type == PAYMENT_TYPE_CARD &&
            !paymentMethodModel.isEnrolled && Yuno.getInstance(context).config.cardFormDeployed
        ) {
            PaymentMethodDeployedCardItem(context, this).apply {
                setUpView(paymentMethodModel)
                this@PaymentMethodListView.addView(this, layoutParams)
            }
        } else {
            PaymentMethodItemView(context).apply {
                setPaymentModel(paymentMethodModel)
                this@PaymentMethodListView.addView(this, layoutParams)
            }
        }
    }

    /**
     * Every child passes through here, including the shimmer container and separator, but only the
     * two row types get the listener. An item row that arrives already checked replaces the
     * previous selection. A deployed card row is never recorded as checked at insertion.
     */
    override fun addView(child: View?, params: ViewGroup.LayoutParams?) {
        if (child is PaymentMethodItemView) {
            if (child.isChecked()) {
                unCheckLastView()
                lastCheckedView = child
            }
            child.setOnCheckedChangeListener(onCheckedChangeListener)
        }
        if (child is PaymentMethodDeployedCardItem) {
            child.setOnCheckedChangeListener(onCheckedChangeListener)
        }
        super.addView(child, params)
    }

    /**
     * Enrolled methods are drawn first, then the separator, then non-enrolled ones, all sharing
     * one layoutParams. A null checkout or conditions counts as enabled. For example, [enrolled A,
     * new B, new C] draws A, the separator, B and C. The separator is drawn only when a
     * non-enrolled method exists, so [enrolled A, enrolled B] draws A and B.
     */
    internal open fun drawPaymentMethods(paymentMethods: List<PaymentMethodModel>) {
        val layoutParams = LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
            bottomMargin = context.resources.getDimensionPixelOffset(R.dimen.yuno_spacing_medium)
        }

        if (paymentMethods.any { it.isEnrolled }) {

            paymentMethods.forEach { paymentMethodModel ->
                if (paymentMethodModel.isEnrolled) {
                    if (paymentMethodModel.checkout?.conditions?.enabled.orTrue()) {
                        addPaymentMethodItem(paymentMethodModel, layoutParams)
                    }
                }
            }

            if (paymentMethods.any { !it.isEnrolled }) {
                addUnEnrollTitleView()
            }
        }

        paymentMethods.forEach { paymentMethodModel ->
            if (!paymentMethodModel.isEnrolled) {
                if (paymentMethodModel.checkout?.conditions?.enabled.orTrue()) {
                    addPaymentMethodItem(paymentMethodModel, layoutParams)
                }
            }
        }
    }

    /**
     * The view model is created and subscribed here.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        subscribeViewModel()
    }

    /**
     * The view model is cleared on detach.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewModel.onCleared()
    }

    /**
     * Unchecks are ignored here. An item row reports its selection right away. A deployed card row
     * reports nothing when checked; it installs a callback that reports each time its information
     * changes.
     */
    internal fun onItemChecked(checked: Boolean, view: View) {
        if (checked && view is PaymentMethodItemView) {
            unCheckLastView()
            lastCheckedView = view
            view.modelPayment?.let {
                viewModel.setPaymentMethodSelected(
                    PaymentSelected(it.type, it.id),
                    it,
                    context
                )
            }
        } else if (checked && view is PaymentMethodDeployedCardItem) {
            // A deployed card row can report a check while already selected, and this comparison
            // keeps it from unchecking itself.
            if (lastCheckedView != view) unCheckLastView()
            lastCheckedView = view
            // Each time this fires, the method is selected with isDeployed set. Card details are
            // sent only when both the customer and card models are present, with installments
            // passed even if null.
            view.informationHasChanged = {
                view.paymentModel?.let { paymentMethodModel ->
                    viewModel.setPaymentMethodSelected(
                        PaymentSelected(
                            paymentMethodModel.type,
                            paymentMethodModel.id,
                            isCardDeployedForm = true
                        ),
                        paymentMethodModel,
                        context
                    )
                }

                view.customerModel?.let { customer ->
                    view.cardModel?.let { card ->
                        viewModel.setCardDeployedInformation(
                            CardDeployedInformation(
                                customer,
                                card,
                                view.installmentsModel,
                                view
                            )
                        )
                    }
                }
            }
        }
    }

    open fun setOnSelectedEvent(event: ((Boolean) -> Unit)) {
        this.onSelectedEvent = event
    }

    /**
     * Unlike unCheckLastView, this also forgets the row, so a later check unchecks nothing.
     */
    internal fun unCheck() {
        unCheckLastView()
        lastCheckedView = null
    }
}

// Looks up a cached instance first, then a one-time creator (whose result is cached), then a factory.
private inline fun <reified T> Injector.inject(): T {
    // Registrations are keyed by the fully qualified class name of T.
    val name = T::class.java.name
    return when {
        // A cached instance wins over creators and factories.
        instances.containsKey(name) -> instances[name] as T
        creators.containsKey(name) -> {
            // A creator runs once. Its result is cached, so every later call returns it from
            // instances.
            val created = creators.getValue(name).invoke()
            instances[name] = created
            created as T
        }
        // A factory is invoked on every call, giving a fresh object each time.
        factories.containsKey(name) -> factories.getValue(name).invoke() as T
        else -> throw Exception("Object not injected ${T::class.java.name}")
    }
}

// Same lookup as inject, but yields null when nothing is registered.
private inline fun <reified T> Injector.injectOrNull(): T? {
    // This uses the same key and lookup order as inject.
    val name = T::class.java.name
    return when {
        instances.containsKey(name) -> instances[name] as T?
        creators.containsKey(name) -> {
            val created = creators.getValue(name).invoke()
            // A created object is cached here exactly as in inject.
            instances[name] = created
            created as T?
        }
        factories.containsKey(name) -> factories.getValue(name).invoke() as T?
        else -> null
    }
}
