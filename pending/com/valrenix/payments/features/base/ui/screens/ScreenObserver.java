/*
 * Lifecycle Observer that routes every changed value, with a Kotlin callback fixed at
 * construction, to a static helper of a card, customer, CVV, enrollment or event class.
 */
package com.valrenix.payments.features.base.ui.screens;

import androidx.lifecycle.Observer;

import com.valrenix.payments.features.enrollment.EnrollmentFlowKt;
import com.valrenix.payments.features.enrollment.ui.EnrollmentActivity;
import com.valrenix.payments.features.payment.SingleLiveEvent;
import com.valrenix.payments.features.payment.ui.screens.PaymentCardCvvScreen;
import com.valrenix.payments.features.payment.ui.screens.PaymentCustomerFormScreen;
import com.valrenix.payments.features.payment.ui.views.PaymentMethodDeployedCardItem;

import kotlin.jvm.functions.Function1;

// Shared observer; lambdaId selects which handler forwards the value to the callback.
public final class ScreenObserver implements Observer {
  public final int lambdaId;

  /**
   * A raw Function1, so the value type is not checked at compile time.
   */
  public final Function1 callback;

  /**
   * The id comes first here, unlike SubjectAction, whose constructor takes the subject first.
   */
  public ScreenObserver(int id, Function1 callback) {
    lambdaId = id;
    this.callback = callback;
  }

  @Override
  public final void onChanged(Object value) {
    // Ids 1 to 7 each pick one helper, while 0 reaches CardFormScreen.forwardStateChange after the
    // empty case; every other id, such as 8, lands in the default and goes to
    // PaymentMethodDeployedCardItem.onStateChanged.
    switch (lambdaId) {
      default:
        PaymentMethodDeployedCardItem.onStateChanged(callback, value);
        return;
      case 7:
        PaymentCustomerFormScreen.onStateChanged(callback, value);
        return;
      case 6:
        PaymentCardCvvScreen.invokeStateObserver(callback, value);
        return;
      case 5:
        SingleLiveEvent.invokeObserverCallback(callback, value);
        return;
      case 4:
        EnrollmentActivity.invokeViewStateObserver(callback, value);
        return;
      case 3:
        EnrollmentFlowKt.invokeCallback(callback, value);
        return;
      case 2:
        CustomerFormScreen.invokeStateObserver(callback, value);
        return;
      case 1:
        CardStepScreen.invokeStateCallback(callback, value);
        return;
      case 0:
    }
    CardFormScreen.forwardStateChange(callback, value);
  }
}
