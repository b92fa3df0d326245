/*
 * Shows a previous/next button pair for a paged flow and keeps it in step with shared screen
 * state. The init block puts the secondary button, then the primary one, into a horizontal
 * container, wires their clicks and sets the secondary button's visibility from
 * current_index_page. In onResume the view subscribes on the main thread to the model's
 * current-step and last-page streams. Step changes publish the prior step's name, and the
 * last-page flag swaps the primary label.
 */
package com.valrenix.components.ui.pager

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.valrenix.components.extensions.findResource
import com.valrenix.components.extensions.getStateValue
import com.valrenix.components.extensions.setMargins
import com.valrenix.components.extensions.takeKeys
import com.valrenix.components.models.base.publishValueToState
import com.valrenix.components.models.pagecontroller.PageControllerStep
import com.valrenix.components.models.pagecontroller.StatelessNavigationButtonsComponentModel
import com.valrenix.components.ui.adapters.StateViewLifecycleObserver
import com.valrenix.components.ui.button.BaseButtonComponent
import com.valrenix.components.ui.factories.createViewWithModel
import com.valrenix.payments.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class NavigationButtonsView(
    context: Context,
    private val lifecycle: Lifecycle,
    private val modelView: StatelessNavigationButtonsComponentModel,
    ): LinearLayout(
        context
    ),StateViewLifecycleObserver {
    override val disposables = CompositeDisposable()
    private var previousStepName:String? = null
    private var currentStep:PageControllerStep? = null
    /**
     * Either button is null when createViewWithModel yields no view, so every use is null-safe.
     * These initializers run before the init block below, which depends on them.
     */
    private val primaryButton = createViewWithModel(context,lifecycle, model = modelView.primaryButton)
    private val secondaryButton = createViewWithModel(context,lifecycle, model = modelView.secondaryButton)
    private val buttonsContainer= LinearLayout(context).apply {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    init {
        addButtons()
        addButtonsListeners()
        handleSecondaryButtonVisibility()
    }

    private fun addButtons() {
        secondaryButton?.run {
            // Both buttons get weight 1, so they split the row equally. One button takes the full
            // width when the other is missing or gone.
            buttonsContainer.addView((this), LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT).apply { weight=1.0f })
        }
        primaryButton?.run {
            buttonsContainer.addView((this), LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT).apply { weight=1.0f })
        }
        (addView(buttonsContainer, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)))
    }

    private fun addButtonsListeners(){
        primaryButton?.setOnClickListener(::onNextClick)
        secondaryButton?.setOnClickListener(::onPreviousClick)
    }
    /**
     * The caller passes whether the secondary button is shown. When true,
     * the primary margin gets yuno_spacing_small at the start, and the secondary margin gets
     * yuno_spacing_small at the end. Otherwise each button keeps its model
     * margin.
     */
    private fun handleMiddleMargin(isSecondaryButtonShown:Boolean){
        val primaryButtonDefaultMargin = if(isSecondaryButtonShown){
            modelView.primaryButton.margin.copy(left = resources.getDimensionPixelSize(R.dimen.yuno_spacing_small))
        }else{
            modelView.primaryButton.margin
        }
        val secondaryButtonDefaultMargin = if(isSecondaryButtonShown){
            modelView.secondaryButton.margin.copy(right = resources.getDimensionPixelSize(R.dimen.yuno_spacing_small))
        }else{
            modelView.secondaryButton.margin
        }
        primaryButton?.setMargins(primaryButtonDefaultMargin)
        secondaryButton?.setMargins(secondaryButtonDefaultMargin)
    }

    private fun handlePrimaryButtonText(isLastPage: Boolean){
        (primaryButton as? BaseButtonComponent)?.buttonTextView?.setText(
            (if (isLastPage) modelView.continueText else modelView.primaryButtonText).findResource(context)
        )
    }

    private fun handleSecondaryButtonVisibility() {
        // Without screenState nothing runs, so the secondary button stays visible and no margins
        // are set. An index of 0.0 hides it, and 2.0 shows it.
        modelView.screenState?.let { state ->
            val currentIndex = (state.value.getStateValue("current_index_page") as Double?) ?: 0.0
            secondaryButton?.visibility = if(currentIndex>0.0) View.VISIBLE else View.GONE
            handleMiddleMargin(currentIndex>0.0)
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Each subscription is added to disposables. Stream errors go to the empty signal
        // handlers.
        modelView.currentStep?.observeOn(AndroidSchedulers.mainThread())?.subscribe(
            ::invokeStepValue, ::invokeStepSignal
        )?.let { disposables.add(it) }
        modelView.isLastPage?.observeOn(AndroidSchedulers.mainThread())?.subscribe(
            ::invokeLastPageValue, ::invokeLastPageSignal
        )?.let { disposables.add(it) }
    }

    // Errors from the last-page stream are ignored
    private fun invokeLastPageSignal(error: Throwable) {
    }

    private fun invokeLastPageValue(isLastPage: Any) {
        handlePrimaryButtonText(isLastPage as Boolean)
    }

    // Errors from the step stream are ignored
    private fun invokeStepSignal(error: Throwable) {
    }

    private fun invokeStepValue(step: Any) {
        step as PageControllerStep
        // The comparison uses equals, so a repeated step is ignored. For steps A then B, the first
        // emission publishes null and the second publishes A as previous_step_name.
        if(step!=currentStep){
            setPreviousStepName(currentStep?.name)
            currentStep=step
        }
    }

    internal fun onPreviousClick(view: View) {
        modelView.screenState?.run {
            // An index of 2.0 is published as 1.0 before the previous action runs. There is no
            // lower bound, but the button is hidden at 0.0.
            val currentValue = (value.getStateValue("current_index_page") as Double?) ?:0.0
            publishValueToState(
                this,
                "\${current_index_page}".takeKeys(),
                currentValue - 1
            )
            currentStep?.previousAction?.execute(context,this)
        }
        handleSecondaryButtonVisibility()
    }

    private fun setPreviousStepName(value: String?) {
        previousStepName = value
        modelView.screenState?.let {
            publishValueToState(it, "\${previous_step_name}".takeKeys(), value)
        }
    }

    internal fun onNextClick(view: View) {
        // Unlike the previous path, this one leaves the index unchanged, so any advance must come
        // from nextAction updating the state.
        modelView.screenState?.run {
             currentStep?.nextAction?.execute(context,this)
        }
        handleSecondaryButtonVisibility()
    }

}
