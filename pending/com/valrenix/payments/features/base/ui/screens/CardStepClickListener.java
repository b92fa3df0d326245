/*
 * Routes clicks on card step navigation controls to CardStepScreen static handlers, passing the
 * screen and the view.
 */
package com.valrenix.payments.features.base.ui.screens;

import android.view.View;

// Shared click listener; lambdaId selects the CardStepScreen handler.
public final class CardStepClickListener implements View.OnClickListener {
  public final int lambdaId;

  public final CardStepScreen screen;

  public CardStepClickListener(CardStepScreen screen, int id) {
    lambdaId = id;
    this.screen = screen;
  }

  @Override
  public final void onClick(View view) {
    // Id 0 reaches onPreviousStepClick after the switch, 1 reaches onNextStepClick, and any other
    // id, for example 2, reaches onNextButtonClick.
    switch (lambdaId) {
      default:
        CardStepScreen.onNextButtonClick(screen, view);
        return;
      case 1:
        CardStepScreen.onNextStepClick(screen, view);
        return;
      case 0:
    }
    CardStepScreen.onPreviousStepClick(screen, view);
  }
}
