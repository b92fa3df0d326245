/*
 * Routes a click to one of two DynamicActivity static handlers, passing the activity and the
 * clicked view.
 */
package com.valrenix.payments.features.base.ui.activities;

import android.view.View;

// Shared click listener; lambdaId selects the DynamicActivity handler.
public final class DynamicActivityClickListener implements View.OnClickListener {
  public final int lambdaId;

  public final DynamicActivity activity;

  public DynamicActivityClickListener(DynamicActivity activity, int id) {
    lambdaId = id;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    // Id 0 reaches onPasteClick after the switch; any other id, for example 1, calls onDoneClick.
    switch (lambdaId) {
      default:
        DynamicActivity.onDoneClick(activity, view);
        return;
      case 0:
    }
    DynamicActivity.onPasteClick(activity, view);
  }
}
