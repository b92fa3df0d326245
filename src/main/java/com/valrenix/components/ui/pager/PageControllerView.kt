/*
 * Keeps one view per page model and shows one at a time inside an inner vertical container, driven
 * by the model's page and focus streams. The page views are built once at construction. The
 * streams are subscribed in onResume and their subscriptions are collected in disposables. Showing
 * a page swaps the container's child and finds the step for that page. It then publishes the step,
 * its name and a last-page flag into the screen state, and requests focus on the step's focusable
 * component. Each stream ignores a value equal to the last one it handled.
 */
package com.valrenix.components.ui.pager

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.valrenix.components.extensions.takeKeys
import com.valrenix.components.models.base.publishValueToState
import com.valrenix.components.models.base.requestFocusFromTag
import com.valrenix.components.models.pagecontroller.PageControllerStep
import com.valrenix.components.models.pagecontroller.StatelessPageControllerComponentModel
import com.valrenix.components.ui.adapters.StateViewLifecycleObserver
import com.valrenix.components.ui.factories.createViewWithModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

internal class PageControllerView(
    context: Context,
    private val lifecycle: Lifecycle,
    private val modelView: StatelessPageControllerComponentModel,
) : LinearLayout(context),
    StateViewLifecycleObserver {

    override val disposables = CompositeDisposable()
    private val mainContainer = LinearLayout(context).apply {
        orientation = VERTICAL
        gravity = Gravity.CENTER
    }
    /**
     * Filled once in init in the same order as modelView.pages, so a page index from currentPage
     * maps straight to its view.
     */
    private var listOfPages: MutableList<View?> = mutableListOf()
    /**
     * Null until the first emission, so the first page index always gets through the duplicate
     * check.
     */
    private var currentPageValue: Int? = null
    private var currentFocusedIdValue: String? = null

    private fun addMainViews() {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        addView(
            mainContainer,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
    }

    private fun fillListOfPages() {
        modelView.pages.forEach {
            listOfPages.add(createViewWithModel(context, lifecycle, it))
        }
    }

    /**
     * Only the final index publishes true; with 3 pages, index 2 gives true and 0 or 1 give false.
     */
    private fun publishLastPageListener(page: Int) {
        modelView.screenState?.publishValueToState(
            takeKeys("\${is_last_page}"),
            page == modelView.pages.size - 1
        )
    }

    private fun publishStep(step: PageControllerStep) {
        modelView.screenState?.let {
            it.publishValueToState(takeKeys("\${current_pager_step}"), step)
            it.publishValueToState(takeKeys("\${current_step_name}"), step.name)
        }
        // Focus is requested even when there is no screenState to publish into.
        requestFocusFromTag(context, step.focusableComponentId)
    }

    private fun showPage(pageIndex: Int) {
        // An index with no view leaves the current child in place, but the step lookup below still
        // runs.
        listOfPages.getOrNull(pageIndex)?.let {
            mainContainer.removeAllViews()
            mainContainer.addView(it)
        }
        // first throws when no step has this componentPageIndex, so every emitted index needs a
        // matching step.
        modelView.steps.first { it.componentPageIndex == pageIndex }.also {
            publishStep(it)
            publishLastPageListener(pageIndex)
        }
    }

    init {
        addMainViews()
        fillListOfPages()
    }

    private var initialPageShowed = false

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        modelView.currentPage?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({
                // A repeat of the handled index does nothing; emitting 1 twice shows and publishes
                // page 1 only once.
                if (currentPageValue != null && currentPageValue == it.toInt()) return@subscribe
                currentPageValue = it.toInt()
                showPage(it.toInt())
            }, {})?.let(disposables::add)

        modelView.currentFocusedId?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({
                if (currentFocusedIdValue != null && currentFocusedIdValue == it) return@subscribe
                currentFocusedIdValue = it
                // An id that matches no step is still recorded, but nothing is published or
                // focused for it.
                modelView.steps.firstOrNull { step -> step.focusableComponentId == it }?.let(::publishStep)
            }, { })?.let(disposables::add)
    }

    /**
     * The remaining lifecycle callbacks do nothing.
     */
    override fun onCreate(owner: LifecycleOwner) = Unit

    override fun onDestroy(owner: LifecycleOwner) = Unit

    override fun onStart(owner: LifecycleOwner) = Unit

    override fun onStop(owner: LifecycleOwner) = Unit
}
