/*
 * Shows a vertical list of enrollment methods for the injected customer, with a shimmer
 * placeholder while they load. The view model is built lazily from two injected dependencies and
 * subscribed to when the view is attached. Each list it emits becomes checkable rows. addView and
 * the shared check listener keep at most one row checked, recorded in lastCheckedView, and report
 * each selection both through onSelectedEvent and to the view model. Detaching clears the view
 * model.
 */
package com.valrenix.payments.features.payment.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerFrameLayout
import com.valrenix.payments.R
import com.valrenix.payments.di.getInjector
import com.valrenix.payments.features.enrollment.models.EnrollmentMethodModel
import com.valrenix.payments.features.enrollment.viewModels.EnrollmentMethodListViewModel
import com.valrenix.payments.features.payment.models.CustomerModel
import com.valrenix.payments.features.payment.useCases.GetEnrollmentMethodsUseCase

open class EnrollmentMethodsListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayoutCompat(context, attrs) {
    /**
     * Shimmer placeholder added as the first child in init; it stays hidden until isLoading(true).
     */
    private val loadingView: ShimmerFrameLayout = ShimmerFrameLayout(context)
    /**
     * The single row currently checked; when another row becomes checked this one is unchecked
     * first, so only one row is ever checked.
     */
    private var lastCheckedView: PaymentMethodItemView? = null

    init {
        orientation = LinearLayoutCompat.VERTICAL
        // Runs in init so the placeholder is added before any row and sits above them.
        initShimmer()
    }

    /**
     * Built on first access, normally from subscribeViewModel on attach; it throws if the injector
     * holds neither dependency under any of its three maps.
     */
    private val viewModel: EnrollmentMethodListViewModel by lazy {
        // Resolution order: cached instance, then creator (result is cached), then factory
        val injector = getInjector(context)
        val customerName = CustomerModel::class.java.name
        val customer: CustomerModel = when {
            injector.instances.containsKey(customerName) ->
                injector.instances[customerName] as CustomerModel
            injector.creators.containsKey(customerName) -> {
                // The creator's result is stored in instances, so the next lookup takes the first
                // branch and reuses it; factory results are never stored, giving a new object each
                // time.
                val created = (injector.creators[customerName] as () -> Any?).invoke()
                injector.instances[customerName] = created
                created as CustomerModel
            }
            injector.factories.containsKey(customerName) ->
                (injector.factories[customerName] as () -> Any?).invoke() as CustomerModel
            else -> throw Exception("Object not injected " + CustomerModel::class.java.name)
        }
        // Same three-step lookup as for the customer, applied to the use case.
        val useCaseInjector = getInjector(context)
        val useCaseName = GetEnrollmentMethodsUseCase::class.java.name
        val gemuc: GetEnrollmentMethodsUseCase = when {
            useCaseInjector.instances.containsKey(useCaseName) ->
                useCaseInjector.instances[useCaseName] as GetEnrollmentMethodsUseCase
            useCaseInjector.creators.containsKey(useCaseName) -> {
                val created = (useCaseInjector.creators[useCaseName] as () -> Any?).invoke()
                useCaseInjector.instances[useCaseName] = created
                created as GetEnrollmentMethodsUseCase
            }
            useCaseInjector.factories.containsKey(useCaseName) ->
                (useCaseInjector.factories[useCaseName] as () -> Any?).invoke() as GetEnrollmentMethodsUseCase
            else -> throw Exception("Object not injected " + GetEnrollmentMethodsUseCase::class.java.name)
        }
        EnrollmentMethodListViewModel(
            customerModel = customer,
            getEnrollmentMethodsUseCase = gemuc
        )
    }

    open fun setOnSelectedEvent(event: ((checked: Boolean, enrollmentMethodType: String?) -> Unit)) {
        onSelectedEvent = event
    }

    /**
     * Called with (true, type) when a row is checked and with (false, null) whenever loading
     * starts, which callers can treat as "no selection".
     */
    internal open var onSelectedEvent: ((checked: Boolean, enrollmentMethodType: String?) -> Unit)? =
        null

    private fun initShimmer() {
        val shimmerBuilder =
            Shimmer.AlphaHighlightBuilder()
                .setDuration(1500) // how long the shimmering animation takes to do one full sweep
                .build()
        loadingView.apply {
            setShimmer(shimmerBuilder)
        }

        // Each placeholder row gets the same width and bottom spacing as a real row, so the layout
        // does not jump when data arrives.
        val childParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        childParams.bottomMargin = context.resources.getDimensionPixelOffset(
            R.dimen.yuno_spacing_medium
        )
        val shimmerCont = LinearLayoutCompat(context).also { lc ->
            lc.orientation = VERTICAL
            lc.addView(PaymentMethodShimmerItemView(context), childParams)
        }
        loadingView.addView(
            shimmerCont, LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
        )
        addView(
            loadingView,
            LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
        )
        // Kept GONE so the empty placeholder takes no space before the first loading signal.
        loadingView.visibility = View.GONE
    }

    /**
     * Animation and visibility always change together; the shimmer runs only while it is visible.
     */
    private fun isLoading(loading: Boolean) {
        if (loading) {
            loadingView.startShimmer()
        } else {
            loadingView.stopShimmer()
        }
        loadingView.visibility =
            if (loading) View.VISIBLE else View.GONE
        if (loading) { // Reset selection if loading start
            onSelectedEvent?.invoke(false, null)
        }
    }

    private fun subscribeViewModel() {
        viewModel.apply {
            // Subscription happens on every attach, and each emission from these streams calls the
            // referenced method.
            onEnrollmentMethodChange.subscribe(::drawPaymentMethods)
            loadingChange.subscribe(::isLoading)
        }
    }

    /**
     * Rows are appended after the existing children and nothing is removed here. One params object
     * with the medium bottom margin is shared by all rows in the call.
     */
    internal open fun drawPaymentMethods(enrollmentMethods: List<EnrollmentMethodModel>) {
        val childParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        childParams.bottomMargin = context.resources.getDimensionPixelOffset(
            R.dimen.yuno_spacing_medium
        )
        for (enrollmentMethod in enrollmentMethods) {
            addPaymentMethodItem(enrollmentMethod, childParams)
        }
    }

    private fun addPaymentMethodItem(
        enrollmentMethod: EnrollmentMethodModel,
        childParams: LayoutParams
    ) {
        val item = PaymentMethodItemView(context)
        item.setEnrollmentModel(enrollmentMethod)
        addView(item, childParams)
    }

    /**
     * Every row passes through here. A row that arrives already checked replaces the previous
     * lastCheckedView. For example, if A is checked and B is added checked, A is unchecked. Every
     * row gets the shared listener so later checks are coordinated.
     */
    override fun addView(view: View?, params: ViewGroup.LayoutParams?) {
        if (view is PaymentMethodItemView) {
            if (view.isChecked) {
                lastCheckedView?.isChecked = false
                lastCheckedView = view
            }
            view.setOnCheckedChangeListener(onCheckedChangeListener)
        }
        super.addView(view, params)
    }

    /**
     * Subscribing only once the view is in a window delays creating the view model and resolving
     * its dependencies until then.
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
     * Only checks are reported outward. An uncheck reaches onItemChecked, which ignores it.
     */
    internal open val onCheckedChangeListener = object : OnCheckedChangeListener {
        override fun onCheck(view: View, checked: Boolean) {
            if (checked) {
                onSelectedEvent?.invoke(checked, (view as PaymentMethodItemView).modelEnrollment?.type)
            }
            if (view is PaymentMethodItemView) {
                onItemChecked(checked, view)
            }
        }
    }

    /**
     * Unchecks the previous row before recording the new one. The view model is updated only when
     * the row has an enrollment model, with its type wrapped in EnrollmentSelected.
     */
    internal fun onItemChecked(checked: Boolean, pmiv: PaymentMethodItemView) {
        if (checked) {
            lastCheckedView?.isChecked = false
            lastCheckedView = pmiv
            pmiv.modelEnrollment?.let {
                viewModel.setEnrollmentMethodSelected(
                    EnrollmentSelected(enrollmentMethodType = it.type)
                )
            }
        }
    }
}
