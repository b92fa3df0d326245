/*
 * The message log of the conversation screen: the conversation's entries in a list (K, laid out by
 * P from the bottom), with a banner (L) that counts new messages arriving while the user reads
 * older ones and jumps to the latest on a tap. render shows a new list of entries; the log keeps
 * to the bottom unless the user has scrolled up.
 */
package zendesk.messaging.android.internal.conversationscreen.messagelog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import app.conversation.model.FourthMessageAction;
import app.conversation.model.LinkAction;
import app.conversation.model.MessageAction;
import app.conversation.model.SizedLinkAction;
import app.conversation.model.TextContent;
import app.messaging.model.MessagingTheme;
import app.messaging.model.TextMessageContainer;

import kotlin.Unit;

import util.functions.BinaryFunction;
import util.functions.NullaryFunction;
import util.functions.UnaryFunction;

import zendesk.core.ui.android.internal.model.MessageActionSize;
import zendesk.core.ui.android.internal.model.MessageDirection;
import zendesk.ui.android.common.buttonbanner.ButtonBannerRendering;
import zendesk.ui.android.common.buttonbanner.ButtonBannerState;
import zendesk.ui.android.common.buttonbanner.ButtonBannerView;
import zendesk.ui.android.common.buttonbanner.ButtonBannerViewType;
import zendesk.ui.android.conversation.waittimebanner.WaitTimeBannerView;

public final class MessageLogView extends FrameLayout {
    public static int U;

    public final RecyclerView K;
    public final ButtonBannerView L;
    public final LinearLayoutManager P;
    /** The wait-time banner over the log's top (hidden unless the conversation is queued). */
    public final WaitTimeBannerView waitTimeBanner;
    /** Distance scrolled since the last render. */
    public final AtomicInteger Q = new AtomicInteger();
    /** Whether the composer's field holds the focus. */
    public boolean R;
    /** Whether the banner has been acted on since it showed. */
    public boolean S;
    /** Position of the first entry that came in while the user read older ones (-1: none). */
    public final AtomicInteger T = new AtomicInteger(-1);
    public final MessageLogAdapter adapter;
    public MessagingTheme theme = MessagingTheme.DEFAULT;
    public NullaryFunction onLoadMore = () -> Unit.INSTANCE;
    public UnaryFunction onPostback = actionId -> Unit.INSTANCE;
    /** A quick reply tapped: its text, sent as the user's reply. */
    public UnaryFunction onReply = text -> Unit.INSTANCE;
    /** A tap on a file, a link button or a carousel's link: the url to open. */
    public UnaryFunction onUriClicked = uri -> Unit.INSTANCE;
    /** A tap on a web-view button (a text message's or a carousel's): the url to open in the conversation extension. */
    public UnaryFunction onWebViewClicked = uri -> Unit.INSTANCE;
    /** A tap on an image: its url, for the image viewer. */
    public UnaryFunction onImageClicked = uri -> Unit.INSTANCE;
    /** A form sent: its values by field name, and the form's message id. */
    public BinaryFunction onFormSent = (fields, messageId) -> Unit.INSTANCE;

    public MessageLogView(Context context) {
        this(context, null);
    }

    public MessageLogView(Context context, AttributeSet attrs) {
        super(context, attrs);
        K = new RecyclerView(context);
        P = new LinearLayoutManager(context);
        P.setStackFromEnd(true);
        K.setLayoutManager(P);
        adapter = new MessageLogAdapter(this);
        K.setAdapter(adapter);
        K.setEdgeEffectFactory(new app.messagelog.MessageLogEdgeEffectFactory(this));
        addView(K, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        L = new ButtonBannerView(context);
        addView(L, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        waitTimeBanner = new WaitTimeBannerView(context);
        addView(waitTimeBanner, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
    }

    /** Shows entries (dividers, messages, typing indicator, "load more") in theme's colours. */
    public final void render(List<?> entries, MessagingTheme theme) {
        this.theme = theme;
        int before = adapter.getItemCount();
        Object last = before == 0 ? null : adapter.items.get(before - 1);
        boolean atBottom = before == 0 || P.findLastVisibleItemPosition() >= before - 1 || P.findLastVisibleItemPosition() == RecyclerView.NO_POSITION;
        adapter.submit(entries);
        if (atBottom) {
            K.scrollToPosition(Math.max(0, entries.size() - 1));
            T.set(-1);
        } else if (entries.size() > before) {
            if (entries.get(entries.size() - 1).equals(last)) {
                // an older page came in on top: what came in below moves down with it
                if (T.get() >= 0) {
                    T.addAndGet(entries.size() - before);
                }
            } else if (T.get() < 0) {
                T.set(before);
            }
            s(this);
        }
    }

    /** Shows the new-messages banner when entries came in below what the user reads. */
    public static void s(MessageLogView view) {
        int first = view.T.get();
        if (first < 0) {
            return;
        }
        int count = Math.min(100, view.adapter.getItemCount() - first);
        MessagingTheme theme = view.theme;
        String label = count >= 100 ? view.getContext().getString(com.cubostecnologia.zigcliente.R.string.zuia_new_messages_nighty_night_plus_label)
                : view.getContext().getString(com.cubostecnologia.zigcliente.R.string.zuia_new_messages_label, count);
        view.L.b(rendering -> {
            zendesk.ui.android.common.buttonbanner.ButtonBannerBuilder builder = ((ButtonBannerRendering) rendering).toBuilder();
            builder.primaryAction = () -> {
                view.K.scrollToPosition(view.adapter.getItemCount() - 1);
                view.T.set(-1);
                view.S = true;
                return Unit.INSTANCE;
            };
            builder.state = ButtonBannerState.copyWithDefaults(builder.state, ButtonBannerViewType.NEW_MESSAGES, label, Boolean.TRUE,
                    theme.onBackgroundColor, theme.onBackgroundColor, theme.elevatedColor, null, null, false, 448);
            return new ButtonBannerRendering(builder);
        });
    }

    /** The buttons of a text message: its link and web-view actions (uri) and postback actions (payload). */
    public final List actionsOf(TextContent content) {
        List<rk.a_2> actions = new ArrayList<>();
        if (content.actions == null) {
            return Collections.emptyList();
        }
        for (Object item : content.actions) {
            if (item instanceof LinkAction) {
                LinkAction link = (LinkAction) item;
                actions.add(new rk.a_2(link.getText(), link.getId(), true, link.getUri(), null, false, MessageActionSize.FULL));
            } else if (item instanceof SizedLinkAction) {
                SizedLinkAction webView = (SizedLinkAction) item;
                actions.add(new rk.a_2(webView.text, webView.getId(), true, webView.uri, null, true, MessageActionSize.valueOf(webView.size.name())));
            } else if (item instanceof FourthMessageAction) {
                FourthMessageAction postback = (FourthMessageAction) item;
                actions.add(new rk.a_2(postback.getText(), postback.getId(), true, null, postback.getPayload(), false, MessageActionSize.FULL));
            }
        }
        return actions;
    }

    /** Whether a message's author is the user of the app (shown on the right). */
    public static MessageDirection directionOf(boolean fromUser) {
        return fromUser ? MessageDirection.OUTBOUND : MessageDirection.INBOUND;
    }
}
