/*
 * One-shot layout listener for the message log. On its first layout change it unregisters itself
 * and, if the view's the message entries collection is not empty, posts a MessageLogTask on K to run 1500 ms
 * later. Kind 0 posts task kind 0; any other kind also requires shouldSeeLatestViewVisible to be true and posts task
 * kind 1.
 */
package app.messagelog;

import android.view.View;

import java.util.Collection;

import zendesk.messaging.android.internal.conversationscreen.messagelog.MessageLogView;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final MessageLogView messageLogView;
    public final int kind;
    public LayoutChangeListener(final int kind, final MessageLogView messageLogView) {
        this.kind = kind;
        this.messageLogView = messageLogView;
    }

    @Override
    public void onLayoutChange(final View v,
                               final int left,
                               final int top,
                               final int right,
                               final int bottom,
                               final int oldLeft,
                               final int oldTop,
                               final int oldRight,
                               final int oldBottom) {

        switch (this.kind){
            case 0:
                // Removing itself first means a later layout pass never posts a second task, even
                // when the condition below is false this time.
                v.removeOnLayoutChangeListener(this);
                // the message entries must be a Collection at runtime, or this cast throws ClassCastException.
                if (!((Collection) this.messageLogView.O.messageLogState.messageLogEntryList).isEmpty()) {
                    final MessageLogTask task = new MessageLogTask(0, this.messageLogView);
                    this.messageLogView.K.postDelayed(task, 1500L);
                }
                break;
            default:
                v.removeOnLayoutChangeListener(this);
                if (this.messageLogView.O.messageLogState.shouldSeeLatestViewVisible && !((Collection) this.messageLogView.O.messageLogState.messageLogEntryList).isEmpty()) {
                    final MessageLogTask task = new MessageLogTask(1, this.messageLogView);
                    this.messageLogView.K.postDelayed(task, 1500L);
                }

        }
    }
}
