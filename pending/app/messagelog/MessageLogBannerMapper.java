/*
 * Bundles several banner transformations for the message log into one UnaryFunction, chosen by an
 * int selector. Each instance keeps its MessageLogView and reads the theme through that view each
 * time it is invoked, not at construction. A theme change therefore shows up in the next
 * invocation.
 */
package app.messagelog;

import app.messaging.model.MessagingTheme;

import kotlin.jvm.internal.Intrinsics;

import util.functions.UnaryFunction;

import zendesk.messaging.android.internal.conversationscreen.messagelog.MessageLogView;
import zendesk.ui.android.common.buttonbanner.ButtonBannerViewType;
import zendesk.ui.android.common.buttonbanner.a_2;
import zendesk.ui.android.common.buttonbanner.b_2;
import zendesk.ui.android.common.buttonbanner.c_2;

public final class MessageLogBannerMapper implements UnaryFunction {
    /**
     * Any value other than 0 to 9 takes the default branch, which is the branch that selector 9
     * installs.
     */
    public final int selector;
    public final MessageLogView messageLogView;

    public MessageLogBannerMapper(int selector, MessageLogView messageLogView) {
        this.selector = selector;
        this.messageLogView = messageLogView;
    }

    /**
     * Selectors 0-3 and 9 rebuild a banner rendering with a new state mapper,
     * the others map a banner state to the matching banner type and theme colours.
     */
    @Override
    public final Object invoke(Object obj) {
        int selector = this.selector;
        MessageLogView messageLogView = this.messageLogView;
        switch (selector) {
            case 0: {
                b_2 rendering = (b_2) obj;
                int i = MessageLogView.U;
                Intrinsics.checkNotNullParameter(rendering, "unreadMessagesRendering");
                a_2 builder = rendering.a();
                // Installs selector 8, so states that pass through this rendering become
                // NEW_MESSAGES banners with no label and a FALSE flag.
                builder.a(new MessageLogBannerMapper(8, messageLogView));
                return new b_2(builder);
            }
            case 1: {
                b_2 rendering = (b_2) obj;
                int i = MessageLogView.U;
                Intrinsics.checkNotNullParameter(rendering, "unreadMessagesRendering");
                a_2 builder = rendering.a();
                // Installs selector 5, whose output matches selector 8's: NEW_MESSAGES, no label
                // and a FALSE flag.
                builder.a(new MessageLogBannerMapper(5, messageLogView));
                return new b_2(builder);
            }
            case 2: {
                b_2 rendering = (b_2) obj;
                int i = MessageLogView.U;
                Intrinsics.checkNotNullParameter(rendering, "unreadMessagesRendering");
                a_2 builder = rendering.a();
                // Installs selector 7, which yields a SEE_LATEST banner with no label.
                builder.a(new MessageLogBannerMapper(7, messageLogView));
                return new b_2(builder);
            }
            case 3: {
                b_2 rendering = (b_2) obj;
                int i = MessageLogView.U;
                // The name passed to the null check here is brasaRaRendering, unlike in
                // the other rendering branches; the rebuild works the same way.
                Intrinsics.checkNotNullParameter(rendering, "brasaRaRendering");
                a_2 builder = rendering.a();
                // Installs selector 4, which gives this banner the SEE_LATEST type with no label.
                builder.a(new MessageLogBannerMapper(4, messageLogView));
                return new b_2(builder);
            }
            case 4: {
                c_2 state = (c_2) obj;
                int i = MessageLogView.U;
                Intrinsics.checkNotNullParameter(state, "unreadMessagesState");
                // The theme is read on every call rather than captured, so the colours follow
                // whatever theme the view holds at that moment.
                MessagingTheme theme = messageLogView.O.messageLogState.messagingTheme;
                int color = theme.onBackgroundColor;
                // onBackgroundColor fills both of the first colour slots and elevatedColor the
                // third; the remaining arguments are null or false, with 450 as the last int.
                return c_2.a(state, ButtonBannerViewType.SEE_LATEST, null, Boolean.FALSE, color, color, theme.elevatedColor, null, null, false, 450);
            }
            case 5: {
                c_2 state = (c_2) obj;
                int i = MessageLogView.U;
                Intrinsics.checkNotNullParameter(state, "unreadMessagesState");
                MessagingTheme theme = messageLogView.O.messageLogState.messagingTheme;
                int color = theme.onBackgroundColor;
                return c_2.a(state, ButtonBannerViewType.NEW_MESSAGES, null, Boolean.FALSE, color, color, theme.elevatedColor, null, null, false, 450);
            }
            case 6: {
                c_2 state = (c_2) obj;
                int i = MessageLogView.U;
                Intrinsics.checkNotNullParameter(state, "unreadMessagesState");
                // Unlike the other state branches, this one supplies the zuia_see_latest_label
                // text, passes Boolean.TRUE and ends with 448 instead of 450. No selector in this
                // class installs it, so it runs only when selector 6 is constructed directly.
                String string = messageLogView.getContext().getString(com.cubostecnologia.zigcliente.R.string.zuia_see_latest_label);
                MessagingTheme theme = messageLogView.O.messageLogState.messagingTheme;
                int color = theme.onBackgroundColor;
                return c_2.a(state, ButtonBannerViewType.SEE_LATEST, string, Boolean.TRUE, color, color, theme.elevatedColor, null, null, false, 448);
            }
            case 7: {
                c_2 state = (c_2) obj;
                int i = MessageLogView.U;
                Intrinsics.checkNotNullParameter(state, "unreadMessagesState");
                MessagingTheme theme = messageLogView.O.messageLogState.messagingTheme;
                int color = theme.onBackgroundColor;
                return c_2.a(state, ButtonBannerViewType.SEE_LATEST, null, Boolean.FALSE, color, color, theme.elevatedColor, null, null, false, 450);
            }
            case 8: {
                c_2 state = (c_2) obj;
                int i = MessageLogView.U;
                Intrinsics.checkNotNullParameter(state, "unreadMessagesState");
                MessagingTheme theme = messageLogView.O.messageLogState.messagingTheme;
                int color = theme.onBackgroundColor;
                return c_2.a(state, ButtonBannerViewType.NEW_MESSAGES, null, Boolean.FALSE, color, color, theme.elevatedColor, null, null, false, 450);
            }
            case 9: {
                b_2 rendering = (b_2) obj;
                Intrinsics.checkNotNullParameter(rendering, "unreadMessagesRendering");
                a_2 builder = rendering.a();
                // Installs the default branch through selector 10, which produces the same state
                // as selector 8.
                builder.a(new MessageLogBannerMapper(10, messageLogView));
                return new b_2(builder);
            }
            default: {
                c_2 state = (c_2) obj;
                Intrinsics.checkNotNullParameter(state, "unreadMessagesState");
                MessagingTheme theme = messageLogView.O.messageLogState.messagingTheme;
                int color = theme.onBackgroundColor;
                // Handles 10 and every unlisted selector, producing the same NEW_MESSAGES state as
                // selectors 5 and 8.
                return c_2.a(state, ButtonBannerViewType.NEW_MESSAGES, null, Boolean.FALSE, color, color, theme.elevatedColor, null, null, false, 450);
            }
        }
    }
}
