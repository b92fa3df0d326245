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
import zendesk.ui.android.common.buttonbanner.ButtonBannerBuilder;
import zendesk.ui.android.common.buttonbanner.ButtonBannerRendering;
import zendesk.ui.android.common.buttonbanner.ButtonBannerState;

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
                ButtonBannerRendering rendering = (ButtonBannerRendering) obj;
                int i = MessageLogView.U;
                Intrinsics.checkNotNullParameter(rendering, "unreadMessagesRendering");
                ButtonBannerBuilder builder = rendering.toBuilder();
                // Installs selector 8, so states that pass through this rendering become
                // NEW_MESSAGES banners with no label and a FALSE flag.
                builder.updateState(new MessageLogBannerMapper(8, messageLogView));
                return new ButtonBannerRendering(builder);
            }
            case 1: {
                ButtonBannerRendering rendering = (ButtonBannerRendering) obj;
                int i = MessageLogView.U;
                Intrinsics.checkNotNullParameter(rendering, "unreadMessagesRendering");
                ButtonBannerBuilder builder = rendering.toBuilder();
                // Installs selector 5, whose output matches selector 8's: NEW_MESSAGES, no label
                // and a FALSE flag.
                builder.updateState(new MessageLogBannerMapper(5, messageLogView));
                return new ButtonBannerRendering(builder);
            }
            case 2: {
                ButtonBannerRendering rendering = (ButtonBannerRendering) obj;
                int i = MessageLogView.U;
                Intrinsics.checkNotNullParameter(rendering, "unreadMessagesRendering");
                ButtonBannerBuilder builder = rendering.toBuilder();
                // Installs selector 7, which yields a SEE_LATEST banner with no label.
                builder.updateState(new MessageLogBannerMapper(7, messageLogView));
                return new ButtonBannerRendering(builder);
            }
            case 3: {
                ButtonBannerRendering rendering = (ButtonBannerRendering) obj;
                int i = MessageLogView.U;
                // The name passed to the null check here is brasaRaRendering, unlike in
                // the other rendering branches; the rebuild works the same way.
                Intrinsics.checkNotNullParameter(rendering, "brasaRaRendering");
                ButtonBannerBuilder builder = rendering.toBuilder();
                // Installs selector 4, which gives this banner the SEE_LATEST type with no label.
                builder.updateState(new MessageLogBannerMapper(4, messageLogView));
                return new ButtonBannerRendering(builder);
            }
            case 4: {
                ButtonBannerState state = (ButtonBannerState) obj;
                int i = MessageLogView.U;
                Intrinsics.checkNotNullParameter(state, "unreadMessagesState");
                // The theme is read on every call rather than captured, so the colours follow
                // whatever theme the view holds at that moment.
                MessagingTheme theme = messageLogView.theme;
                int color = theme.onBackgroundColor;
                // onBackgroundColor fills both of the first colour slots and elevatedColor the
                // third; the remaining arguments are null or false, with 450 as the last int.
                return ButtonBannerState.copyWithDefaults(state, ButtonBannerViewType.SEE_LATEST, null, Boolean.FALSE, color, color, theme.elevatedColor, null, null, false, 450);
            }
            case 5: {
                ButtonBannerState state = (ButtonBannerState) obj;
                int i = MessageLogView.U;
                Intrinsics.checkNotNullParameter(state, "unreadMessagesState");
                MessagingTheme theme = messageLogView.theme;
                int color = theme.onBackgroundColor;
                return ButtonBannerState.copyWithDefaults(state, ButtonBannerViewType.NEW_MESSAGES, null, Boolean.FALSE, color, color, theme.elevatedColor, null, null, false, 450);
            }
            case 6: {
                ButtonBannerState state = (ButtonBannerState) obj;
                int i = MessageLogView.U;
                Intrinsics.checkNotNullParameter(state, "unreadMessagesState");
                // Unlike the other state branches, this one supplies the zuia_see_latest_label
                // text, passes Boolean.TRUE and ends with 448 instead of 450. No selector in this
                // class installs it, so it runs only when selector 6 is constructed directly.
                String string = messageLogView.getContext().getString(com.cubostecnologia.zigcliente.R.string.zuia_see_latest_label);
                MessagingTheme theme = messageLogView.theme;
                int color = theme.onBackgroundColor;
                return ButtonBannerState.copyWithDefaults(state, ButtonBannerViewType.SEE_LATEST, string, Boolean.TRUE, color, color, theme.elevatedColor, null, null, false, 448);
            }
            case 7: {
                ButtonBannerState state = (ButtonBannerState) obj;
                int i = MessageLogView.U;
                Intrinsics.checkNotNullParameter(state, "unreadMessagesState");
                MessagingTheme theme = messageLogView.theme;
                int color = theme.onBackgroundColor;
                return ButtonBannerState.copyWithDefaults(state, ButtonBannerViewType.SEE_LATEST, null, Boolean.FALSE, color, color, theme.elevatedColor, null, null, false, 450);
            }
            case 8: {
                ButtonBannerState state = (ButtonBannerState) obj;
                int i = MessageLogView.U;
                Intrinsics.checkNotNullParameter(state, "unreadMessagesState");
                MessagingTheme theme = messageLogView.theme;
                int color = theme.onBackgroundColor;
                return ButtonBannerState.copyWithDefaults(state, ButtonBannerViewType.NEW_MESSAGES, null, Boolean.FALSE, color, color, theme.elevatedColor, null, null, false, 450);
            }
            case 9: {
                ButtonBannerRendering rendering = (ButtonBannerRendering) obj;
                Intrinsics.checkNotNullParameter(rendering, "unreadMessagesRendering");
                ButtonBannerBuilder builder = rendering.toBuilder();
                // Installs the default branch through selector 10, which produces the same state
                // as selector 8.
                builder.updateState(new MessageLogBannerMapper(10, messageLogView));
                return new ButtonBannerRendering(builder);
            }
            default: {
                ButtonBannerState state = (ButtonBannerState) obj;
                Intrinsics.checkNotNullParameter(state, "unreadMessagesState");
                MessagingTheme theme = messageLogView.theme;
                int color = theme.onBackgroundColor;
                // Handles 10 and every unlisted selector, producing the same NEW_MESSAGES state as
                // selectors 5 and 8.
                return ButtonBannerState.copyWithDefaults(state, ButtonBannerViewType.NEW_MESSAGES, null, Boolean.FALSE, color, color, theme.elevatedColor, null, null, false, 450);
            }
        }
    }
}
