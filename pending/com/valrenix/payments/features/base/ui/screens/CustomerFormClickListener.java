/*
 * Routes customer form button clicks to one of two CustomerFormScreen static handlers, passing the
 * screen and the view.
 */
package com.valrenix.payments.features.base.ui.screens;

import android.view.View;

// Shared click listener; lambdaId selects the CustomerFormScreen handler.
public final class CustomerFormClickListener implements View.OnClickListener {
  public final int lambdaId;

  public final CustomerFormScreen screen;

  public CustomerFormClickListener(CustomerFormScreen screen, int id) {
    lambdaId = id;
    this.screen = screen;
  }

  @Override
  public final void onClick(View view) {
    // Id 0 falls out of the switch to onCloseButtonClicked; any other id, for example 1, goes to
    // onCompleteButtonClicked.
    switch (lambdaId) {
      default:
        CustomerFormScreen.onCompleteButtonClicked(screen, view);
        return;
      case 0:
    }
    CustomerFormScreen.onCloseButtonClicked(screen, view);
  }
}
