/*
 * One click-listener class serves two targets of a StatelessDropdownView. Index 0 forwards clicks
 * to the root handler, and any other index forwards them to the icon handler.
 */
package com.valrenix.components.ui.dropdown;

import android.view.View;

public final class StatelessDropdownClickListener implements View.OnClickListener {

    public final int $arity;
    public final StatelessDropdownView dropdown;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int index = $arity;
        StatelessDropdownView dropdownView = dropdown;
        switch (index) {
            case 0:
                StatelessDropdownView.onRootClicked(dropdownView, view);
                return;
            // Any nonzero index, not just 1, ends up at the icon handler.
            default:
                StatelessDropdownView.onIconClicked(dropdownView, view);
                return;
        }
    }

    public StatelessDropdownClickListener(StatelessDropdownView dropdownView, int index) {
        this.$arity = index;
        dropdown = dropdownView;
    }
}
