/*
 * Routes a close-style click on a payment screen to that screen's static handler together with a
 * no-argument Kotlin callback, or invokes the callback itself.
 */
package com.valrenix.payments.features.base.ui.screens;

import android.view.View;

import com.valrenix.payments.features.payment.ui.screens.CashCodeScreen;
import com.valrenix.payments.features.payment.ui.screens.CodiScreen;
import com.valrenix.payments.features.payment.ui.screens.DynamicScreen;
import com.valrenix.payments.features.payment.ui.screens.KoinInfoScreen;
import com.valrenix.payments.features.payment.ui.screens.SevenElevenCodeScreen;

import kotlin.jvm.functions.Function0;

import zendesk.ui.android.conversation.header.ConversationHeaderView;

// Shared click listener; lambdaId selects which screen handles the click callback.
public final class PaymentScreenClickListener implements View.OnClickListener {
  public final int lambdaId;

  public final Function0 callback;

  /**
   * Takes the id before the callback, the same order as ScreenObserver and ScreenConsumer.
   */
  public PaymentScreenClickListener(int id, Function0 callback) {
    lambdaId = id;
    this.callback = callback;
  }

  @Override
  public final void onClick(View view) {
    // Id 0 falls through to OtpScreen.onCloseClicked, ids 1 to 5 pick the handlers of the five
    // imported code and info screens, and any other id, for example 6, takes the default branch.
    switch (lambdaId) {
      default:
        {
          // Reads the header's static field before invoking the callback directly.
          int headerValue = ConversationHeaderView.n;
          // The default branch calls the callback with no screen helper and never uses the clicked
          // view.
          callback.invoke();
          return;
        }
      case 5:
        SevenElevenCodeScreen.handleCloseClick(callback, view);
        return;
      case 4:
        KoinInfoScreen.invokeOnClose(callback, view);
        return;
      case 3:
        DynamicScreen.handleCloseClick(callback, view);
        return;
      case 2:
        CodiScreen.handleCloseClick(callback, view);
        return;
      case 1:
        CashCodeScreen.invokeClickCallback(callback, view);
        return;
      case 0:
    }
    OtpScreen.onCloseClicked(callback, view);
  }
}
