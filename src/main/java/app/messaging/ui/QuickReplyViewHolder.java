/*
 * Holds one quick-reply row: its QuickReplyView plus an index and count supplied by whoever
 * creates it.
 */
package app.messaging.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cubostecnologia.zigcliente.R;

import zendesk.ui.android.conversation.quickreply.QuickReplyView;

public final class QuickReplyViewHolder extends RecyclerView.ViewHolder {

    public static final int DEFAULT_INDEX;

    public final int index;
    public final int count;

    public final QuickReplyView quickReplyView;

    public QuickReplyViewHolder(View view, int index, int count) {
        super(view);
        this.index = index;
        this.count = count;

        // Looked up once here so binds reuse it; the cast throws if zma_quick_reply is not a
        // QuickReplyView.
        View viewFindViewById = view.findViewById(R.id.zma_quick_reply);
        this.quickReplyView = (QuickReplyView) viewFindViewById;
    }

    static {
        // DEFAULT_INDEX is always 0.
        DEFAULT_INDEX = 0;
    }
}
