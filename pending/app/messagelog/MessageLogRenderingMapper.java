/*
 * Rewrites an unread-messages rendering so that it targets a given position and shows a given
 * count. It copies the ButtonBannerRendering into its ButtonBannerBuilder builder and stores a selector-0 MessageLogScroller for
 * value in field a and a q2_2 in field b. It then installs a MessageLogRenderer that labels the
 * banner with count.
 */
package app.messagelog;

import kotlin.jvm.internal.Intrinsics;

import util.functions.UnaryFunction;

import zendesk.conversationkit.android.internal.q2_2;
import zendesk.messaging.android.internal.conversationscreen.messagelog.MessageLogView;
import zendesk.ui.android.common.buttonbanner.ButtonBannerBuilder;
import zendesk.ui.android.common.buttonbanner.ButtonBannerRendering;

public final class MessageLogRenderingMapper implements UnaryFunction {
    public final MessageLogView messageLogView;
    public final int value;
    public final int count;

    public MessageLogRenderingMapper(MessageLogView messageLogView, int value, int count) {
        this.messageLogView = messageLogView;
        this.value = value;
        this.count = count;
    }

    @Override
    public final Object invoke(Object obj) {
        ButtonBannerBuilder builder;
        ButtonBannerRendering rendering = (ButtonBannerRendering) obj;
        int i = MessageLogView.U;
        Intrinsics.checkNotNullParameter(rendering, "unreadMessagesRendering");
        builder = rendering.toBuilder();
        // value is the position that the selector-0 scroller hands to the layout manager when it
        // is invoked.
        builder.primaryAction = new MessageLogScroller(this.messageLogView, this.value, 0);
        builder.secondaryAction = new q2_2(this.messageLogView, 18);
        builder.updateState(new MessageLogRenderer(this.count, this.messageLogView));
        return new ButtonBannerRendering(builder);
    }
}
