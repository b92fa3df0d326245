/*
 * Builds an Android View for a component view model by matching the model's runtime type against a
 * fixed set of component model classes and constructing the matching view. The caller's Context
 * and Lifecycle, plus the optional DynamicRequestViewModel, action list and event reporter, are
 * passed on to the view constructors that take them. Container and grid views receive all of them.
 * Many views are also registered as observers on the same Lifecycle right after construction.
 * Container and grid models that set their scroll flag are wrapped in a scroll view sized from the
 * model, and a null or unrecognised model yields null.
 */
package com.valrenix.components.ui.factories

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ScrollView

import androidx.lifecycle.Lifecycle

import com.valrenix.components.models.base.ActionModel
import com.valrenix.components.models.base.ComponentViewModel
import com.valrenix.components.models.button.StateButtonComponentViewModelModel
import com.valrenix.components.models.button.StatelessButtonComponentViewModelModel
import com.valrenix.components.models.cardExpirationDateEditText.CardExpirationDateEditTextComponentViewModelModel
import com.valrenix.components.models.cardNumberEditText.CardNumberEditTextComponentViewModelModel
import com.valrenix.components.models.cardPreview.CardPreviewComponentViewModel
import com.valrenix.components.models.cardTitleItem.CardPaymentMethodItemTitle
import com.valrenix.components.models.checkbox.CheckBoxComponentViewModel
import com.valrenix.components.models.container.BaseContainerComponentViewModel
import com.valrenix.components.models.container.ContainerOrientation
import com.valrenix.components.models.container.StateContainerComponentViewModel
import com.valrenix.components.models.container.StatelessContainerComponentViewModel
import com.valrenix.components.models.container.StatelessContainerStackComponentViewModel
import com.valrenix.components.models.dropdown.DropdownComponentViewModel
import com.valrenix.components.models.dropdown.InstallmentsDropdownComponentViewModel
import com.valrenix.components.models.editText.StateEditTextComponentViewModelModel
import com.valrenix.components.models.editText.StatelessEditTextComponentViewModelModel
import com.valrenix.components.models.gridView.GridOrientation
import com.valrenix.components.models.gridView.StatelessGridViewModelModel
import com.valrenix.components.models.imageView.StatelessImageComponentViewModelModel
import com.valrenix.components.models.pagecontroller.StatelessNavigationButtonsComponentModel
import com.valrenix.components.models.pagecontroller.StatelessPageControllerComponentModel
import com.valrenix.components.models.paymentMethod.PaymentMethodComponentViewModel
import com.valrenix.components.models.phoneInput.StatelessPhoneInputViewModelModel
import com.valrenix.components.models.radioGroup.StateRadioGroupComponentViewModel
import com.valrenix.components.models.radioGroup.StatelessRadioGroupComponentViewModel
import com.valrenix.components.models.separator.SeparatorViewModelModel
import com.valrenix.components.models.spanText.StatelessSpanTextComponentViewModelModel
import com.valrenix.components.models.switchmodel.StatelessSwitchComponentViewModel
import com.valrenix.components.models.text.StateTextComponentViewModelModel
import com.valrenix.components.models.text.StatelessTextComponentViewModelModel
import com.valrenix.components.models.tooltip.StatelessTooltipComponentViewModelModel
import com.valrenix.components.models.waiting.StateWaitingComponentViewModel
import com.valrenix.components.models.webView.StatelessWebViewComponentViewModel
import com.valrenix.components.ui.button.StateButtonComponent
import com.valrenix.components.ui.button.StatelessButtonComponent
import com.valrenix.components.ui.cardExpirationDateEditText.CardExpirationDateTextView
import com.valrenix.components.ui.cardNumberEditText.CardNumberEditTextView
import com.valrenix.components.ui.cardPreview.CardPreviewView
import com.valrenix.components.ui.cardTitleItem.CardPaymentMethodItemTitleView
import com.valrenix.components.ui.checkbox.CheckBoxView
import com.valrenix.components.ui.container.BaseContainerView
import com.valrenix.components.ui.container.StackContainerView
import com.valrenix.components.ui.container.StateContainerView
import com.valrenix.components.ui.container.StatelessContainerView
import com.valrenix.components.ui.dropdown.StatelessDropdownView
import com.valrenix.components.ui.dropdown.StatelessInstallmentsDropdownView
import com.valrenix.components.ui.editText.StateEditTextView
import com.valrenix.components.ui.editText.StatelessEditTextView
import com.valrenix.components.ui.gridView.StatelessGridViewComponentView
import com.valrenix.components.ui.imageView.StatelessImageView
import com.valrenix.components.ui.pager.NavigationButtonsView
import com.valrenix.components.ui.pager.PageControllerView
import com.valrenix.components.ui.paymentMethod.PaymentMethodView
import com.valrenix.components.ui.phoneInput.PhoneInputView
import com.valrenix.components.ui.radioGroup.StateRadioGroupView
import com.valrenix.components.ui.radioGroup.StatelessRadioGroupView
import com.valrenix.components.ui.separator.SeparatorView
import com.valrenix.components.ui.spanText.StatelessSpanTextView
import com.valrenix.components.ui.switchView.SwitchView
import com.valrenix.components.ui.text.StateTextView
import com.valrenix.components.ui.text.StatelessTextView
import com.valrenix.components.ui.tooltip.StatelessTooltipView
import com.valrenix.components.ui.waiting.StateWaitingView
import com.valrenix.components.ui.webView.StatelessWebViewComponentView
import com.valrenix.payments.base.viewModels.dynamicSdk.DynamicRequestViewModel
import com.valrenix.payments.core.useCases.YunoEventReporter

/**
 * Function responsible for creating different views depending on the used ViewModel
 */
@JvmName("createViewWithModelOn")
fun Context.createViewWithModel(lifecycle: Lifecycle, model: ComponentViewModel?, dynamicRequest: DynamicRequestViewModel? = null, actions: List<ActionModel>? = null, reporter: YunoEventReporter? = null): View? =
    createViewWithModel(this, lifecycle, model, dynamicRequest, actions, reporter)

fun createViewWithModel(
    context: Context,
    lifecycle: Lifecycle,
    model: ComponentViewModel?,
    dynamicRequest: DynamicRequestViewModel? = null,
    actions: List<ActionModel>? = null,
    reporter: YunoEventReporter? = null
): View? {
    // The first branch whose type check matches wins. If one model class extends another, the more
    // specific branch must come earlier or it will never be reached. A null model matches no `is`
    // check and falls through to the else branch.
    return when (model) {
        is StatelessTextComponentViewModelModel -> {
            StatelessTextView(context,model)
        }
        is StatelessEditTextComponentViewModelModel -> {
            StatelessEditTextView(context, model,lifecycle)
        }
        is StatelessContainerComponentViewModel -> {
            // The container receives every shared dependency, including the optional dynamic
            // request, actions and reporter, even when they are null.
            val view = StatelessContainerView(context, lifecycle, model, dynamicRequest, actions, reporter)

            // When scroll is set, the caller gets the scroll wrapper, not the container. The
            // container becomes the wrapper's only child, so code that expects a
            // StatelessContainerView back must check the type.
            if (model.scroll) {
                addContainerScrollView(context, model, view)
            } else  {
                view
            }
        }
        is StatelessContainerStackComponentViewModel -> {
            // No scroll wrapping is applied in this branch, so the stack view is always returned
            // exactly as constructed.
            val view = StackContainerView(context, lifecycle, model, dynamicRequest, actions, reporter)

            view
        }
        is StatelessRadioGroupComponentViewModel -> {
            StatelessRadioGroupView(context, lifecycle, model, dynamicRequest)
        }
        is StatelessGridViewModelModel -> {
            // Built with the same dependency set as the containers. Only the scroll decision below
            // differs, because it uses the grid's own axis field.
            val view = StatelessGridViewComponentView(context, lifecycle, model, dynamicRequest, actions, reporter)

            if (model.scroll) {
                // The wrapper's direction comes from main_axies rather than from a container
                // orientation.
                addGridScrollView(context, model, view)
            } else {
               view
            }
        }
        is StatelessButtonComponentViewModelModel -> {
            StatelessButtonComponent(context, lifecycle, model, dynamicRequest, actions, reporter)
        }
        is StatelessImageComponentViewModelModel -> {
            StatelessImageView(context, model)
        }
        is StatelessSpanTextComponentViewModelModel -> {
            StatelessSpanTextView(context, model, actions, reporter)
        }
        is StatelessWebViewComponentViewModel -> {
            StatelessWebViewComponentView(context, model)
        }
        is CardNumberEditTextComponentViewModelModel -> {
            val view = CardNumberEditTextView(context, model, lifecycle)
            // Registering on the lifecycle is what delivers lifecycle events to this view; the
            // constructor also receives the lifecycle separately. An observer added after the
            // lifecycle has advanced is brought up to the current state by androidx.lifecycle.
            lifecycle.addObserver(view)

            view
        }
        is StateTextComponentViewModelModel -> {
            val view = StateTextView(context, model)
            // Stateful views in this branch and those below follow the same pattern: construct
            // first, then register as an observer before returning.
            lifecycle.addObserver(view)

            view
        }
        is StateEditTextComponentViewModelModel -> {
            val          view = StateEditTextView(context, model, lifecycle)

            lifecycle.addObserver(view)

            view
        }
        is StateRadioGroupComponentViewModel -> {
            val view = StateRadioGroupView(context, lifecycle, model, dynamicRequest)

            lifecycle.addObserver(view)

            view
        }
        is StateContainerComponentViewModel -> {
            // The scroll check and returns below follow the same pattern as the stateless
            // container branch above.
            val view = StateContainerView(context, lifecycle, model, dynamicRequest, actions, reporter)

            // The container itself is registered, before any wrapping. Lifecycle events therefore
            // reach the container even when a scroll view is what gets returned.
            lifecycle.addObserver(view)

            if (model.scroll) {
                // Uses an explicit return from the function instead of yielding the when value;
                // the result is the same either way.
                return addContainerScrollView(context, model, view)
            } else {
                return view
            }
        }
        is StateButtonComponentViewModelModel -> {
            val view = StateButtonComponent(context, lifecycle, model, dynamicRequest, actions, reporter)

            lifecycle.addObserver(view)

            view
        }
        is CheckBoxComponentViewModel -> {
            // Stateless branches like this one receive the lifecycle through the constructor only
            // and are not added as observers here.
            CheckBoxView(context, lifecycle, model)
        }
        is DropdownComponentViewModel -> {
            StatelessDropdownView(context, lifecycle, model)
        }
        is InstallmentsDropdownComponentViewModel -> {
            val view = StatelessInstallmentsDropdownView(context, lifecycle, model)

            lifecycle.addObserver(view)

            view
        }
        is StateWaitingComponentViewModel -> {
            val view = StateWaitingView(context, model)

            lifecycle.addObserver(view)

            view
        }
        is PaymentMethodComponentViewModel -> {
            val view = PaymentMethodView(context, model, lifecycle)

            lifecycle.addObserver(view)

            view
        }
        is StatelessPhoneInputViewModelModel -> {
            PhoneInputView(context, lifecycle, model)
        }
        is SeparatorViewModelModel -> {
            SeparatorView(context, model)
        }
        is CardExpirationDateEditTextComponentViewModelModel -> {
            val view = CardExpirationDateTextView(context, model, lifecycle)

            lifecycle.addObserver(view)

            view
        }
        is CardPaymentMethodItemTitle -> {
            val view = CardPaymentMethodItemTitleView(context, model, lifecycle)

            lifecycle.addObserver(view)

            view
        }
        is CardPreviewComponentViewModel -> {
            // CardPreviewView is used as a holder rather than inserted directly.
            val view = CardPreviewView(context, model)

            // The holder object is what observes the lifecycle.
            lifecycle.addObserver(view)

            // The view handed back is the holder's `view` property, so the returned View and the
            // registered observer are different objects.
            view.view
        }
        is StatelessSwitchComponentViewModel -> {
            val switchView = SwitchView(context,model)
            lifecycle.addObserver(switchView)
            switchView
        }
        is StatelessPageControllerComponentModel -> {
            // Page controller and navigation buttons take the lifecycle in the constructor and are
            // also registered as observers.
            val pageController = PageControllerView(context, lifecycle, model)
            lifecycle.addObserver(pageController)
            pageController
        }
        is StatelessNavigationButtonsComponentModel -> {
            val navigationButtonsView = NavigationButtonsView(context, lifecycle, model)
            lifecycle.addObserver(navigationButtonsView)
            navigationButtonsView
        }
        is StatelessTooltipComponentViewModelModel -> {
            StatelessTooltipView(context, model)
        }
        else -> {
            // Callers must handle a null result for any model type not listed above, as well as
            // for a null model.
            null
        }
    }
}

/**
 * Chooses HorizontalScrollView only when orientation is exactly ContainerOrientation.horizontal;
 * every other orientation gets a vertical ScrollView. For example, a horizontal container with
 * width -1 and height 200 yields a HorizontalScrollView with MATCH_PARENT width and a height of
 * 200 pixels.
 */
private fun addContainerScrollView(context: Context, model: BaseContainerComponentViewModel, view: BaseContainerView): View {
    val scrollView = if (model.orientation == ContainerOrientation.horizontal) HorizontalScrollView(context) else ScrollView(context)

    // The model's width and height go straight into LayoutParams. Negative values act as the
    // MATCH_PARENT and WRAP_CONTENT constants, and positive values are pixel sizes. The sizes
    // apply to the wrapper, not to the inner container.
    scrollView.layoutParams = ViewGroup.LayoutParams(model.width, model.height)
    // A ScrollView accepts only one direct child, and exactly one is added here.
    scrollView.addView(view)

    return scrollView
}

/**
 * Same wrapping as for containers, except the direction is read from the grid's main_axies. Only
 * GridOrientation.horizontal gives horizontal scrolling; anything else scrolls vertically.
 */
private fun addGridScrollView(context: Context, model: StatelessGridViewModelModel, view: StatelessGridViewComponentView): View {
    val scrollView = if (model.main_axies == GridOrientation.horizontal) HorizontalScrollView(context) else ScrollView(context)

    // The wrapper takes the grid model's width and height, with the same meaning for negative and
    // positive values as in the container helper above.
    scrollView.layoutParams = ViewGroup.LayoutParams(model.width, model.height)
    scrollView.addView(view)

    return scrollView
}
