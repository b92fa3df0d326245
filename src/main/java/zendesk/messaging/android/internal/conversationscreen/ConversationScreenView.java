/*
 * The conversation screen: the header with the conversation's title, the connection banner, the
 * message log and the message composer, one under the other.
 */
package zendesk.messaging.android.internal.conversationscreen;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import zendesk.messaging.android.internal.conversationscreen.messagelog.MessageLogView;
import zendesk.ui.android.common.connectionbanner.ConnectionBannerView;
import zendesk.ui.android.conversation.composer.MessageComposerView;
import zendesk.ui.android.conversation.header.ConversationHeaderView;

public final class ConversationScreenView extends LinearLayout {
    public static int N;

    public final ConversationHeaderView headerView;
    public final ConnectionBannerView connectionBannerView;
    public final MessageLogView messageLogView;
    public final MessageComposerView composerView;

    public ConversationScreenView(Context context) {
        this(context, null);
    }

    public ConversationScreenView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        headerView = new ConversationHeaderView(context);
        addView(headerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        connectionBannerView = new ConnectionBannerView(context);
        addView(connectionBannerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        messageLogView = new MessageLogView(context);
        addView(messageLogView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        composerView = new MessageComposerView(context);
        addView(composerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
}
