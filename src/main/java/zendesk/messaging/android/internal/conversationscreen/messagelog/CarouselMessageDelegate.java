/*
 * Carousels in the message log: a CarouselCellView across the row, its state from
 * ConversationStateMapper (the items with their buttons, the author's avatar, the colours). A
 * link button opens its url (onUriClicked), a web-view button its conversation extension
 * (onWebViewClicked), a postback button sends its postback.
 */
package zendesk.messaging.android.internal.conversationscreen.messagelog;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.Unit;

import app.carousel.CarouselCellState;
import app.carousel.SizedUrlActionItem;
import app.carousel.ToggleActionItem;
import app.carousel.UrlActionItem;
import app.conversation.model.Carousel;
import app.messaging.model.CarouselContainer;
import app.messaging.model.MessagingTheme;
import app.messaging.ui.ConversationStateMapper;
import app.messaging.ui.MessageViewHolder;

import zendesk.core.ui.android.internal.model.MessageDirection;
import zendesk.ui.android.conversation.carousel.CarouselCellView;

public final class CarouselMessageDelegate extends MessageRowDelegate {
    public CarouselMessageDelegate(MessageLogView view) {
        super(view);
    }

    @Override
    public boolean isForItem(Object item, List items, int position) {
        return item instanceof CarouselContainer;
    }

    @Override
    public void bindViewHolder(Object item, RecyclerView.ViewHolder viewHolder, List items) {
        CarouselContainer message = (CarouselContainer) item;
        LinearLayout parent = row(viewHolder, message.label, null, message.direction == MessageDirection.INBOUND);
        ((MessageViewHolder) viewHolder).avatarView.setVisibility(android.view.View.GONE);
        MessagingTheme theme = view.theme;
        CarouselCellState state = (CarouselCellState) new ConversationStateMapper(message, theme.actionColor, theme.onActionColor, theme.systemMessageColor,
                theme.onBackgroundColor, 0, theme.inboundMessageColor, theme.onActionColor, theme.onActionBackgroundColor, theme.actionColor,
                theme.actionBackgroundColor, theme.actionColor, (MessageViewHolder) viewHolder, parent, (Carousel) message.message.content, action -> {
                    if (action instanceof UrlActionItem) {
                        view.onUriClicked.invoke(((UrlActionItem) action).url);
                    } else if (action instanceof SizedUrlActionItem) {
                        view.onWebViewClicked.invoke(((SizedUrlActionItem) action).url);
                    } else if (action instanceof ToggleActionItem) {
                        view.onPostback.invoke(((ToggleActionItem) action).a);
                    }
                    return Unit.INSTANCE;
                }).invoke(null);
        CarouselCellView cell = new CarouselCellView(parent.getContext());
        cell.b(current -> state);
        parent.addView(cell, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }
}
