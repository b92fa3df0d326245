/*
 * Shows a payment form's installments dropdown. It watches card IIN updates from the model and
 * asks an installments view model for options when a new IIN of at least six characters arrives.
 * It then fills a StatelessDropdownView with the result. The IIN subscription starts in onResume
 * and the status subscription in onAttachedToWindow, while onDetachedFromWindow calls onCleared on
 * the view model. Status emissions go to setUpSpinner, which rebuilds the single child view and
 * passes the installments code back through the model callback, while currentIin keeps the same
 * IIN from being requested twice.
 */
package com.valrenix.components.ui.dropdown

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.valrenix.components.extensions.setUpStyle
import com.valrenix.components.models.dropdown.DropdownOption
import com.valrenix.components.models.dropdown.InstallmentsDropdownComponentViewModel
import com.valrenix.components.ui.adapters.StateViewLifecycleObserver
import com.valrenix.components.ui.factories.createViewWithModel
import com.valrenix.payments.base.extensions.orZero
import com.valrenix.payments.base.extensions.removeSpaces
import com.valrenix.payments.core.useCases.GetInstallmentsInformationUseCase
import com.valrenix.payments.di.getInjector
import com.valrenix.payments.features.base.ui.screens.InstallmentStatus
import com.valrenix.payments.features.payment.models.CheckoutModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Installments Dropdown to contain all the possible installments with their labels
 */
internal class StatelessInstallmentsDropdownView(
    context: Context,
    private val lifecycle: Lifecycle,
    val model: InstallmentsDropdownComponentViewModel
) : LinearLayout(context), StateViewLifecycleObserver {
    override val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * The spinner is built once in init and reused, but it only becomes a child of this layout
     * once installments arrive.
     */
    private var spinner: StatelessDropdownView? = null

    /**
     * Last card IIN for which installments were requested.
     */
    private var currentIin: String? = null

    /**
     * Subscription to installment status changes, held while the view is attached.
     */
    private var statusDisposable: Disposable? = null

    init {
        setUpStyle(model)
        orientation = VERTICAL
        // The cast throws if the factory returns a different view type for this model.
        spinner = createViewWithModel(context, lifecycle, model.dropdownComponentViewModel) as StatelessDropdownView
    }

    // Resolves each dependency from the injector: cached instance, then creator (cached), then factory.
    private val viewModel by lazy {
        // Lazy, so the injector is first queried on first use, from the attach subscription or the
        // first qualifying IIN, and throws if neither type is registered.
        val injector = getInjector(context)
        val useCaseName = GetInstallmentsInformationUseCase::class.java.name
        val useCase = when {
            injector.instances.containsKey(useCaseName) ->
                injector.instances[useCaseName] as GetInstallmentsInformationUseCase
            // A creator's result is stored in instances, so later lookups take the first branch
            // and reuse it.
            injector.creators.containsKey(useCaseName) -> {
                val created = (injector.creators[useCaseName] as () -> Any?).invoke()
                injector.instances.put(useCaseName, created)
                created as GetInstallmentsInformationUseCase
            }
            // A factory builds a new object on every resolution and nothing is cached.
            injector.factories.containsKey(useCaseName) ->
                (injector.factories[useCaseName] as () -> Any?).invoke() as GetInstallmentsInformationUseCase
            else -> throw Exception("Object not injected ${GetInstallmentsInformationUseCase::class.java.name}")
        }
        // CheckoutModel is resolved with the same instance, creator, factory order.
        val checkoutInjector = getInjector(context)
        val checkoutName = CheckoutModel::class.java.name
        val checkoutModel = when {
            checkoutInjector.instances.containsKey(checkoutName) ->
                checkoutInjector.instances[checkoutName] as CheckoutModel
            checkoutInjector.creators.containsKey(checkoutName) -> {
                val created = (checkoutInjector.creators[checkoutName] as () -> Any?).invoke()
                checkoutInjector.instances.put(checkoutName, created)
                created as CheckoutModel
            }
            checkoutInjector.factories.containsKey(checkoutName) ->
                (checkoutInjector.factories[checkoutName] as () -> Any?).invoke() as CheckoutModel
            else -> throw Exception("Object not injected ${CheckoutModel::class.java.name}")
        }
        InstallmentsDropdownViewModel(useCase, checkoutModel)
    }

    private fun addNewView(view: View?) {
        // Clearing first keeps at most one child in the layout, and a null view leaves it empty.
        removeAllViews()
        view?.let {
            addView(view, LayoutParams(model.width, model.height, 1f))
        }
    }

    fun setUpSpinner(status: InstallmentStatus) {
        val installments = status.installments
        installments?.let { installmentsReceived ->
            val options: MutableList<DropdownOption> = mutableListOf()
            // Each installment's value serves as both the option value and its id.
            installmentsReceived.installment.forEach {
                val option = DropdownOption(
                    description = it.installment,
                    key = it.installment
                )
                options.add(option)
            }
            spinner?.options = options
            // An index outside the options list preselects nothing; for example, 0 preselects the
            // first installment.
            model.defaultSelectedIndex?.let {
                val selectedItem = options.getOrNull(it)
                selectedItem?.let { item -> this.spinner?.setSelectedItem(item) }
            }
            addNewView(this.spinner)
            // The installments code is reported only after the spinner is shown.
            model.setInstallmentsCode?.invoke(installmentsReceived.code)
        }
    }

    private fun subscribeToStateChange() {
        // Without a cardIinKey stream, no IIN updates are observed and the dropdown stays empty.
        val stateObservable = model.cardIinKey ?: return
        disposables.add(stateObservable.observeOn(AndroidSchedulers.mainThread()).subscribe({ information ->
            information?.iin?.let { iin ->
                if (iin.isEmpty() && this.currentIin != null) {
                    // An empty IIN after a real one resets tracking, removes the spinner and
                    // clears installments, while a null IIN only resets tracking.
                    this.currentIin = null
                    removeAllViews()
                    this.model.clearInstallments?.invoke()
                } else if (iin.length.orZero() >= 6 && iin != this.currentIin) {
                    // The length check counts spaces, which are removed only when calling the
                    // service; for example, "411111" triggers a request, the same value again does
                    // nothing, and "" resets.
                    this.currentIin = iin
                    this.viewModel.getInstallmentsInformationService(iin.removeSpaces(), information.cardBrand.orEmpty(), information.issuerName.orEmpty(), information.issuerCode.orEmpty())
                }
            } ?: run { this.currentIin = null }
        }, { Log.e("Dyn/Yuno", "Error getting iins $it") }))
    }

    private fun subscribeViewModel() {
        // Every status emission rebuilds the options and re-adds the spinner.
        statusDisposable?.dispose()
        statusDisposable = this.viewModel.onInstallmentStatusChange.subscribe {
            this.setUpSpinner(it)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // This runs on every attach; the subscription is released on detach.
        this.subscribeViewModel()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        statusDisposable?.dispose()
        statusDisposable = null
        viewModel.onCleared()
    }

    override fun onCreate(owner: LifecycleOwner) = Unit
    override fun onStart(owner: LifecycleOwner) = Unit
    /**
     * The IIN subscription is created on each resume, and its handle is kept in disposables.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        subscribeToStateChange()
    }

    /**
     * Stop and destroy do nothing here.
     */
    override fun onStop(owner: LifecycleOwner) = Unit
    override fun onDestroy(owner: LifecycleOwner) = Unit
}
