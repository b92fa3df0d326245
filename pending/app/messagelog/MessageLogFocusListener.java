/*
 * Reacts to focus moving anywhere in the view tree by checking whether the message input field of
 * the given MessageLogView has gained focus. If it has, it sets the flag and calls n0 on the
 * RecyclerView held in K. Otherwise it clears the flag and posts an r2_2 task bound to that
 * RecyclerView and view.
 */
package app.messagelog;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import com.cubostecnologia.zigcliente.R;

import viewtasks.ViewTasks;

import zendesk.conversationkit.android.internal.r2_2;
import zendesk.messaging.android.internal.conversationscreen.messagelog.MessageLogView;

public final class MessageLogFocusListener implements ViewTreeObserver.OnGlobalFocusChangeListener {
    public final MessageLogView messageLogView;

    public MessageLogFocusListener(MessageLogView messageLogView) {
        this.messageLogView = messageLogView;
    }

    @Override
    public final void onGlobalFocusChanged(View oldFocus, View newFocus) {
        MessageLogView messageLogView = this.messageLogView;
        // A null newFocus counts as the input not being focused.
        boolean inputFocused = false;
        if (newFocus != null) {
            int i = MessageLogView.U;
            messageLogView.getClass();
            // Only the view with id zuia_field_input counts. Focus on any other view, including
            // other children of the log, takes the unfocused branch.
            if (newFocus.getId() == R.id.zuia_field_input) {
                inputFocused = true;
            }
        }
        RecyclerView recyclerView = messageLogView.K;
        // The flag R tracks whether the message input field currently holds focus.
        if (!inputFocused) {
            messageLogView.R = false;
            ViewTasks.post(new r2_2(4, recyclerView, messageLogView), recyclerView);
            return;
        }
        messageLogView.R = true;
        recyclerView.stopScroll();
    }
}
