/*
 * A single RxJava Consumer class that routes each emitted item to one of many component handlers,
 * chosen by the index fixed at construction. Each subscription site creates an instance with its
 * own index and the function to call. accept then passes that function and the emitted item to the
 * matching static handler on ScreenView, the card views, dropdowns, edit texts or navigation
 * buttons. Both fields are final, so one instance always routes to the same handler.
 */
package com.valrenix.components.models.base;

import com.valrenix.components.ui.ScreenView;
import com.valrenix.components.ui.button.StateButtonComponent;
import com.valrenix.components.ui.cardExpirationDateEditText.CardExpirationDateTextView;
import com.valrenix.components.ui.cardNumberEditText.BaseCardNumberEditTextView;
import com.valrenix.components.ui.cardNumberEditText.CardNumberEditTextView;
import com.valrenix.components.ui.cardPreview.CardPreviewView;
import com.valrenix.components.ui.cardTitleItem.CardPaymentMethodItemTitleView;
import com.valrenix.components.ui.container.StateContainerView;
import com.valrenix.components.ui.dropdown.InstallmentsDropdownViewModel;
import com.valrenix.components.ui.dropdown.StatelessInstallmentsDropdownView;
import com.valrenix.components.ui.editText.StateEditTextView;
import com.valrenix.components.ui.pager.NavigationButtonsView;

import io.reactivex.functions.Consumer;

import util.functions.UnaryFunction;

public final class ComponentEventConsumer implements Consumer {

    /**
     * Selects the handler in accept. Values 0 to 28 each have their own case, and every other
     * value, including 29, falls to the last-page-value handler.
     */
    public final int $arity;
    /**
     * Function handed unchanged to the selected handler together with each emitted item.
     */
    public final UnaryFunction target;

    @Override
    public final void accept(Object obj) {
        // The final fields are copied to locals once before the switch, and each case returns
        // right after its handler, so only one handler runs per item.
        int index = $arity;
        UnaryFunction function = target;
        switch (index) {
            case 0:
                ActionModel.observeDependencyCallback(function, obj);
                return;
            case 1:
                ScreenView.onStateEmitted(function, obj);
                return;
            case 2:
                ScreenView.onRequestResponse(function, obj);
                return;
            case 3:
                ScreenView.onLoadingChange(function, obj);
                return;
            case 4:
                StateButtonComponent.forwardStateEvent(function, obj);
                return;
            case 5:
                StateButtonComponent.forwardStateChange(function, obj);
                return;
            case 6:
                CardExpirationDateTextView.acceptClearFocus(function, obj);
                return;
            case 7:
                BaseCardNumberEditTextView.dispatchStatusUpdate(function, obj);
                return;
            case 8:
                CardNumberEditTextView.invokeCallback(function, obj);
                return;
            case 9:
                // For example, index 9 sends the item to the expiration-month handler, while index
                // 10 sends it to the year handler.
                CardPreviewView.dispatchExpirationMonth(function, obj);
                return;
            case 10:
                CardPreviewView.dispatchExpirationYear(function, obj);
                return;
            case 11:
                CardPreviewView.dispatchCardSide(function, obj);
                return;
            case 12:
                CardPreviewView.dispatchCardNumber(function, obj);
                return;
            case 13:
                CardPreviewView.dispatchCardHolderName(function, obj);
                return;
            case 14:
                CardPreviewView.dispatchSecurityCode(function, obj);
                return;
            case 15:
                CardPreviewView.dispatchCardBrand(function, obj);
                return;
            case 16:
                CardPaymentMethodItemTitleView.invokeCallback(function, obj);
                return;
            case 17:
                StateContainerView.accept(function, obj);
                return;
            case 18:
                InstallmentsDropdownViewModel.invokeOnValue(function, obj);
                return;
            case 19:
                InstallmentsDropdownViewModel.invokeOnNotifier(function, obj);
                return;
            case 20:
                StatelessInstallmentsDropdownView.acceptStateChange(function, obj);
                return;
            case 21:
                StatelessInstallmentsDropdownView.acceptStateChangeError(function, obj);
                return;
            case 22:
                StatelessInstallmentsDropdownView.acceptViewModelUpdate(function, obj);
                return;
            case 23:
                StateEditTextView.invokeClearFocusConsumer(function, obj);
                return;
            case 24:
                StateEditTextView.invokeValidatorsConsumer(function, obj);
                return;
            case 25:
                StateEditTextView.invokeVisibilityConsumer(function, obj);
                return;
            case 26:
                NavigationButtonsView.invokeStepSignal(function, obj);
                return;
            case 27:
                NavigationButtonsView.invokeStepValue(function, obj);
                return;
            case 28:
                NavigationButtonsView.invokeLastPageSignal(function, obj);
                return;
            // Catches index 29 and any value outside 0 to 28, including negatives, so accept never
            // ends without calling a handler.
            default:
                NavigationButtonsView.invokeLastPageValue(function, obj);
                break;
        }
    }

    /**
     * The index must match the handler the caller intends; an unexpected number is not rejected
     * and is routed to the default case instead.
     */
    public ComponentEventConsumer(int index, UnaryFunction function) {
        this.$arity = index;
        target = function;
    }
}
