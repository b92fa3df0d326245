/*
 * Routes a CVV tooltip click to the owning screen's static handler, passing the Balloon, the image
 * view it belongs to and the clicked view.
 */
package com.valrenix.payments.features.base.ui.screens;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.skydoves.balloon.Balloon;
import com.valrenix.payments.features.payment.ui.screens.PaymentCardCvvScreen;
import com.valrenix.payments.features.payment.ui.views.PaymentMethodDeployedCardItem;

// Shared click listener; lambdaId selects which screen shows the CVV tooltip.
public final class BalloonImageClickListener implements View.OnClickListener {
  public final int lambdaId;

  public final Balloon balloon;

  /**
   * Stored with the balloon and passed unchanged to every handler.
   */
  public final AppCompatImageView imageView;

  public BalloonImageClickListener(Balloon balloon, AppCompatImageView imageView, int id) {
    lambdaId = id;
    this.balloon = balloon;
    this.imageView = imageView;
  }

  @Override
  public final void onClick(View view) {
    // Id 0 falls through to CardFormScreen after the switch, 1 selects CardStepScreen, 2
    // PaymentCardCvvScreen, and any other id, such as 3 or -1, PaymentMethodDeployedCardItem.
    switch (lambdaId) {
      default:
        PaymentMethodDeployedCardItem.showCvvTooltipOnClick(balloon, imageView, view);
        return;
      case 2:
        PaymentCardCvvScreen.showTooltip(balloon, imageView, view);
        return;
      case 1:
        CardStepScreen.onCvvTooltipClick(balloon, imageView, view);
        return;
      case 0:
    }
    CardFormScreen.showCvvTooltip(balloon, imageView, view);
  }
}
