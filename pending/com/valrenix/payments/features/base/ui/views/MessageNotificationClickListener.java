/*
 * Adapts one click-listener class to two MessageNotificationView handlers, picked by the kind
 * fixed at construction. The view, the dismissible flag and the state reference are captured once.
 * They are passed unchanged, together with the clicked view, so each handler receives the values
 * given when this listener was built.
 */
package com.valrenix.payments.features.base.ui.views;

import android.view.View;

public final class MessageNotificationClickListener implements View.OnClickListener {
    public final int listenerKind;
    public final MessageNotificationView view;
    public final boolean dismissible;
    public final NotificationViewState state;

    public MessageNotificationClickListener(MessageNotificationView messageNotificationView, boolean dismissible, NotificationViewState notificationViewState, int listenerKind) {
        this.listenerKind = listenerKind;
        this.view = messageNotificationView;
        this.dismissible = dismissible;
        this.state = notificationViewState;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.listenerKind;
        MessageNotificationView messageNotificationView = this.view;
        NotificationViewState notificationViewState = this.state;
        boolean isDismissible = this.dismissible;
        // Only 0 reaches the success handler. Any other kind, such as 1 or -1, calls
        // onErrorButtonClick.
        switch (kind) {
            case 0:
                MessageNotificationView.onSuccessButtonClick(messageNotificationView, isDismissible, notificationViewState, view);
                return;
            default:
                MessageNotificationView.onErrorButtonClick(messageNotificationView, isDismissible, notificationViewState, view);
                return;
        }
    }
}
