/*
 * Adapts RxJava's Function interface to many static attribute helpers through one class. Each
 * instance pairs a mapperId, which picks the helper, with a converter. apply passes that converter
 * to the helper together with each incoming value, so the helper decides how the two combine.
 */
package com.valrenix.components.mappers;

import io.reactivex.functions.Function;

import util.functions.UnaryFunction;

public final class AttributeMapperFunction implements Function {
   /**
    * Fixed at construction and not validated; ids 0 to 21 select a named case, and any other id
    * uses the default branch.
    */
   public final int mapperId;
   /**
    * Passed unchanged to whichever helper is chosen; no null check happens here.
    */
   public final UnaryFunction converter;

   public AttributeMapperFunction(int mapperId, UnaryFunction converter) {
      this.mapperId = mapperId;
      this.converter = converter;
   }

   // Dispatches to the attribute helper selected by mapperId.
   @Override
   public final Object apply(Object value) {
      switch(this.mapperId) {
      case 0:
         return CardExpirationDateEditTextAttributes.testClearFocus(this.converter, value);
      case 1:
         return CardNumberEditTextAttributes.applyClearFocusPredicate(this.converter, value);
      case 2:
         return CardPaymentMethodItemTitleAttributes.applyFunction(this.converter, value);
      case 3:
         return CardPreviewAttributes.invokeStringFunction(this.converter, value);
      case 4:
         return CardPreviewAttributes.invokeBooleanFunction(this.converter, value);
      case 5:
         return ContainerAttributes.applyVisibilityFilter(this.converter, value);
      case 6:
         return DropdownInstallmentsViewAttributes.applyCardInformation(this.converter, value);
      case 7:
         // Some helper classes appear under several ids, such as 7 and 8 for
         // NavigationButtonsAttributes, with each id selecting a different method.
         return NavigationButtonsAttributes.invokeIsLastPage(this.converter, value);
      case 8:
         return NavigationButtonsAttributes.invokeCurrentStep(this.converter, value);
      case 9:
         return PageControllerAttributes.mapToCurrentFocusedId(this.converter, value);
      case 10:
         return PageControllerAttributes.mapToCurrentPage(this.converter, value);
      case 11:
         return PaymentMethodAttributes.applyStateMapper(this.converter, value);
      case 12:
         return RadioGroupAttributes.applyConverter(this.converter, value);
      case 13:
         return SwitchAttributes.applyConverter(this.converter, value);
      case 14:
         return TextAttributes.applyConverter(this.converter, value);
      case 15:
         return WaitingAttributes.mapVisibility(this.converter, value);
      case 16:
         return ButtonAttributes.invokeStreamEnable(this.converter, value);
      case 17:
         return CardSecurityCodeEditTextAttributes.invokeTextValidators(this.converter, value);
      case 18:
         return CardSecurityCodeEditTextAttributes.invokeStreamVisibility(this.converter, value);
      case 19:
         return CardSecurityCodeEditTextAttributes.invokeClearFocus(this.converter, value);
      case 20:
         return CheckBoxViewAttributes.invokeStreamChecked(this.converter, value);
      case 21:
         return EditTextAttributes.applyClearFocusPredicate(this.converter, value);
      // Reached by every id outside 0 to 21, negatives included, so an unlisted id still returns a
      // result from applyTextValidators rather than an error.
      default:
         return EditTextAttributes.applyTextValidators(this.converter, value);
      }
   }
}
