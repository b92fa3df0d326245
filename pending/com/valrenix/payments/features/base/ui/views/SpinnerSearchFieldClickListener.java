/*
 * Lets one click-listener class serve four parts of a SpinnerSearchFieldItemView: the root, the
 * text, the label and the dropdown icon. The integer kind chosen at construction decides which
 * static handler receives the owning view and the clicked view.
 */
package com.valrenix.payments.features.base.ui.views;

import android.view.View;

public final class SpinnerSearchFieldClickListener implements View.OnClickListener {
    public final int listenerKind;
    public final SpinnerSearchFieldItemView view;

    public SpinnerSearchFieldClickListener(SpinnerSearchFieldItemView spinnerSearchFieldItemView, int listenerKind) {
        this.listenerKind = listenerKind;
        this.view = spinnerSearchFieldItemView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.listenerKind;
        SpinnerSearchFieldItemView spinnerSearchFieldItemView = this.view;
        // Kinds 0, 1 and 2 map to the root, text and label handlers. Every other value, such as 3
        // or 7, falls through to the dropdown icon handler.
        switch (kind) {
            case 0:
                SpinnerSearchFieldItemView.onRootClick(spinnerSearchFieldItemView, view);
                return;
            case 1:
                SpinnerSearchFieldItemView.onTextClick(spinnerSearchFieldItemView, view);
                return;
            case 2:
                SpinnerSearchFieldItemView.onLabelClick(spinnerSearchFieldItemView, view);
                return;
            default:
                SpinnerSearchFieldItemView.onDropdownIconClick(spinnerSearchFieldItemView, view);
                return;
        }
    }
}
