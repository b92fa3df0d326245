/*
 * Row holder for a messages divider in a RecyclerView. It keeps the context and theme it was built
 * with and finds its MessagesDividerView once, at construction.
 */
package app.messaging.ui;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cubostecnologia.zigcliente.R;

import app.messaging.model.MessagingTheme;

import zendesk.ui.android.conversation.messagesdivider.MessagesDividerView;

public final class MessagesDividerViewHolder extends RecyclerView.ViewHolder {

    public final Context context;
    public final MessagingTheme messagingTheme;
    public final MessagesDividerView messagesDividerView;

    public MessagesDividerViewHolder(View itemView, Context context, MessagingTheme messagingTheme) {
        super(itemView);
        be.e_2.m(messagingTheme, "messagingTheme");
        this.context = context;
        this.messagingTheme = messagingTheme;
        // Throws ClassCastException if the layout's zma_messages_divider view is not a
        // MessagesDividerView.
        View findViewById = itemView.findViewById(R.id.zma_messages_divider);
        be.e_2.l(findViewById, "findViewById(...)");
        this.messagesDividerView = (MessagesDividerView)findViewById;
    }
}
