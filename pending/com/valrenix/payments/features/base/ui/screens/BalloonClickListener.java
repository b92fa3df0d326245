/*
 * Routes a tooltip-icon click to the static handler of the screen or item that owns the Balloon,
 * passing the balloon and the view.
 */
package com.valrenix.payments.features.base.ui.screens;

import android.view.View;

import com.skydoves.balloon.Balloon;
import com.valrenix.payments.features.payment.ui.views.PaymentMethodDeployedCardItem;

// Shared click listener; lambdaId selects which screen shows the tooltip.
public final class BalloonClickListener implements View.OnClickListener {
  public final int lambdaId;

  public final Balloon balloon;

  public BalloonClickListener(Balloon balloon, int id) {
    lambdaId = id;
    this.balloon = balloon;
  }

  @Override
  public final void onClick(View view) {
    // Id 0 leaves the switch and reaches CardFormScreen; ids 1 to 3 pick the card-step or
    // customer-form handlers; any other id, such as 4, goes to PaymentMethodDeployedCardItem.
    switch (lambdaId) {
      default:
        PaymentMethodDeployedCardItem.showTooltipDropdownOnClick(balloon, view);
        return;
      case 3:
        CustomerFormScreen.showSwitchCardTooltip(balloon, view);
        return;
      case 2:
        CustomerFormScreen.showSwitchBenefitTooltip(balloon, view);
        return;
      case 1:
        CardStepScreen.onTooltipIconClick(balloon, view);
        return;
      case 0:
    }
    CardFormScreen.showTooltipOnClick(balloon, view);
  }
}
