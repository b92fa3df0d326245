/*
 * Runnable that LayoutChangeListener posts with a delay. Kind 0 calls MessageLogView.s and then
 * MessageLogView.t with the message entries; any other kind calls MessageLogView.u with the same value.
 */
package app.messagelog;

import android.util.Log;

import zendesk.messaging.android.internal.conversationscreen.messagelog.MessageLogView;

public final class MessageLogTask implements Runnable{
    public final MessageLogView messageLogView;
    public final int kind;

    public MessageLogTask(final int kind, final MessageLogView messageLogView){
        this.kind = kind;
        this.messageLogView = messageLogView;
    }

    @Override
    public void run(){
        switch (this.kind){
            case 0:
                MessageLogView.s(this.messageLogView);
                // Exceptions from t or u are caught and logged at debug level, so a failure never
                // leaves run. Only e.getCause() is logged, which prints "null" when the exception
                // has no cause.
                try {
                    MessageLogView.t(this.messageLogView, this.messageLogView.O.messageLogState.messageLogEntryList);
                }
                catch (Exception e) {
                    Log.d("MessageLogView", "NewMessageView error: " + e.getCause());
                }
                break;
            default:
                try {
                    MessageLogView.u(this.messageLogView, this.messageLogView.O.messageLogState.messageLogEntryList);
                }
                catch (Exception e) {
                    Log.d("MessageLogView", "SeeLatestView error: " + e.getCause());
                }
        }

    }
}
