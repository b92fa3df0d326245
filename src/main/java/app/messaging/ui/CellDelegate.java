/*
 * Adapts three row types of a RecyclerView message list through one class whose behaviour is
 * picked by kind. The adapter first asks isForItem, which type-checks the item through
 * matchesItem. Then createViewHolder inflates the row layout and wraps it in a holder, and
 * bindViewHolder fills that holder from the item. messagingTheme is read only when holders are
 * created, while bindViewHolder takes its theme from the holder instead.
 */
package app.messaging.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.cubostecnologia.zigcliente.R;



import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import app.messages.MessagesDividerState;
import app.messages.MessagesStateHolder;
import app.messaging.adapter.AdapterDelegate;
import app.messaging.model.LoadMoreItem;
import app.messaging.model.MessagesDivider;
import app.messaging.model.ChoiceFieldState;
import app.messaging.model.MessagingTheme;
import app.messaging.model.TypingIndicatorContainer;

import util.functions.NullaryFunction;

import zendesk.ui.android.conversation.avatar.AvatarImageView;
import zendesk.ui.android.conversation.typingindicatorcell.TypingIndicatorCellView;

/**
 * Delegate shared by several row types: kind 0 renders message dividers, kind 1 the typing
 * indicator and any other kind the load-more row.
 */
public final class CellDelegate extends AdapterDelegate {
    /**
     * Fixed at construction and switched on by every method; 0 and 1 have their own branches and
     * any other value falls into the load-more branch.
     */
    public final int kind;
    /**
     * Holds a MessagingTheme for kinds 0 and 1, but for other kinds createViewHolder casts it to
     * NullaryFunction, so what is stored here must match kind before any holder is created; it is
     * public and mutable so it can be assigned after construction.
     */
    public Object messagingTheme;

    /**
     * Builds the load-more delegate with messagingTheme left null until it is assigned.
     */
    public CellDelegate() {
        this.kind = 2;
    }

    /**
     * Starts messagingTheme at MessagingTheme.DEFAULT, the type that createViewHolder expects for
     * kinds 0 and 1.
     */
    public CellDelegate(int kind) {
        this.kind = kind;
        this.messagingTheme = MessagingTheme.DEFAULT;
    }

    /**
     * Every branch gives the same result, since matchesItem switches on kind itself; position is
     * ignored, and an item that is not a ChoiceFieldState makes the cast throw ClassCastException.
     */
    @Override
    public final boolean isForItem(Object item, List currentItems, int position) {
        int i = this.kind;
        ChoiceFieldState messagingItem = (ChoiceFieldState) item;
        switch (i) {
            case 0:
                return matchesItem(messagingItem, currentItems);
            case 1:
                return matchesItem(messagingItem, currentItems);
            default:
                return matchesItem(messagingItem, currentItems);
        }
    }

    @Override
    public final void bindViewHolder(Object item, RecyclerView.ViewHolder viewHolder, List currentItems) {
        switch (this.kind) {
            case 0:
                // Both casts rely on isForItem having routed only MessagesDivider items here and
                // on createViewHolder having made the holder.
                MessagesDivider divider = (MessagesDivider) item;
                MessagesDividerViewHolder holder = (MessagesDividerViewHolder) viewHolder;
                // Ordinal 0 gets Body2 text with the accent colour in both colour arguments;
                // ordinal 1 gets Caption text, a transparent first colour and a second colour
                // computed from 0.65 and the theme text colour; any later ordinal throws
                // NoWhenBranchMatchedException.
                int ordinal = divider.type.ordinal();
                MessagingTheme theme = holder.messagingTheme;
                MessagesDividerState stateOf;
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        int i3 = theme.onBackgroundColor;
                        Context ctx = holder.context;
                        // Each copy call overrides one argument and keeps the rest from the
                        // previous state, so the three calls set the style, then the first colour,
                        // then the second colour; the owner object is dropped once the final state
                        // is read.
                        MessagesStateHolder messagesState = new MessagesStateHolder();
                        messagesState.state = MessagesDividerState.copy(messagesState.state, null, null, R.style.TextAppearance_MaterialComponents_Caption, 7);
                        Object ignored = androidx.core.content.b_2.a;
                        int c3 = ctx.getColor(R.color.zuia_color_transparent);
                        messagesState.state = MessagesDividerState.copy(messagesState.state, c3, null, null, 13);
                        stateOf = MessagesDividerState.copy(messagesState.state, null, com.google.firebase.crashlytics.internal.common.f_2.J(0.65f, i3), null, 11);
                        messagesState.state = stateOf;
                    } else {
                        throw new NoWhenBranchMatchedException();
                    }
                } else {
                    int i = theme.primaryColor;
                    MessagesStateHolder messagesState = new MessagesStateHolder();
                    messagesState.state = MessagesDividerState.copy(messagesState.state, null, null, R.style.TextAppearance_MaterialComponents_Body2, 7);
                    messagesState.state = MessagesDividerState.copy(messagesState.state, i, null, null, 13);
                    stateOf = MessagesDividerState.copy(messagesState.state, null, i, null, 11);
                    messagesState.state = stateOf;
                }
                // Only the final state reaches the view, through the updater handed to the divider
                // view.
                MessagesDividerUpdater messagesDividerUpdater = new MessagesDividerUpdater(divider, stateOf, 0);
                holder.messagesDividerView.b(messagesDividerUpdater);
                break;
            case 1:
                TypingIndicatorContainer typingIndicatorContainer = (TypingIndicatorContainer) item;
                MessageViewHolder containerViewHolder = (MessageViewHolder) viewHolder;
                // A typing indicator has no receipt or label, and a recycled holder may still show
                // them from an earlier message.
                containerViewHolder.receiptView.setVisibility(View.GONE);
                containerViewHolder.labelView.setVisibility(View.GONE);
                LinearLayout linearLayout = containerViewHolder.contentView;
                // Clearing first keeps a recycled holder from stacking a new indicator next to old
                // content.
                linearLayout.removeAllViews();
                Context context = linearLayout.getContext();
                TypingIndicatorCellView typingIndicatorCellView = new TypingIndicatorCellView(context, null, 0, 14);
                typingIndicatorCellView.b(new TypingIndicatorUpdater(containerViewHolder.messagingTheme, 0));
                linearLayout.addView(typingIndicatorCellView);
                // WRAP_CONTENT shrinks the content area to the indicator; requestLayout makes the
                // changed parameters take effect.
                linearLayout.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                linearLayout.requestLayout();
                String str = typingIndicatorContainer.avatarUrl;
                AvatarUpdater avatarImageUpdater = new AvatarUpdater(str, containerViewHolder.messagingTheme, 0);
                AvatarImageView avatarImageView = containerViewHolder.avatarView;
                avatarImageView.b(avatarImageUpdater);
                // Set explicitly because recycled holders keep whatever visibility an earlier bind
                // left.
                avatarImageView.setVisibility(View.VISIBLE);
                break;
            default:
                LoadMoreItem item2 = (LoadMoreItem) item;
                LoadMoreViewHolder loadMoreViewHolder = (LoadMoreViewHolder) viewHolder;
                // The callback captures both this holder and this item, and it is handed to the
                // load-more view on every bind.
                LoadMoreRenderer callback = new LoadMoreRenderer(loadMoreViewHolder, item2);
                loadMoreViewHolder.loadMoreView.b(callback);
                break;
        }
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        switch (this.kind) {
            case 0:
                // Each layout is inflated with attachToRoot false because RecyclerView attaches
                // the row view itself.
                LayoutInflater from = LayoutInflater.from(parent.getContext());
                View viewInflate = from.inflate(R.layout.zma_view_message_log_entry_messages_divider, parent, false);
                Context context = parent.getContext();
                return new MessagesDividerViewHolder(viewInflate, context, (MessagingTheme) this.messagingTheme);
            case 1:
                LayoutInflater from2 = LayoutInflater.from(parent.getContext());
                View viewInflate2 = from2.inflate(R.layout.zma_view_message_log_entry_message_container, parent, false);
                return new MessageViewHolder(viewInflate2, (MessagingTheme) this.messagingTheme);
            default:
                LayoutInflater from3 = LayoutInflater.from(parent.getContext());
                View viewInflate3 = from3.inflate(R.layout.zma_view_message_log_entry_message_load_more, parent, false);
                NullaryFunction onLoadMore = (NullaryFunction) this.messagingTheme;
                Context context2 = parent.getContext();
                return new LoadMoreViewHolder(viewInflate3, onLoadMore, context2);
        }
    }

    /**
     * A pure type test chosen by kind; the list argument is not consulted, so neighbouring or
     * duplicate items never affect routing.
     */
    public final boolean matchesItem(ChoiceFieldState messagingItem, List list) {
        switch (this.kind) {
            case 0:
                return messagingItem instanceof MessagesDivider;
            case 1:
                return messagingItem instanceof TypingIndicatorContainer;
            default:
                return messagingItem instanceof LoadMoreItem;
        }
    }
}
