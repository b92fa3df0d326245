/*
 * Forwards focus changes to one of three handlers chosen by kind: an OTP code view's focus
 * handler, or, for a text or email form item, that item's focus callback followed by a state
 * refresh of its field view. The screen and parentView fields are loosely typed, so the caller
 * must pass objects that match the kind, or the casts throw ClassCastException.
 */
package com.valrenix.payments.features.payment.ui.views;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.conversation.form.EmailField;
import app.conversation.form.TextItem;

import zendesk.ui.android.conversation.form.FieldView;

public final class OtpFieldFocusListener implements View.OnFocusChangeListener {
    public final int kind;
    public final ViewGroup parentView;
    public final Object screen;

    public OtpFieldFocusListener(int i, ViewGroup viewGroup, Object obj) {
        this.kind = i;
        this.screen = obj;
        this.parentView = viewGroup;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        switch (this.kind) {
            case 0:
                // For kind 0 the screen field holds a LinearLayout and parentView holds the
                // OtpCodeView, the reverse of what the field names suggest.
                OtpCodeView.handleFocusChange((LinearLayout) this.screen, (OtpCodeView) this.parentView, view, z);
                return;
            case 1:
                TextItem textItem = (TextItem) this.screen;
                FieldView fieldView = (FieldView) this.parentView;
                int i = FieldView.DEFAULT_STATE;
                // The callback gets the new focus flag on both gain and loss, and the field view's
                // state is refreshed only after it returns.
                textItem.onFieldFocusChanged.invoke(z);
                FieldView.refreshState(fieldView);
                return;
            default:
                EmailField emailField = (EmailField) this.screen;
                FieldView fieldView2 = (FieldView) this.parentView;
                int i2 = FieldView.DEFAULT_STATE;
                emailField.onFieldFocusChanged.invoke(z);
                FieldView.refreshState(fieldView2);
                return;
        }
    }
}
