/*
 * Quick replies in the message log: one QuickReplyView row with a button per reply of the last
 * message; a tap sends the reply's text through the log's onReply.
 */
package zendesk.messaging.android.internal.conversationscreen.messagelog;

import android.view.Gravity;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.messaging.adapter.AdapterDelegate;
import app.messaging.model.QuickReply;
import app.messaging.ui.QuickReplyViewHolder;

import zendesk.ui.android.conversation.quickreply.QuickReplyView;

public final class QuickReplyDelegate extends AdapterDelegate {
    public final MessageLogView view;

    public QuickReplyDelegate(MessageLogView view) {
        this.view = view;
    }

    @Override
    public boolean isForItem(Object item, List items, int position) {
        return item instanceof QuickReply;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        QuickReplyView row = new QuickReplyView(parent.getContext());
        row.setId(com.cubostecnologia.zigcliente.R.id.zma_quick_reply);
        row.setGravity(Gravity.END);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new QuickReplyViewHolder(row, QuickReplyViewHolder.DEFAULT_INDEX, 1);
    }

    @Override
    public void bindViewHolder(Object item, RecyclerView.ViewHolder viewHolder, List items) {
        QuickReply quickReply = (QuickReply) item;
        ((QuickReplyViewHolder) viewHolder).quickReplyView.b(rendering -> {
            kl.f_2 builder = new kl.f_2();
            builder.a = option -> view.onReply.invoke(((kl.a_2) option).b);
            builder.b = new kl.h_2(view.theme.actionColor, view.theme.actionColor, quickReply.replies);
            return new kl.g_2(builder);
        });
    }
}
