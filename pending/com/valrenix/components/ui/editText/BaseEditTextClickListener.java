/*
 * Routes clicks from the parts of a BaseEditTextView to the matching static handler, chosen by the
 * index given at construction: 0 for the root, 1 for the background, 2 for the label, and any
 * other value for the edit text itself.
 */
package com.valrenix.components.ui.editText;

import android.view.View;

public final class BaseEditTextClickListener implements View.OnClickListener {

    public final int $arity;
    public final BaseEditTextView editText;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int index = $arity;
        BaseEditTextView baseEditTextView = editText;
        switch (index) {
            case 0:
                BaseEditTextView.onRootClick(baseEditTextView, view);
                return;
            case 1:
                BaseEditTextView.onBackgroundClick(baseEditTextView, view);
                return;
            case 2:
                BaseEditTextView.onLabelClick(baseEditTextView, view);
                return;
            // Index 3 and any value outside 0 to 2 land here, so every click reaches some handler.
            default:
                BaseEditTextView.onEditTextClick(baseEditTextView, view);
                return;
        }
    }

    public BaseEditTextClickListener(BaseEditTextView baseEditTextView, int index) {
        this.$arity = index;
        editText = baseEditTextView;
    }
}
