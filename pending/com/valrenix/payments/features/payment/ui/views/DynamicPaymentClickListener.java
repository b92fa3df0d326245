/*
 * Serves two click behaviours from one class: a copy button that hands a string and a callback to
 * DynamicPaymentCodes, and a list item that passes its ClickItem to a callback. Each constructor
 * fixes the kind, so payload and screen always hold the types that kind casts to.
 */
package com.valrenix.payments.features.payment.ui.views;

import android.view.View;

import util.functions.UnaryFunction;

import conversations.ClickItem;
import conversations.ClickItemConstants;

public final class DynamicPaymentClickListener implements View.OnClickListener {
    public final int kind;
    public final Object payload;
    public final UnaryFunction screen;

    /**
     * Kind 1 stores the conversation item action as the callback and the click item as payload.
     */
    public DynamicPaymentClickListener(zendesk.messaging.android.internal.conversationslistscreen.conversation.ConversationItemClickAction action, ClickItem clickItem) {
        this.kind = 1;
        this.screen = action;
        this.payload = clickItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                DynamicPaymentCodes.onCopyButtonClick((String) this.payload, this.screen, view);
                return;
            default:
                // The cast holds because only the first constructor sets kind 1, and it always
                // stores a ClickItem.
                ClickItem clickItem = (ClickItem) this.payload;
                int i = ClickItemConstants.CLICK_ITEM_TYPE;
                this.screen.invoke(clickItem);
                return;
        }
    }

    public DynamicPaymentClickListener(UnaryFunction unaryFunction, String str) {
        this.kind = 0;
        this.payload = str;
        this.screen = unaryFunction;
    }
}
