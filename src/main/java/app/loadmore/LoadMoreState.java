/*
 * What the "load more" row shows: its status (loading: a spinner; failed: the failure text, tap to
 * retry), the failure text and the colours of the spinner and the text.
 */
package app.loadmore;

import zendesk.core.ui.android.internal.model.ConversationEntry$LoadMoreStatus;

public final class LoadMoreState {
    public final ConversationEntry$LoadMoreStatus status;
    public final String failedText;
    public final Integer progressColor;
    public final Integer textColor;

    public LoadMoreState(ConversationEntry$LoadMoreStatus status, String failedText, Integer progressColor, Integer textColor) {
        this.status = status;
        this.failedText = failedText;
        this.progressColor = progressColor;
        this.textColor = textColor;
    }
}
